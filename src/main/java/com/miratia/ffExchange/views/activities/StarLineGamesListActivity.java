/*
 * Shows the starline bazaar list and routes taps to the next screen. onCreate binds the views,
 * then init starts the first fetch and wires pull-to-refresh and the two history links. Each fetch
 * is an asynchronous Retrofit call whose callback runs on the main thread and passes the response
 * to setDashboardData. That method builds a fresh adapter and attaches a click listener that keeps
 * that same response. Views must be bound before init runs, since every listener and callback
 * touches the bound fields.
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

import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.AdapterDashboardList;
import com.miratia.ffExchange.models.ModelDashBoard;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the bazaars returned by getDashBoardDataStarline. Tapping one whose status is 1 opens its
 * dashboard; tapping any other shows a "closed" toast.
 */
public class StarLineGamesListActivity extends AppCompatActivity {

    TextView textView10;
    TextView textView9;
    TextView textView11;
    TextView textView12;
    TextView textViewBidHistory;
    TextView textViewWinHistory;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_games_list);
        // Must run before init: until it fills the fields, recyclerView, refreshLayout and the two
        // history links are null.
        ButterKnife.bind(this);
        // Throws NullPointerException at start if the activity's theme gives no support action
        // bar; otherwise it shows the up arrow.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        init();
    }

    private void init() {
        getDashBoardData();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDashBoardData();
                // Inside onRefresh the layout already reports refreshing, so this turns the
                // spinner off at once rather than when the request finishes.
                refreshLayout.setRefreshing(!refreshLayout.isRefreshing());
            }
        });

        textViewBidHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarLineGamesListActivity.this, BidHistoryAryanStarActivity.class));
            }
        });

        textViewWinHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarLineGamesListActivity.this, WinningHistoryAryanStarActivity.class));
            }
        });
    }

    private void getDashBoardData() {
        // Each call starts an independent request, so a refresh while one is in flight lets both
        // complete, and whichever answers last sets the adapter.
        Call<ModelDashBoard> call = RetrofitClient.getInstance().getApiService().getDashBoardDataStarline();
        call.enqueue(new Callback<ModelDashBoard>() {
            @Override
            public void onResponse(Call<ModelDashBoard> call, final Response<ModelDashBoard> response) {
                // Any HTTP response reaches here, including error codes whose body is null;
                // setDashboardData deals with that through its catch.
                setDashboardData(response);
            }

            @Override
            public void onFailure(Call<ModelDashBoard> call, Throwable t) {
                // Only network or conversion errors arrive here, and the list on screen is left as
                // it was.
                showToast(StarLineGamesListActivity.this, "Failure : " + t.getMessage());
            }
        });
    }

    /**
     * Builds a new adapter for each response. A response without a body throws inside the try, so
     * the list already on screen stays unchanged and a toast shows the error.
     */
    private void setDashboardData(final Response<ModelDashBoard> response) {
        try {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            final AdapterDashboardList adapterDashboardList = new AdapterDashboardList(this, Objects.requireNonNull(response.body()).getResult().getBazaarList());
            recyclerView.setAdapter(adapterDashboardList);
            // The listener is tied to this adapter, so a tap always indexes the list this same
            // response supplied.
            setItemClickListener(response, adapterDashboardList);
        } catch (Exception e) {
            showToast(this, "Exception : " + e.getMessage());
        }
    }

    /**
     * Keeps the whole response rather than the list and re-reads
     * body().getResult().getBazaarList() on each tap; position is the adapter position, which
     * matches the list the adapter was built from.
     */
    private void setItemClickListener(final Response<ModelDashBoard> response, AdapterDashboardList adapterDashboardList) {
        adapterDashboardList.setOnItemClickListener(new AdapterDashboardList.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Status 1 is the only value that opens the dashboard; any other number, such as 0
                // or 2, falls through to the closed toast.
                if (response.body().getResult().getBazaarList().get(position).getBazaarStatus() == 1) {
                    // The extras carry a fixed "dashboard2" marker, the tapped bazaar object
                    // itself, and a title made of the fixed prefix plus the close time in
                    // parentheses; for example, a close time of 10:00 gives the prefix followed by
                    // " (10:00)".
                    startActivity(new Intent(StarLineGamesListActivity.this, StarLineGamesDashboardActivity.class)
                            .putExtra("dashboard2", "dashboard2")
                            .putExtra("bazar", response.body().getResult().getBazaarList().get(position))
                            .putExtra("bazarName", "FF Exchange 2 (" + response.body().getResult().getBazaarList().get(position).getCloseTime() + ")")
                    );
                } else {
                    showToast(StarLineGamesListActivity.this, "Bazaar is closed");
                }
            }
        });
    }

    /**
     * Builds a long, vertically centred custom toast. The view is inflated from the custom toast
     * layout with the activity's cardView as root, and msg goes into its textView. The context
     * argument only creates the Toast; the inflater always comes from this activity.
     */
    public void showToast(Context context, String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_custom_toast,
                findViewById(R.id.cardView));
        TextView text = layout.findViewById(R.id.textView);
        text.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
