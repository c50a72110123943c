/*
 * Shows the user's main-game winning history for a date range. onCreate binds the views, seeds
 * both date fields with Constants.CURRENT_DATE, hands each to ConstantsMethod.selectDate, wires
 * refresh and search, then loads once. Every load goes through winHistory, which reads the dates
 * at call time and replaces the list when the answer comes back. Search, refresh and the first
 * load all send the same request and differ only in what the date fields hold.
 */
package com.miratia.ffExchange.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.AdapterWinHistoryMainGame;
import com.miratia.ffExchange.common.ConstantsMethod;
import com.miratia.ffExchange.models.ModelBidHistoryMainGame;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WinningHistoryActivity extends AppCompatActivity {

    TextView textViewMsg;
    RecyclerView recyclerView;
    TextView textViewStartDate;
    TextView textViewEndDate;
    Button buttonSearch;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winning_history);
        ButterKnife.bind(this);
        // Both fields start on the same date, so the first load asks for a one-day range.
        textViewStartDate.setText(Constants.CURRENT_DATE);
        textViewEndDate.setText(Constants.CURRENT_DATE);
        ConstantsMethod.selectDate(this, textViewStartDate);
        ConstantsMethod.selectDate(this, textViewEndDate);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                winHistory();
                // The refresh layout already reports refreshing here, so this hides the spinner at
                // once instead of waiting for the reply.
                refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
            }
        });

        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winHistory();
            }
        });
        winHistory();
    }

    private void winHistory() {
        // The dates go to the server as the visible text, unparsed, and Constants.USER_ID is read
        // at each call rather than captured at creation.
        Call<ModelBidHistoryMainGame> call = RetrofitClient.getInstance().getApiService().getWinHistory(Constants.USER_ID, textViewStartDate.getText().toString(), textViewEndDate.getText().toString());
        call.enqueue(new Callback<ModelBidHistoryMainGame>() {
            @Override
            public void onResponse(Call<ModelBidHistoryMainGame> call, Response<ModelBidHistoryMainGame> response) {
                try {
                    // Each response replaces the adapter. A response with no body throws, the list
                    // already shown stays and the exception is shown as a toast.
                    recyclerView.setLayoutManager(new LinearLayoutManager(WinningHistoryActivity.this));
                    recyclerView.setAdapter(new AdapterWinHistoryMainGame(response.body().getResult()));
                    // The message view shows only for an empty list; when there are items it is
                    // removed from the layout.
                    textViewMsg.setVisibility(response.body().getResult().isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Toast.makeText(WinningHistoryActivity.this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelBidHistoryMainGame> call, Throwable t) {
                // A network or conversion failure keeps the previous list and message state.
                Toast.makeText(WinningHistoryActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
