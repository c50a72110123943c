/*
 * Shows the current user's bid history for a date range as a list. On creation the layout is
 * inflated and bound, and init seeds both date labels, wires search and pull-to-refresh, and loads
 * once. Every load reads the two labels, shows a progress dialog and calls getBidHistory on the
 * shared Retrofit service. It then hands the response and dialog to setBidHistory, which fills the
 * list or toasts the error.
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

public class BidHistoryActivity extends AppCompatActivity {

    /**
     * Package-private so the generated binding can assign these fields; they stay null until
     * ButterKnife.bind runs.
     */
    RecyclerView recyclerView;
    TextView textViewStartDate;
    TextView textViewEndDate;
    Button buttonSearch;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history);
        // Must follow setContentView, since binding looks up views in the inflated layout, and
        // must precede init, which uses the bound fields.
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
                // SwipeRefreshLayout is already refreshing when it calls onRefresh, so this turns
                // the spinner off right after the request is sent, not when it finishes.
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
        // A new dialog is created for each load and passed to that load's callback, so overlapping
        // loads each dismiss their own dialog.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        Call<ModelBidHistoryWinStar> call = RetrofitClient.getInstance().getApiService().getBidHistory(Constants.USER_ID, textViewStartDate.getText().toString(), textViewEndDate.getText().toString());
        call.enqueue(new Callback<ModelBidHistoryWinStar>() {
            @Override
            public void onResponse(Call<ModelBidHistoryWinStar> call, Response<ModelBidHistoryWinStar> response) {
                // Retrofit runs these callbacks on the Android main thread, so views can be
                // touched here. onResponse also receives non-2xx replies, whose body is null.
                setBidHistory(response, progressDialog);
            }

            @Override
            public void onFailure(Call<ModelBidHistoryWinStar> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BidHistoryActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setBidHistory(Response<ModelBidHistoryWinStar> response, ProgressDialog progressDialog) {
        try {
            progressDialog.dismiss();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // A null body makes requireNonNull throw, and the catch then dismisses the dialog and
            // shows the message. Each successful load sets a fresh adapter, replacing the previous
            // list.
            recyclerView.setAdapter(new BidHistoryAdapter(Objects.requireNonNull(response.body()).getResult()));
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
