/*
 * Lists the user's jackpot wins between two dates shown on screen, loading them from the API
 * through Retrofit. onCreate fills both date views with Constants.CURRENT_DATE and passes each one
 * to ConstantsMethod.selectDate. It wires the search button and swipe-to-refresh to winHistory,
 * and also calls it once so the list is filled when the screen opens. winHistory reads whatever
 * text the two date views hold at that moment, so a changed date only takes effect on the next
 * search or refresh.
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

import butterknife.BindView;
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

public class WinningHistoryJackpotActivity extends AppCompatActivity {

    @BindView(R.id.textViewMsg)
    TextView textViewMsg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewStartDate)
    TextView textViewStartDate;
    @BindView(R.id.textViewEndDate)
    TextView textViewEndDate;
    @BindView(R.id.buttonSearch)
    Button buttonSearch;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winning_history_jackpot);
        // Binding must come after setContentView because it looks the annotated views up in the
        // layout just set; every field above is null before this line.
        ButterKnife.bind(this);

        textViewStartDate.setText(Constants.CURRENT_DATE);
        textViewEndDate.setText(Constants.CURRENT_DATE);

        ConstantsMethod.selectDate(WinningHistoryJackpotActivity.this, textViewStartDate);
        ConstantsMethod.selectDate(WinningHistoryJackpotActivity.this, textViewEndDate);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                winHistory();
                // A user swipe sets refreshing to true before onRefresh runs, so this turns the
                // indicator off at once, without waiting for the request enqueued above.
                refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
            }
        });

        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winHistory();
            }
        });

        winHistory();

    }


    /**
     * Sends the user id and the two date strings exactly as displayed. Each reply replaces the
     * list with a fresh adapter instead of updating the old one. Calls are asynchronous, so after
     * several quick searches each reply is applied in the order it arrives.
     */
    private void winHistory() {

        Call<ModelBidHistoryMainGame> call = RetrofitClient.getInstance()
                .getApiService().winHistoryJackpot(Constants.USER_ID, textViewStartDate.getText().toString(), textViewEndDate.getText().toString());
        call.enqueue(new Callback<ModelBidHistoryMainGame>() {
            @Override
            public void onResponse(Call<ModelBidHistoryMainGame> call, Response<ModelBidHistoryMainGame> response) {
                try {
                    recyclerView.setLayoutManager(new LinearLayoutManager(WinningHistoryJackpotActivity.this));
                    // A null body or result throws here; the catch then leaves the previous list in
                    // place and shows the exception as a toast.
                    recyclerView.setAdapter(new AdapterWinHistoryMainGame(response.body().getResult()));
                    // The empty-state message shows only for an empty result list; one or more
                    // rows hide it again.
                    textViewMsg.setVisibility(response.body().getResult().isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Toast.makeText(WinningHistoryJackpotActivity.this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelBidHistoryMainGame> call, Throwable t) {
                // Network or conversion failures end here; the list and message stay as they were
                // and a toast reports the error text.
                Toast.makeText(WinningHistoryJackpotActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
