/*
 * Shows the signed-in user's profile screen: name and mobile number read from Constants, a wallet
 * balance and a win amount each loaded by an asynchronous API call, a fixed menu that opens other
 * activities or a share sheet, and two controls that log out. onCreateView binds the views first,
 * because every later step writes to them, and then fills them in. Logging out tells the server,
 * clears the saved preferences file and the cached id and MPIN, and replaces the host activity
 * with the login screen.
 */
package com.miratia.ffExchange.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.AdapterProfile;
import com.miratia.ffExchange.models.ModelProfileItems;
import com.miratia.ffExchange.models.ModelWalletBalance;
import com.miratia.ffExchange.models.ModelWinAmount;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.activities.BankDetailActivity;
import com.miratia.ffExchange.views.activities.ChangePasswordActivity;
import com.miratia.ffExchange.views.activities.GameRateActivity;
import com.miratia.ffExchange.views.activities.HowToPlayActivity;
import com.miratia.ffExchange.views.activities.LogInActivity;
import com.miratia.ffExchange.views.activities.NoticeActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    // Bound by ProfileFragment_ViewBinding
    TextView textViewUserName;
    /**
     * Like the field above, these stay package-visible because ProfileFragment_ViewBinding assigns
     * them directly. They are null before binding and again after onDestroyView.
     */
    TextView textViewMobileNo;
    TextView textViewWalletAmount;
    TextView textVieWinAmount;
    RecyclerView recyclerView;
    TextView buttonLogOut;
    CardView cardView;


    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can clear the bound fields.
     */
    private Unbinder unbinder;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * remain.
     */
    public ProfileFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding has to come before the calls below, because each of them writes to or configures
        // a bound view.
        unbinder = ButterKnife.bind(this, view);

        setUserInfo();
        // getWallet and getWinData only enqueue requests. Their results reach the views later
        // through callbacks, so until then the screen shows whatever the layout holds.
        getWallet();
        setProfileMenu();
        getWinData();



        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // sendLogoutRequest must run before logOut: it builds the request with
                // Constants.USER_ID, which logOut then sets to null. The request is not awaited,
                // since this screen is left immediately.
                sendLogoutRequest();
                logOut();

            }
        });
        // Same two-step logout as the card above, in the same order.
        buttonLogOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                sendLogoutRequest();
                logOut();


            }
        });


        return view;
    }

    private void sendLogoutRequest() {

        // The call is built synchronously with the current USER_ID, so the id is captured before
        // logOut nulls it. Both callbacks are empty, so the server's reply is ignored either way.
        Call<ResponseBody> call = RetrofitClient.getInstance().getApiService().Logout(Constants.USER_ID);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }

        });

    }

    private void setProfileMenu() {
        // The click handler below treats positions as indexes into this list, 0 for Bank Account
        // through 5 for Share. Adding, removing or reordering items here means updating the
        // position branches to match.
        List<ModelProfileItems> menuItems = new ArrayList<>();
        menuItems.add(new ModelProfileItems(R.drawable.mmmm, "Bank Account"));
        menuItems.add(new ModelProfileItems(R.drawable.price, "Game Rate"));
        menuItems.add(new ModelProfileItems(R.drawable.play, "How to Play"));
        menuItems.add(new ModelProfileItems(R.drawable.notice, "Notice"));
        menuItems.add(new ModelProfileItems(R.drawable.password, "Change Password"));
        menuItems.add(new ModelProfileItems(R.drawable.share, "Share"));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AdapterProfile adapter = new AdapterProfile(getContext(), menuItems);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterProfile.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each branch opens the screen for the item at that index. For example, a tap on
                // the third row gives position 2 and opens HowToPlayActivity.
                if (position == 0) {
                    startActivity(new Intent(getContext(), BankDetailActivity.class));

                } else if (position == 1) {
                    startActivity(new Intent(getContext(), GameRateActivity.class));

                } else if (position == 2) {
                    startActivity(new Intent(getContext(), HowToPlayActivity.class));

                } else if (position == 3) {
                    startActivity(new Intent(getContext(), NoticeActivity.class));

                } else if (position == 4) {
                    startActivity(new Intent(getContext(), ChangePasswordActivity.class));

                } else if (position == 5) {
                    shareApp();

                } else if (position == 6) {
                    shareApp();

                } else if (position == 7) {
                    shareApp();

                }
            }
        });


    }
    private void setUserInfo() {

        // Both values come from Constants as they were set before this screen opened; nothing here
        // reloads them.
        textViewUserName.setText(Constants.USER_NAME);
        textViewMobileNo.setText(Constants.MOBILE_NO);
    }

    private void getWallet() {

        Call<ModelWalletBalance> call = RetrofitClient.getInstance().getApiService()
                .getWallet(Constants.USER_ID);

        call.enqueue(new Callback<ModelWalletBalance>() {
            @Override
            public void onResponse(Call<ModelWalletBalance> call, Response<ModelWalletBalance> response) {

                // Retrofit on Android delivers this callback on the main thread, which is why the
                // view can be updated directly.
                setWalletBalance(response);
            }

            @Override
            public void onFailure(Call<ModelWalletBalance> call, Throwable t) {

            }
        });
    }
    /**
     * Any exception is caught and printed. This covers a null body from an unsuccessful response,
     * a null result, or a null text view because the view was unbound before the reply arrived.
     */
    private void setWalletBalance(Response<ModelWalletBalance> response) {

        try {

            // Keep the wallet amount in a shared constant for other screens
            Constants.WALLET_BALANCE = response.body().getResult().getWallet();
            // The constant is assigned before the text is set, so WalletFragment still sees the
            // new value even if setting the text fails.
            textViewWalletAmount.setText("\u20a8 " + Constants.WALLET_BALANCE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void logOut() {
        // first clear saved user data in shared preferences

        SharedPreferences preferences = getActivity().getSharedPreferences("user_crad", Context.MODE_PRIVATE);
        // apply writes to disk asynchronously but clears the in-memory preferences at once, so the
        // login screen already reads them as empty.
        SharedPreferences.Editor editor = preferences.edit();

        editor.clear();
        editor.apply();

        // then clear the cached user id and mpin
        Constants.USER_ID = null;
        Constants.MPIN = null;

        // Finishing the host activity removes it, so pressing back on the login screen does not
        // return to this profile.
        startActivity(new Intent(getContext(), LogInActivity.class));
        getActivity().finish();
    }

    private void shareApp() {

        try
        {
            // ACTION_SEND with a text/plain body, wrapped in a chooser, lets the user pick any app
            // that accepts shared text. Any exception while building or starting it is swallowed,
            // and the tap does nothing.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Jeevan  Game");
            String shareMessage= "\nJeevan  Game - Play And Win. \n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.miratia.ffExchange"+"\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Choose one"));
        }
        catch(Exception e)
        {
        }
    }
    private void getWinData() {

        // Fetched the same way as the wallet, but the result is only shown, not stored in
        // Constants.
        Call<ModelWinAmount> call = RetrofitClient.getInstance().getApiService().getWinData(Constants.USER_ID);

        call.enqueue(new Callback<ModelWinAmount>() {
            @Override
            public void onResponse(Call<ModelWinAmount> call, Response<ModelWinAmount> response) {

                try {
                    // A null body and an already-unbound view both raise NullPointerException
                    // here. It is caught, so the callback ends quietly.
                    textVieWinAmount.setText("\u20a8 " + response.body().getResult());
                }catch (NullPointerException e){

                }
            }

            @Override
            public void onFailure(Call<ModelWinAmount> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound field, so callbacks that arrive later see null views. Each
        // onCreateView takes a new Unbinder.
        unbinder.unbind();
    }
}
