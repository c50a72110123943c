/*
 * Collects name, user name, mobile number and password for a new account, checks them locally,
 * then posts them through the shared Retrofit client. onCreate inflates the layout, binds the six
 * views and wires two buttons. The sign-up button runs validations, which calls registration only
 * when every field passes. registration shows a progress dialog and enqueues the request. Its
 * callback parses the JSON reply, toasts the server message and, on status "success", moves to OTP
 * verification with the mobile number.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; these fields stay null until then and must not be
     * used before it.
     */
    @BindView(R.id.textInputEditTextName)
    EditText textInputEditTextName;
    @BindView(R.id.textInputEditTextUserName)
    EditText textInputEditTextUserName;
    @BindView(R.id.textInputEditTextMobileNo)
    EditText textInputEditTextMobileNo;
    @BindView(R.id.textInputEditTextPassword)
    EditText textInputEditTextPassword;
    @BindView(R.id.buttonSignUp)
    Button buttonSignUp;
    @BindView(R.id.buttonSignIn)
    TextView buttonSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Must run after setContentView, since the views are looked up in the inflated layout, and
        // before listeners, which dereferences the bound buttons.
        ButterKnife.bind(this);
        listeners();
    }

    private void listeners() {

        buttonSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP: if a login screen is already on the back stack, the
                // activities above it, this one included, are closed so the login screen ends up
                // on top rather than a second copy being added.
                startActivity(new Intent(SignUpActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        buttonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validations();
            }
        });
    }

    /**
     * Checks fields top to bottom and stops at the first problem, putting an error on that field
     * only; an empty name together with an empty password marks just the name. A password of 1 to
     * 3 characters is rejected, 4 or more passes, and registration starts only when every check
     * passes.
     */
    private void validations() {
        if (Objects.requireNonNull(textInputEditTextName.getText()).toString().isEmpty()) {
            textInputEditTextName.setError("Please Enter Name");
        } else if (Objects.requireNonNull(textInputEditTextUserName.getText()).toString().isEmpty()) {
            textInputEditTextUserName.setError("Please Enter Unique Name");
        } else if (textInputEditTextMobileNo.getText().toString().isEmpty()) {
            textInputEditTextMobileNo.setError("Please Enter Mobile No.");
        } else if (Objects.requireNonNull(textInputEditTextPassword.getText()).toString().isEmpty()) {
            textInputEditTextPassword.setError("Please Enter Password");
        } else if (textInputEditTextPassword.getText().toString().length() < 4) {
            textInputEditTextPassword.setError("Password length should be greater then 4.");
        } else {
            registration();
        }
    }

    /**
     * Sends the four field values as typed, without trimming, and reacts asynchronously; Retrofit
     * delivers the callback on the main thread, so it can touch views and start activities
     * directly.
     */
    private void registration() {
        ProgressDialog progressDialog = new ProgressDialog(SignUpActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();

        Call<ResponseBody> call = RetrofitClient
                .getInstance()
                .getApiService()
                .registration(textInputEditTextName.getText().toString(),
                        textInputEditTextUserName.getText().toString(),
                        textInputEditTextMobileNo.getText().toString(), textInputEditTextPassword.getText().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Both 2xx and error replies are read as the same JSON shape. string()
                    // consumes the body stream, so it can be read only once here.
                    JSONObject jsonObject = new JSONObject((response.isSuccessful() ? response.body() : response.errorBody()).string());
                    // All three keys must exist, or getString throws JSONException, which lands in
                    // the catch below.
                    String status = jsonObject.getString("status");
                    String errorCode = jsonObject.getString("code");
                    String message = jsonObject.getString("message");

                    Toast.makeText(SignUpActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    if (status.equals("success")) {
                        // The number is read from the field again when the reply arrives, so an
                        // edit made while waiting is what gets passed on.
                        startActivity(new Intent(SignUpActivity.this, OtpVerifyActivity.class).putExtra("mobileNo",textInputEditTextMobileNo.getText().toString()));
                    } else {
                        // Any status other than "success" shows the message a second time,
                        // prefixed and for longer.
                        Toast.makeText(SignUpActivity.this, "Error :" + message, Toast.LENGTH_LONG).show();
                    }
                } catch (IOException | JSONException e) {
                    // Covers an unreadable body or malformed JSON; the dialog is still dismissed
                    // so the screen is usable again.
                    progressDialog.dismiss();
                    Toast.makeText(SignUpActivity.this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failure: there is no reply to parse, so only the
                // throwable's message is shown.
                progressDialog.dismiss();
                Toast.makeText(SignUpActivity.this, "Failure : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
