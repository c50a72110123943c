/*
 * Lists the jackpot bazaars. On start and on each swipe-to-refresh it fetches dashboard data
 * through the shared Retrofit client and rebuilds the RecyclerView from the reply's bazaar list.
 * Tapping a row opens JackpotGamesDashboardActivity with that bazaar and a title built from its
 * close time, but only when the bazaar's status is 1; otherwise a toast says it is closed. Two
 * text views open the bid and winning history screens. All messages go through the custom
 * showToast.
 */
package com.miratia.ffExchange.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.AdapterDashboardList;
import com.miratia.ffExchange.models.ModelDashBoard;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JackpotGamesList extends AppCompatActivity {
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textViewBidHistory)
    TextView textViewBidHistory;
    @BindView(R.id.textViewWinHistory)
    TextView textViewWinHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jackpot_games_list);
        ButterKnife.bind(this);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        init();
    }

    /**
     * Loads data once at start; the same fetch is repeated on each refresh gesture.
     */
    private void init() {
        getDashBoardData();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDashBoardData();
                refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
            }
        });

        textViewBidHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JackpotGamesList.this, BidHistoryJackpotActivity.class));
            }
        });
        textViewWinHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JackpotGamesList.this, WinningHistoryJackpotActivity.class));
            }
        });
    }

    private void getDashBoardData() {
        Call<ModelDashBoard> call = RetrofitClient.getInstance().getApiService().getDashBoardDataJackpot();
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be touched inside them.
        call.enqueue(new Callback<ModelDashBoard>() {
            @Override
            public void onResponse(Call<ModelDashBoard> call, Response<ModelDashBoard> response) {
                // Runs for every HTTP response, error codes included. A missing body is handled
                // inside setDashboardData, and network failures leave the list as it was and show
                // a toast.
                setDashboardData(response);
            }

            @Override
            public void onFailure(Call<ModelDashBoard> call, Throwable t) {
                // t.getMessage() may be null, which string concatenation prints as Failure : null;
                // the list already shown is kept.
                showToast(JackpotGamesList.this, "Failure : " + t.getMessage());
            }
        });
    }

    /**
     * Each reply creates a new layout manager and adapter, so the list is replaced, not merged.
     */
    private void setDashboardData(Response<ModelDashBoard> response) {
        try {

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Any exception here, including a null body from requireNonNull, is shown in a toast
            // and the previous list stays on screen.
            AdapterDashboardList adapterDashboardList = new AdapterDashboardList(this, Objects.requireNonNull(response.body()).getResult().getBazaarList());
            recyclerView.setAdapter(adapterDashboardList);
            // The listener keeps this response, so row clicks always read the same list the
            // adapter was built from.
            setItemClickListener(response, adapterDashboardList);
        }catch (Exception e){
            showToast(this, "Exception : " + e.getMessage());
        }
    }

    private void setItemClickListener(Response<ModelDashBoard> response, AdapterDashboardList adapterDashboardList) {
        adapterDashboardList.setOnItemClickListener(new AdapterDashboardList.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list the adapter holds, since both come from this
                // response body. Only status 1 lets the user in; every other value shows the
                // closed message.
                if (Objects.requireNonNull(response.body()).getResult().getBazaarList().get(position).getBazaarStatus()==1) {
                    // The dashboard reads bazar back with getSerializableExtra and uses bazarName
                    // as its title.
                    startActivity(new Intent(JackpotGamesList.this, JackpotGamesDashboardActivity.class)
                            .putExtra("dashboard2", "dashboard2")
                            .putExtra("bazar", Objects.requireNonNull(response.body()).getResult().getBazaarList().get(position))
                            .putExtra("bazarName", "FF Exchange 2 " + "(" + Objects.requireNonNull(response.body()).getResult().getBazaarList().get(position).getCloseTime() + ")"));
                }else {
                    showToast(JackpotGamesList.this, "Bazaar is closed");
                }
            }
        });
    }

    /**
     * The context argument is used only to build the Toast; the view comes from this activity's
     * inflater.
     */
    public void showToast(Context context, String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_custom_toast,
                findViewById(R.id.cardView));

        TextView text = layout.findViewById(R.id.textView);
        // The message goes into the custom layout's textView before the toast is shown.
        text.setText(msg);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
