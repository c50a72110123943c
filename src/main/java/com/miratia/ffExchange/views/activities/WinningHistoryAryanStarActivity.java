/*
 * Loads the starline winning history for the dates in two fields and lists it. onCreate binds the
 * views, seeds both dates with Constants.CURRENT_DATE, wires refresh, loads once and then wires
 * search. The load is asynchronous, so running it before the search listener is wired does not
 * change the result. Each winHistory call shows its own progress dialog and dismisses it in every
 * callback path.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.AdapterWinHistoryStarline;
import com.miratia.ffExchange.common.ConstantsMethod;
import com.miratia.ffExchange.models.ModelBidHistoryWinStar1;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The same date-range winning history as WinningHistoryActivity, but it calls winHistory instead
 * of getWinHistory and shows a progress dialog while loading.
 */
public class WinningHistoryAryanStarActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView textViewStartDate;
    TextView textViewEndDate;
    Button buttonSearch;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winning_history_aryan_star);
        ButterKnife.bind(this);
        textViewStartDate.setText(Constants.CURRENT_DATE);
        textViewEndDate.setText(Constants.CURRENT_DATE);
        ConstantsMethod.selectDate(this, textViewStartDate);
        ConstantsMethod.selectDate(this, textViewEndDate);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                winHistory();
                // Called while already refreshing, so the spinner is turned off at once and the
                // progress dialog covers the wait.
                refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
            }
        });


        winHistory();

        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                winHistory();
            }
        });
    }

    private void winHistory() {
        // A new dialog for each call, held in a final local, so overlapping requests each dismiss
        // only their own.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        Call<ModelBidHistoryWinStar1> call = RetrofitClient.getInstance().getApiService().winHistory(Constants.USER_ID, textViewStartDate.getText().toString(), textViewEndDate.getText().toString());
        call.enqueue(new Callback<ModelBidHistoryWinStar1>() {
            @Override
            public void onResponse(Call<ModelBidHistoryWinStar1> call, Response<ModelBidHistoryWinStar1> response) {
                try {
                    // Dismissed before the body is read, so a null body still clears the dialog;
                    // the catch dismisses again as a fallback.
                    progressDialog.dismiss();
                    recyclerView.setLayoutManager(new LinearLayoutManager(WinningHistoryAryanStarActivity.this));
                    recyclerView.setAdapter(new AdapterWinHistoryStarline(response.body().getResult()));
                } catch (Exception ignored) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelBidHistoryWinStar1> call, Throwable t) {
                // A failure likewise leaves the list as it was, with only the dialog removed.
                progressDialog.dismiss();
            }
        });
    }
}
