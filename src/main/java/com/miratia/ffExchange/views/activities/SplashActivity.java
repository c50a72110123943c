/*
 * Shows the splash layout, asks the server for the current app version and routes the user onward.
 * appUpdate compares the first returned version with a fixed string. A match leads to
 * getSplashData, and any other value leads to the update screen. getSplashData waits about 2.5
 * seconds off the main thread, then on the main thread loads saved credentials into static
 * Constants fields. It then opens either the login or the MPIN screen and finishes the splash.
 */
package com.miratia.ffExchange.views.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.common.ConstantsMethod;
import com.miratia.ffExchange.models.ModelAppUpdate;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.imageLogo)
    ImageView imageLogo;
    @BindView(R.id.textViewWelcome)
    TextView textViewWelcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        appUpdate();
    }

    /**
     * If the request fails or the reply cannot be read, only a toast appears and the splash stays
     * on screen with no further navigation.
     */
    private void appUpdate() {
        Call<ModelAppUpdate> call = RetrofitClient
                .getInstance()
                .getApiService()
                .appUpdate();

        call.enqueue(new Callback<ModelAppUpdate>() {
            @Override
            public void onResponse(Call<ModelAppUpdate> call, Response<ModelAppUpdate> response) {
                try {
                   // Reads element 0 only; a null body or an empty result list throws and is
                   // handled by the catch below. A server version of "1.0.4", for example, goes to
                   // UpdateAppActivity.
                   if (response.body().getResult().get(0).getAppVer().equals("1.0.3")){
                       getSplashData();
                   } else {
                       startActivity(new Intent(SplashActivity.this, UpdateAppActivity.class));
                       // Finishing removes the splash so Back does not return to it.
                       finish();
                   }

                } catch (Exception e) {
                    Toast.makeText(SplashActivity.this, "Exception :" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelAppUpdate> call, Throwable t) {

                Toast.makeText(SplashActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getSplashData() {
        // A plain thread does the waiting so the main thread stays free, and the UI work is posted
        // back with runOnUiThread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2500);
                } catch (InterruptedException e) {
                    // An interrupt just ends the wait early; navigation still follows.
                    e.printStackTrace();
                }

                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing opens once the user has left the splash during the wait.
                        if (isFinishing()) {
                            return;
                        }
                        SharedPreferences prefs = getSharedPreferences("user_crad", MODE_PRIVATE);

                        // These static fields keep the values for the process after the splash
                        // finishes; a missing key gives null.
                        Constants.USER_ID = prefs.getString("USER_ID", null);
                        Constants.MPIN = prefs.getString("MPIN", null);
                        Constants.USER_NAME = prefs.getString("USER_NAME", null);
                        Constants.IMAGE_URL = prefs.getString("IMAGE_URL", null);
                        Constants.MOBILE_NO = prefs.getString("MOBILE_NO", null);
                        Constants.USER_STATUS = prefs.getString("USER_STATUS",null);

                        // Routing depends only on MPIN: when it is null the login screen opens
                        // whatever USER_ID holds, otherwise the MPIN screen opens. With USER_ID
                        // null and MPIN set, for example, both login branches are skipped and
                        // MpinActivity opens.
                        if (Constants.USER_ID == null && Constants.MPIN == null) {
                            ConstantsMethod.openScreen(SplashActivity.this, LogInActivity.class);
                            finish();
                        } else {
                            if (Constants.USER_ID != null && Constants.MPIN == null) {
                                ConstantsMethod.openScreen(SplashActivity.this, LogInActivity.class);
                                finish();
                            } else {
                                ConstantsMethod.openScreen(SplashActivity.this, MpinActivity.class);
                                finish();
                            }
                        }
                    }
                });
            }
        };
        thread.start();
    }
}
