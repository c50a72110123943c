/*
 * Sets a new password for the account named by the "mobileNo" extra of the launching Intent, then
 * sends the user to LogInActivity. onCreate binds the views and sends the submit button to
 * validations, which checks both fields in turn and calls doRequest only when all checks pass.
 * doRequest posts the login id and password with Volley via AppController. It keeps a progress
 * dialog up until a response or error arrives and reports every outcome by toast.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.utility.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity {


    /**
     * These fields are not private so that ForgotPasswordActivity_ViewBinding can assign them
     * directly.
     */
    TextInputEditText textInputEditTextNewPassword;
    TextInputEditText textInputEditTextConfirmPassword;
    MaterialButton buttonSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        listeners();
    }

    private void listeners() {
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validations();
            }
        });
    }

    /*user Inputs validations*/
    private void validations() {
        // The checks stop at the first failure and set an error only on that field. For example, a
        // four-character new password is rejected because 4 is below 5. A five-character password
        // with a confirm value that differs only in letter case fails the match check, since
        // equals is case-sensitive.
        if (Objects.requireNonNull(textInputEditTextNewPassword.getText()).toString().isEmpty()) {
            textInputEditTextNewPassword.setError("Please Enter New Password.");
        } else if (textInputEditTextNewPassword.getText().toString().length() < 5) {
            textInputEditTextNewPassword.setError("Password length must me greater then 5 digit.");
        } else if (Objects.requireNonNull(textInputEditTextConfirmPassword.getText()).toString().isEmpty()) {
            textInputEditTextConfirmPassword.setError("Please Enter Confirm Password.");
        } else if (!textInputEditTextNewPassword.getText().toString().equals(textInputEditTextConfirmPassword.getText().toString())) {
            textInputEditTextConfirmPassword.setError("Confirm password not match.");
        } else {
            doRequest();
        }
    }

    /*send new password to server*/
    private void doRequest() {
        String tag_json_obj = "login_req";
        String url = "https://game-server.example/user_api/forgotPassword";
        final ProgressDialog pDialog;
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // A missing "status" or "message" key or a non-JSON body throws JSONException,
                    // which the catch shows as a toast.
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        // CLEAR_TOP together with NEW_TASK opens the login screen, and finish()
                        // drops this activity so that Back does not return to it.
                        startActivity(new Intent(ForgotPasswordActivity.this, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                        Utils.showToast(ForgotPasswordActivity.this, jsonObj.getString("message"));
                    } else {
                        Utils.showToast(ForgotPasswordActivity.this, jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    Utils.showToast(ForgotPasswordActivity.this, e.getMessage());
                    e.printStackTrace();
                }
                // The dismiss comes after the try/catch so the dialog closes on both the success
                // path and the parse-error path.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                Utils.showToast(ForgotPasswordActivity.this, "Error : " + error.getMessage());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // getStringExtra returns null when the caller did not put "mobileNo" in the
                // Intent, so the caller must supply it. Volley reads these parameters when it
                // builds the POST body.
                params.put("loginId", getIntent().getStringExtra("mobileNo"));
                params.put("password", Objects.requireNonNull(textInputEditTextConfirmPassword.getText()).toString());
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

}
