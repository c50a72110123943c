/*
 * Shows one plain text row for each entry of the game_rates string array, through a small inline
 * adapter; nothing is fetched, so the app's resources fix the list.
 */
package com.miratia.ffExchange.views.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.miratia.ffExchange.R;

/**
 * What each game pays, one row per game, from the app's game_rates array.
 */
public class GameRateActivity extends AppCompatActivity {

    TextView tvMessage;
    RecyclerView rvGameRates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rate);
        ButterKnife.bind(this);

        // Read once, and captured by the adapter below.
        String[] rates = getResources().getStringArray(R.array.game_rates);
        rvGameRates.setLayoutManager(new LinearLayoutManager(this));
        rvGameRates.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass. The platform's
                // simple_list_item_1 layout is a single TextView, which is why onBindViewHolder
                // can cast itemView.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rates[position]);
            }

            @Override
            public int getItemCount() {
                // An empty array gives an empty list.
                return rates.length;
            }
        });
    }
}
