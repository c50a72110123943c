/*
 * Home screen. On view creation it binds views, shows the starline row when Constants.USER_STATUS
 * is 0, and fires two Retrofit calls, one for the wallet balance and one for dashboard data. The
 * wallet reply goes into Constants.WALLET_BALANCE and MainActivity's static balance view. The
 * dashboard reply supplies the contact number, stored in Constants.WHATSAPP_MOBILE_NO, shown and
 * wired to a dial action, and the bazaar list behind the RecyclerView. Pull-to-refresh repeats
 * both calls, and failures of either leave the views as they were.
 */
package com.miratia.ffExchange.views.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.ffExchange.MainActivity;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.AdapterMainGameList;
import com.miratia.ffExchange.models.ModelDashBoard;
import com.miratia.ffExchange.models.ModelWalletBalance;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.activities.JackpotGamesList;
import com.miratia.ffExchange.views.activities.MainGameDashboardActivity;
import com.miratia.ffExchange.views.activities.StarLineGamesListActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFragment extends Fragment {

    @BindView(R.id.textViewCall)
    TextView textViewCall;

    @BindView(R.id.textViewStarline)
    TextView textViewStarline;
    @BindView(R.id.textViewJackpotGame)
    TextView textViewJackpotGame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.starline_layout)
    LinearLayout starline_layout;

    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main2, container, false);
        unbinder = ButterKnife.bind(this, view);

        // USER_STATUS is trimmed, then parsed: " 0 " shows the row, "1" keeps the layout's default
        // visibility, and non-numeric text throws NumberFormatException out of onCreateView.
        if (Integer.valueOf(Constants.USER_STATUS.trim()) == 0) {
            starline_layout.setVisibility(View.VISIBLE);
        }
        // Both calls are queued asynchronously and may answer in either order; each touches
        // different views, so order does not matter.
        getWallet();
        getDashBoardData();
        // The dial listener on textViewCall is not set here but later, by the dashboard response.
        listeners();
        return view;
    }

    private void listeners() {
        refreshLayout.setOnRefreshListener(() -> {
            getWallet();
            getDashBoardData();
            // Inside this callback the layout is already refreshing, so the toggle sets it to
            // false at once, hiding the spinner before either call returns.
            refreshLayout.setRefreshing(!refreshLayout.isRefreshing());

        });
        textViewStarline.setOnClickListener(v -> startActivity(new Intent(getContext(), StarLineGamesListActivity.class)));
        textViewJackpotGame.setOnClickListener(v -> startActivity(new Intent(getContext(), JackpotGamesList.class)));
    }

    private void getWallet() {

        Call<ModelWalletBalance> call = RetrofitClient
                .getInstance().getApiService().getWallet(Constants.USER_ID);
        call.enqueue(new Callback<ModelWalletBalance>() {
            @Override
            public void onResponse(Call<ModelWalletBalance> call, Response<ModelWalletBalance> response) {

                setWalletBalance(response);

            }

            @Override
            public void onFailure(Call<ModelWalletBalance> call, Throwable t) {

            }
        });
    }

    /**
     * A null body, null result or null static view throws inside the try, and the exception is
     * only printed, leaving the balance and text unchanged.
     */
    private void setWalletBalance(Response<ModelWalletBalance> response) {
        try {
            // Kept in Constants so other screens can read the same balance.
            Constants.WALLET_BALANCE = response.body().getResult().getWallet();
            MainActivity.textViewWalletBalance.setText(Constants.WALLET_BALANCE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getDashBoardData() {
        Call<ModelDashBoard> call =
                RetrofitClient.getInstance()
                        .getApiService().getDashBoardData();
        call.enqueue(new Callback<ModelDashBoard>() {
            @Override
            public void onResponse(Call<ModelDashBoard> call, Response<ModelDashBoard> response) {
                try {
                    // requireNonNull turns a null body into an exception caught below, so none of
                    // the views are updated.
                    Constants.WHATSAPP_MOBILE_NO = Objects.requireNonNull(response.body()).getResult().getContact();
                    // Rebinds the dial listener on every response, so it always uses the latest
                    // number.
                    clickListeners(Objects.requireNonNull(response.body()).getResult().getContact());
                    textViewCall.setText(Constants.WHATSAPP_MOBILE_NO);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The adapter's positions index this response's bazaar list, which the click
                    // handler reads again.
                    AdapterMainGameList adapterMainGameList = new AdapterMainGameList(getContext(), response.body().getResult().getBazaarList());
                    recyclerView.setAdapter(adapterMainGameList);
                    adapterMainGameList.setOnItemClickListener(new AdapterMainGameList.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            // position indexes the bazaar list of the response this adapter was
                            // built from. The item goes in as "bazar" and its name as "bazarName".
                            startActivity(new Intent(getContext(), MainGameDashboardActivity.class).putExtra("bazar", Objects.requireNonNull(response.body()).getResult().getBazaarList().get(position)).putExtra("bazarName", response.body().getResult().getBazaarList().get(position).getBazaarName()));
                        }
                    });

                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<ModelDashBoard> call, Throwable t) {

            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void clickListeners(String mobileNo) {
        textViewCall.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo))));


    }


    /**
     * Opens a chat with mobileNo in the messaging package named below, or its store page if that
     * package is absent. The jid drops "+" and separators, so "+12 345-678" becomes "12345678"
     * plus the suffix.
     */
    private void onClickWhatsApp(String mobileNo) {

        boolean isWhatsappInstalled = whatsappInstalledOrNot("com.whatsapp");

        if (isWhatsappInstalled) {

            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(mobileNo.replace("+", "")) + "@s.whatsapp.net");

            startActivity(sendIntent);
        } else {
            // Fallback: a toast, then the store listing for the package.
            Uri uri = Uri.parse("market://details?id=com.whatsapp");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            startActivity(goToMarket);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false; any
     * other result counts as installed.
     */
    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = getContext().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed, matching the bind in
        // onCreateView.
        unbinder.unbind();
    }
}
