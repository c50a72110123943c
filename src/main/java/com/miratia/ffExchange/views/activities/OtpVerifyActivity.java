/*
 * Verifies a one-time code sent to a mobile number, in one of two flows picked from the launching
 * intent. With no "action" extra, the number comes from the intent, code entry shows at once and
 * requestType is "1". With that extra, requestType is "2": the user types the number, taps send,
 * and code entry appears after a success reply. Verification goes through Retrofit's otp_verify
 * and setOtpData. Flow "1" saves the returned user in Constants and the "user_crad" preferences
 * and asks for an MPIN, while flow "2" opens ForgotPasswordActivity with the number.
 */
package com.miratia.ffExchange.views.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miratia.ffExchange.MainActivity;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.utils.OtpEditText;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyActivity extends AppCompatActivity {

    EditText textInputEditTextMobileNo;
    TextView textViewLabelOtp;
    OtpEditText etOtp;
    MaterialButton buttonSendOtp;
    MaterialButton buttonResendOtp;
    MaterialButton buttonVerifyOtp;

    private String action;
    /**
     * Either "1" or "2", set once by getIntentData. Each listener reads it when it fires, and
     * resend_otp and otp_verify use it to choose where the number comes from and send it to the
     * server.
     */
    private String requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        // Binding must come before getIntentData, which changes the views' visibility and text.
        ButterKnife.bind(this);
        getIntentData();
        clickListeners();
    }

    private void clickListeners() {
        buttonSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validations();
            }
        });
        buttonResendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resend_otp(requestType);
                // Sends a new code and disables the resend button until its countdown ends, so it
                // cannot be tapped again meanwhile.
                initCountDownTimer(300);
            }
        });
        buttonVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the same six-character rule as the watcher below, but this path also
                // shows an error for empty or wrong-length input.
                if (etOtp.getText().toString().isEmpty()) {
                    etOtp.setError("Please Enter OTP");
                } else if (etOtp.getText().toString().length() != 6) {
                    etOtp.setError("Please Enter a Valid OTP");
                } else {
                    otp_verify(requestType);
                }
            }
        });
        etOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Verification starts by itself when the field reaches exactly six characters.
                // Typing a fifth or a seventh character does nothing.
                if (editable.toString().length() == 6) {
                    otp_verify(requestType);
                }
            }
        });
    }

    /**
     * Only flow "2" shows the send button, so this runs there. The number must be exactly 10
     * characters; with 9, for example, the "Valid" error shows and nothing is sent.
     */
    private void validations() {
        if (Objects.requireNonNull(textInputEditTextMobileNo.getText()).toString().isEmpty()) {
            textInputEditTextMobileNo.setError("Please Enter Mobile No.");
        } else if (textInputEditTextMobileNo.getText().toString().length() != 10) {
            textInputEditTextMobileNo.setError("Please Enter Valid Mobile No.");
        } else {
            // Clears an error left from an earlier attempt before sending.
            textInputEditTextMobileNo.setError(null);
            resend_otp(requestType);
        }
    }


    /**
     * A "mobileNo" extra pre-fills the field in both flows. In flow "1" the network calls read the
     * extra itself, not the field.
     */
    private void getIntentData() {
        if (getIntent().getStringExtra("mobileNo") != null) {
            textInputEditTextMobileNo.setText(getIntent().getStringExtra("mobileNo"));
        }
        if (getIntent().getStringExtra("action") != null) {
            this.action = getIntent().getStringExtra("action");
            textInputEditTextMobileNo.setVisibility(View.VISIBLE);
            buttonSendOtp.setVisibility(View.VISIBLE);
            requestType = "2";
        } else {
            etOtp.setVisibility(View.VISIBLE);
            textViewLabelOtp.setVisibility(View.VISIBLE);
            buttonResendOtp.setVisibility(View.VISIBLE);
            buttonVerifyOtp.setVisibility(View.VISIBLE);
            requestType = "1";
        }
    }

    /**
     * Greys out and disables the resend button, then counts down 30000 ms in 1000 ms ticks,
     * showing whole seconds left. For example, 29500 ms remaining shows "Resend OTP 29". onFinish
     * restores the button.
     */
    private void initCountDownTimer(int time) {

        buttonResendOtp.setEnabled(false);
        buttonResendOtp.setAlpha(0.5f);

        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                buttonResendOtp.setText("Resend OTP " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                buttonResendOtp.setAlpha(1f);
                buttonResendOtp.setEnabled(true);
                buttonResendOtp.setText("Resend OTP");
            }
        }.start();
    }

    /**
     * Shows a dialog, picks the number by flow and sends it with the typed code. Both callbacks
     * close the dialog, and any HTTP reply, successful or not, goes to setOtpData.
     */
    private void otp_verify(String requestType) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        String mobileNo;
        if (requestType.equals("2")) {
            mobileNo = textInputEditTextMobileNo.getText().toString();
        } else {
            mobileNo = getIntent().getStringExtra("mobileNo");
        }
        Call<ResponseBody> call = RetrofitClient.getInstance()
                .getApiService()
                .otp_verify(requestType, mobileNo, Objects.requireNonNull(etOtp.getText()).toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // The number captured here is passed on, so flow "2" forwards the same number that
                // was verified.
                setOtpData(response, requestType, mobileNo);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(OtpVerifyActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setOtpData(Response<ResponseBody> response, String requestType, String mobileNo) {
        JSONObject jsonObject;
        try {
            // Parses the success body, or the error body otherwise, so a server-side rejection
            // sent as JSON still shows its message. string() reads the stream once, and both read
            // failures and bad JSON end in the toast in the catch.
            jsonObject = new JSONObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // Only a status exactly equal to "success" counts.
            if (status.equals("success")) {
                if (requestType.equals("1")) {
                    JSONObject result = jsonObject.getJSONObject("result");
                    String id = result.getString("id");
                    String fullName = result.getString("fullName");
                    String contact = result.getString("contact");
                    String userStatus = result.getString("status");
                    // These static fields are shared with other screens. They are set before the
                    // preferences are written because the editor copies from them.
                    Constants.USER_ID = id;
                    Constants.USER_NAME = fullName;
                    Constants.MOBILE_NO = contact;
                    Constants.USER_STATUS = userStatus;
                    SharedPreferences pref = getSharedPreferences("user_crad", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("USER_ID", Constants.USER_ID);
                    // IMAGE_URL is not in this reply, so whatever Constants already holds is
                    // saved.
                    editor.putString("IMAGE_URL", Constants.IMAGE_URL);
                    editor.putString("USER_NAME", Constants.USER_NAME);
                    editor.putString("MOBILE_NO", Constants.MOBILE_NO);
                    editor.putString("USER_STATUS", Constants.USER_STATUS);
                    editor.apply();
                    setMpin(this);
                } else {
                    // This activity is not finished, so back returns here.
                    startActivity(new Intent(this, ForgotPasswordActivity.class).putExtra("mobileNo", mobileNo));
                }
            } else {
                Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (
                IOException | JSONException e) {
            Toast.makeText(this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog built from layout_mpin with a custom coloured title. Submit accepts exactly
     * four characters, saves them as MPIN with the user fields and opens MpinActivity as a new
     * task. Cancel clears the in-memory MPIN and opens MainActivity the same way. Both finish this
     * activity.
     */
    private void setMpin(Context context) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_mpin, null);
        mBuilder.setView(mView);
        TextView tv = new TextView(context);
        tv.setText("Set MPIN");
        tv.setBackgroundColor(Color.parseColor("#2D7E88"));  //custom title background
        tv.setPadding(16, 16, 16, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(18);
        mBuilder.setCustomTitle(tv);
        final AlertDialog dialog = mBuilder.create();
        TextInputEditText textInputMpin = mView.findViewById(R.id.textInputMpin);
        TextInputLayout textInputMpinLayout = mView.findViewById(R.id.textInputMpinLayout);
        Button buttonSubmit = mView.findViewById(R.id.buttonSubmit);
        Button buttonCancel = mView.findViewById(R.id.buttonCancel);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Objects.requireNonNull(textInputMpin.getText()).toString().isEmpty()) {
                    textInputMpinLayout.setError("Please Enter MPIN");
                } else if (textInputMpin.getText().toString().length() != 4) {
                    textInputMpinLayout.setError("Please 4 digit valid Passcode");
                } else {
                    Constants.MPIN = textInputMpin.getText().toString();
                    // Rewrites the user keys along with MPIN. USER_STATUS is not put here, and an
                    // editor changes only the keys it puts, so the value saved earlier stays.
                    SharedPreferences pref = getSharedPreferences("user_crad", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("USER_ID", Constants.USER_ID);
                    editor.putString("MPIN", Constants.MPIN);
                    editor.putString("IMAGE_URL", Constants.IMAGE_URL);
                    editor.putString("USER_NAME", Constants.USER_NAME);
                    editor.putString("MOBILE_NO", Constants.MOBILE_NO);
                    editor.apply();
                    // CLEAR_TASK with NEW_TASK empties the current task first, so back cannot
                    // return to the code screen or anything before it.
                    startActivity(new Intent(OtpVerifyActivity.this, MpinActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    OtpVerifyActivity.this.finish();
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory copy is cleared. The preferences written before the dialog
                // opened are left as they are.
                Constants.MPIN = null;
                startActivity(new Intent(OtpVerifyActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                OtpVerifyActivity.this.finish();
            }
        });
        dialog.show();

    }

    /**
     * Picks the number the same way as otp_verify. In flow "2", a success reply switches the screen
     * to OTP entry. Otherwise, the server message is toasted.
     */
    private void resend_otp(String requestType) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        String mobileNo;
        if (requestType.equals("2")) {
            mobileNo = Objects.requireNonNull(textInputEditTextMobileNo.getText()).toString();
        } else {
            mobileNo = getIntent().getStringExtra("mobileNo");
        }
        Call<ResponseBody> call = RetrofitClient.getInstance().getApiService()
                .resend_otp(mobileNo, requestType);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject jsonObject;
                try {
                    progressDialog.dismiss();
                    jsonObject = new JSONObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (requestType.equals("2") && status.equals("success")) {
                        // Focuses the code field and asks for the keyboard so the user can type
                        // the code right away.
                        etOtp.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etOtp, InputMethodManager.SHOW_IMPLICIT);
                        buttonSendOtp.setVisibility(View.GONE);
                        etOtp.setVisibility(View.VISIBLE);
                        textViewLabelOtp.setVisibility(View.VISIBLE);
                        buttonResendOtp.setVisibility(View.VISIBLE);
                        buttonVerifyOtp.setVisibility(View.VISIBLE);
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(OtpVerifyActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | JSONException e) {
                    // Unreadable or non-JSON replies close the dialog without a message.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures also close the dialog silently, unlike otp_verify, which
                // toasts them.
                progressDialog.dismiss();
            }
        });
    }
}
