/*
 * Signs a user in with a mobile number, password and passcode, then moves on to the passcode
 * screen. Tapping sign-in runs validations, which stops at the first bad field and otherwise calls
 * login. login sends the credentials and a device id through the Retrofit client, and the callback
 * hands the reply to setLogInData for JSON parsing. On success, saveUser copies the user fields
 * and the typed passcode into the static Constants fields and the "user_crad" preferences, then
 * MpinActivity starts and this activity finishes. The progress dialog made in login is passed
 * along so the response and failure paths can dismiss it.
 */
package com.miratia.ffExchange.views.activities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.utils.OtpEditTextPassCode;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogInActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so each bound view field is null until then.
     */
    @BindView(R.id.textInputEditTextMobileNo)
    EditText textInputEditTextMobileNo;
    @BindView(R.id.textInputEditTextPassword)
    EditText textInputEditTextPassword;
    @BindView(R.id.textInputMpin)
    OtpEditTextPassCode textInputMpin;
    @BindView(R.id.imageInfo)
    ImageView imageInfo;
    @BindView(R.id.checkBoxRememberMe)
    CheckBox checkBoxRememberMe;
    @BindView(R.id.textViewForgotPassword)
    TextView textViewForgotPassword;
    @BindView(R.id.buttonSignIn)
    Button buttonSignIn;
    @BindView(R.id.buttonSignUp)
    Button buttonSignUp;
    @BindView(R.id.view)
    NestedScrollView view;
    AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        // Binding has to happen before listeners(), which dereferences the bound buttons and
        // views.
        ButterKnife.bind(this);
        listeners();
    }

    private void listeners() {
        buttonSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validations();
            }
        });
        buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LogInActivity.this, SignUpActivity.class).
                        putExtra("forgotPassword", "forgotPassword"));
            }
        });
        textViewForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LogInActivity.this, OtpVerifyActivity.class)
                        .putExtra("action", "forgotPassword"));
            }
        });
        imageInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only explains the passcode; the dialog stores nothing.
                showPasscodeInfoDialog();
            }
        });
    }

    private void showPasscodeInfoDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("PassCode");
        alertDialog.setMessage("Passcode is 4 digit number which is use for every-time when you start app.It will " +
                "increase the security of your mobile.");
        // The single Ok button just dismisses the dialog.
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Checks the mobile number, then the password, then the passcode, and marks only the first
     * failing field, so fixing one field can reveal the next error on the next tap. For the mobile
     * number and password only emptiness is tested. The passcode must be exactly four characters:
     * "123" and "12345" fail the length check, while "1234" reaches login.
     */
    private void validations() {
        if (textInputEditTextMobileNo.getText().toString().isEmpty()) {
            textInputEditTextMobileNo.setError("Please Enter Mobile No.");
        } else if (textInputEditTextPassword.getText().toString().isEmpty()) {
            textInputEditTextPassword.setError("Please Enter Password");
        } else if (Objects.requireNonNull(textInputMpin.getText()).toString().isEmpty()) {
            textInputMpin.setError("Please Enter Passcode");
        } else if (textInputMpin.getText().toString().length() != 4) {
            textInputMpin.setError("Please 4 digit valid Passcode");
        } else {
            login();
        }
    }


    /**
     * enqueue returns at once and one of the callback methods runs later, so the dialog stays up
     * until that callback dismisses it.
     */
    private void login() {
        // Progress dialog shown while the login request runs.
        final ProgressDialog progressDialog = new ProgressDialog(LogInActivity.this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        Call<ResponseBody> call = RetrofitClient
                .getInstance()
                .getApiService()
                .login(Objects.requireNonNull(textInputEditTextMobileNo.getText()).toString(),
                        Objects.requireNonNull(textInputEditTextPassword.getText()).toString() ,
                        Utils.getDeviceId(LogInActivity.this));
        call.enqueue(new Callback<ResponseBody>() {
            final private static String TAG = "LOGIN_CHECK";
            @Override
            public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every HTTP response comes here, whatever its status code, and parsing and
                // navigation are left to setLogInData.
                setLogInData(response,progressDialog);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
               // Called for network or request errors. The throwable's message is shown as a toast
               // and the screen stays open.
               progressDialog.dismiss();
               Utils.showToast(LogInActivity.this, "Failure : " + t.getMessage());
            }
        });
    }

    /**
     * Expects a JSON body whose string keys status, code and message are all present. When status
     * is "success" it also reads result.id, fullName, contact and status. For example,
     * {"status":"success","code":"200","message":"ok","result":{...}} saves the user and opens
     * MpinActivity, while {"status":"error",...,"message":"Wrong password"} puts that message on
     * the password field and keeps the screen open. A missing key makes getString throw
     * JSONException, which the catch shows as a toast.
     */
    private void setLogInData(Response<ResponseBody> response, ProgressDialog progressDialog){
        // Retrofit leaves body() null for non-2xx responses, so such replies only close the dialog
        // and show nothing.
        if (response.body() == null) {
            progressDialog.dismiss();
            return;
        }
        try {
            // string() reads the whole body and closes it, so the body can be consumed only once.
            JSONObject jsonObject = new JSONObject(response.body().string());
            String status = jsonObject.getString("status");
            String code = jsonObject.getString("code");
            String message = jsonObject.getString("message");
            // The dialog is dismissed before branching, so it is gone whether the screen navigates
            // away or stays to show the error.
            progressDialog.dismiss();
            if (status.equals("success")){
                JSONObject result  = jsonObject.getJSONObject("result");
                String id = result.getString("id");
                String fullName = result.getString("fullName");
                String contact = result.getString("contact");
                String userStatus = result.getString("status");
                saveUser(id,fullName,contact,userStatus);
                startActivity(new Intent(LogInActivity.this,MpinActivity.class));
                // Finishing removes the login screen, so pressing back from MpinActivity does not
                // return here.
                finish();
            }else {
                textInputEditTextPassword.setError(message);
            }
        } catch (IOException | JSONException ex) {
            progressDialog.dismiss();
            Utils.showToast(LogInActivity.this, "Exception : " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Sets the static Constants fields first and then copies them into the private "user_crad"
     * preferences. The passcode saved is the one typed on this screen, which MpinActivity later
     * compares against through Constants.MPIN. IMAGE_URL is not set here, so it is saved with
     * whatever value Constants already holds. apply updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    private void saveUser(String id, String fullName, String contact,String userStatus) {
        Constants.USER_ID = id;
        Constants.USER_NAME = fullName;
        Constants.MOBILE_NO = contact;
        Constants.USER_STATUS = userStatus;
        Constants.MPIN = textInputMpin.getText().toString();
        SharedPreferences sharedPreferences = getSharedPreferences("user_crad", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("USER_ID",Constants.USER_ID);
        editor.putString("MPIN",Constants.MPIN);
        editor.putString("IMAGE_URL",Constants.IMAGE_URL);
        editor.putString("USER_NAME",Constants.USER_NAME);
        editor.putString("MOBILE_NO",Constants.MOBILE_NO);
        editor.putString("USER_STATUS",Constants.USER_STATUS);
        editor.apply();
    }

    /**
     * Fades the view with the given id in the given activity to alpha 0 over 125 ms. Only its
     * alpha changes, so the view keeps its layout space and still receives touches.
     */
    public static void stopAnimation(@IdRes int id, Activity activity) {
        int duration = 125;
        ObjectAnimator anim = ObjectAnimator.ofFloat(activity.findViewById(id), "alpha", 0f);
        anim.setDuration(duration);
        anim.start();

    }
}
