/*
 * Loads the current user's bid history between the chosen start and end dates and lists it.
 * onCreate binds views before init, which seeds both dates with Constants.CURRENT_DATE and hands
 * each label to ConstantsMethod.selectDate. init then triggers a load from search, from
 * pull-to-refresh and once at start. Each response goes to setBidHistory, which sets the message
 * visibility and installs a new adapter.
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
import com.miratia.ffExchange.adapters.BidHistoryAdapter1;
import com.miratia.ffExchange.common.ConstantsMethod;
import com.miratia.ffExchange.models.ModelBidHistoryWinStar1;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same date-range bid list as BidHistoryActivity, but it uses bidHistory and BidHistoryAdapter1,
 * shows no progress dialog, and shows textViewMsg when the result is empty.
 */
public class BidHistoryAryanStarActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView textViewStartDate;
    TextView textViewEndDate;
    Button buttonSearch;
    SwipeRefreshLayout refreshLayout;
    /**
     * Its visibility is left unchanged on failures and exceptions, so it keeps whatever the last
     * successful load set.
     */
    TextView textViewMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history_aryan_star);
        // Binding must come after setContentView and before init, which dereferences the bound
        // views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        textViewStartDate.setText(Constants.CURRENT_DATE);
        textViewEndDate.setText(Constants.CURRENT_DATE);
        ConstantsMethod.selectDate(this, textViewStartDate);
        ConstantsMethod.selectDate(this, textViewEndDate);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBidHistory();
                // The layout is already refreshing when onRefresh runs, so this hides the spinner
                // at once instead of waiting for the response.
                refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
            }
        });
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBidHistory();
            }
        });
        getBidHistory();
    }

    private void getBidHistory() {
        // The labels are read when the request is built, so a search uses the dates showing at
        // that moment. Each tap sends its own request, and the last response to arrive sets the
        // list.
        Call<ModelBidHistoryWinStar1> call = RetrofitClient.getInstance().getApiService().bidHistory(Constants.USER_ID, textViewStartDate.getText().toString(), textViewEndDate.getText().toString());
        call.enqueue(new Callback<ModelBidHistoryWinStar1>() {
            @Override
            public void onResponse(Call<ModelBidHistoryWinStar1> call, Response<ModelBidHistoryWinStar1> response) {
                setBidHistory(response);
            }

            @Override
            public void onFailure(Call<ModelBidHistoryWinStar1> call, Throwable t) {
                // Network or parsing failures only show a toast; the list and the message stay as
                // they were.
                Toast.makeText(BidHistoryAryanStarActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setBidHistory(Response<ModelBidHistoryWinStar1> response) {
        try {
            // A null body or result throws into the catch below, which leaves the message and list
            // as they were and shows the exception as a toast.
            if (Objects.requireNonNull(response.body()).getResult().isEmpty()) {
                textViewMsg.setVisibility(View.VISIBLE);
            } else {
                textViewMsg.setVisibility(View.GONE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // body() returns the same object checked above, so it is non-null here. An empty
            // result installs an empty list under the visible message.
            recyclerView.setAdapter(new BidHistoryAdapter1(response.body().getResult()));
        } catch (Exception e) {
            Toast.makeText(this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
