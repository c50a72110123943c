/*
 * Lets a logged-in user set a new password. Tapping submit runs validations, which checks the
 * three fields in turn and calls doRequest only when all of them pass. doRequest posts
 * Constants.MOBILE_NO and the new password with Volley through AppController's queue and shows a
 * progress dialog meanwhile. On a success status it returns to MainActivity, and every outcome is
 * reported by toast.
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
import com.miratia.ffExchange.MainActivity;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {

    TextInputEditText textInputEditTextCurrentPassword;
    TextInputEditText textInputEditTextNewPassword;
    TextInputEditText textInputEditTextConfirmPassword;
    MaterialButton buttonSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validations();
            }
        });
    }

    /*user Inputs validations*/
    private void validations() {
        // The checks run in order and stop at the first failure, which only sets an error on that
        // field. For example, a new password of four characters fails the length check because 4 <
        // 5, so the confirm field is not examined, while a five-character password passes.
        if (Objects.requireNonNull(textInputEditTextCurrentPassword.getText()).toString().isEmpty()) {
            textInputEditTextCurrentPassword.setError("Please Enter Current Password.");
        } else if (Objects.requireNonNull(textInputEditTextNewPassword.getText()).toString().isEmpty()) {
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
        pDialog = new ProgressDialog(ChangePasswordActivity.this);
        pDialog.setMessage("Please wait...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getString throws JSONException when "status" or "message" is missing or the
                    // body is not JSON, and that lands in the catch below.
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        // If a MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes
                        // the activities above it, this one included.
                        startActivity(new Intent(ChangePasswordActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        Utils.showToast(ChangePasswordActivity.this, jsonObj.getString("message"));
                    } else {
                        Utils.showToast(ChangePasswordActivity.this, jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    Utils.showToast(ChangePasswordActivity.this, e.getMessage());
                    e.printStackTrace();
                }
                // This sits after the try/catch so the dialog closes whether or not the JSON was
                // read.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                Utils.showToast(ChangePasswordActivity.this, "Error : " + error.getMessage());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("loginId", Constants.MOBILE_NO);
                // Volley calls getParams when it builds the POST body. The confirm field is sent
                // as the password, and validations has already made it equal to the new one. Only
                // loginId and password are sent, so the current password is not among the
                // parameters.
                params.put("password", Objects.requireNonNull(textInputEditTextConfirmPassword.getText()).toString());
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

}
