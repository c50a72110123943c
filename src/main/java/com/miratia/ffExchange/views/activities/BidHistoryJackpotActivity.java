/*
 * Shows one user's jackpot bid history between two dates in a list. It loads the list when the
 * screen opens, when the search button is tapped and on swipe-to-refresh. onCreate binds the views
 * with ButterKnife before init touches them, and init seeds both dates and sends all three
 * triggers to getBidHistory. getBidHistory sends the Retrofit call with the dates read at that
 * moment and hands the response to setBidHistory. setBidHistory then dismisses the progress dialog
 * and installs a fresh BidHistoryAdapter, or shows a toast on failure.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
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
import com.miratia.ffExchange.adapters.BidHistoryAdapter;
import com.miratia.ffExchange.common.ConstantsMethod;
import com.miratia.ffExchange.models.ModelBidHistoryWinStar;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BidHistoryJackpotActivity extends AppCompatActivity {

    /**
     * These fields are not private because BidHistoryJackpotActivity_ViewBinding assigns them
     * directly, and they stay null until ButterKnife.bind runs.
     */
    RecyclerView recyclerView;
    TextView textViewStartDate;
    TextView textViewEndDate;
    Button buttonSearch;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history_jackpot);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Both dates start at Constants.CURRENT_DATE, so the first load asks for equal start and
        // end values.
        textViewStartDate.setText(Constants.CURRENT_DATE);
        textViewEndDate.setText(Constants.CURRENT_DATE);
        ConstantsMethod.selectDate(this, textViewStartDate);
        ConstantsMethod.selectDate(this, textViewEndDate);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBidHistory();
                // During a swipe isRefreshing is already true, so this sets it to false and hides
                // the swipe spinner at once, leaving the progress dialog to show the wait.
                refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
            }
        });
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBidHistory();
            }
        });
        getBidHistory();
    }

    private void getBidHistory() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        // The dates are the text views' current strings, so whatever selectDate last wrote is what
        // the server receives.
        Call<ModelBidHistoryWinStar> call = RetrofitClient.getInstance().getApiService().getBidHistoryJackpot(Constants.USER_ID, textViewStartDate.getText().toString(), textViewEndDate.getText().toString());
        call.enqueue(new Callback<ModelBidHistoryWinStar>() {
            @Override
            public void onResponse(Call<ModelBidHistoryWinStar> call, Response<ModelBidHistoryWinStar> response) {
                setBidHistory(response, progressDialog);
            }

            @Override
            public void onFailure(Call<ModelBidHistoryWinStar> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BidHistoryJackpotActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setBidHistory(Response<ModelBidHistoryWinStar> response, ProgressDialog progressDialog) {
        try {
            progressDialog.dismiss();
            recyclerView.setLayoutManager(new LinearLayoutManager(BidHistoryJackpotActivity.this));
            // A null body, such as from an error response, makes requireNonNull throw, and the
            // catch below turns that into a toast. Each successful call replaces both the layout
            // manager and the adapter.
            recyclerView.setAdapter(new BidHistoryAdapter(Objects.requireNonNull(response.body()).getResult()));
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(BidHistoryJackpotActivity.this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
