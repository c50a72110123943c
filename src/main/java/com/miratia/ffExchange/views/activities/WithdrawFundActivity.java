/*
 * Lets the user request a withdrawal from their wallet. The screen shows Constants.WALLET_BALANCE,
 * and the button runs requestWithdrawal, which checks the typed amount before calling doRequest.
 * doRequest uses Volley to post the amount, user id, transaction type and a payout mode taken from
 * the radio buttons. It shows a progress dialog while waiting and closes the screen when the
 * server reports success.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.enums.TransactionType;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.utility.StringUtility;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawFundActivity extends AppCompatActivity {

    @BindView(R.id.textViewAmount)
    TextView textViewAmount;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.textfieldAmount)
    TextInputEditText textfieldAmount;
    @BindView(R.id.radioButtonBank)
    RadioButton radioButtonBank;
    @BindView(R.id.radioButtonGpay)
    RadioButton radioButtonGpay;
    @BindView(R.id.radioButtonPhonePe)
    RadioButton radioButtonPhonePe;
    @BindView(R.id.radioButtonUPI)
    RadioButton radioButtonUPI;
    @BindView(R.id.radioGroupWithdraw)
    RadioGroup radioGroupWithdraw;

    /**
     * Payout mode sent with the request. If no radio button is checked, it keeps the value from an
     * earlier request on this screen, or null on the first.
     */
    String WithdrawMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_fund);
        ButterKnife.bind(this);

        // The balance is read once, when the screen is created, and this class does not update it
        // afterwards.
        textViewAmount.setText("₨ " + Constants.WALLET_BALANCE + " /-");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestWithdrawal();
            }
        });
    }

    /**
     * Runs three checks in order: the field is not empty, the amount is above 499, and it is below
     * the wallet balance. With a balance of 1000, an amount of 500 is sent, 499.5 gets the
     * minimum-amount error and 1000 gets the insufficient-balance error, because the comparison is
     * strict. A failed check only sets an error on the field and sends nothing.
     */
    public void requestWithdrawal() {
        if (StringUtility.isNotEmpty(textfieldAmount.getText().toString())) {
            if (Double.parseDouble(textfieldAmount.getText().toString()) > 499) {
                // WALLET_BALANCE goes through Integer.parseInt, so it must hold a whole number
                // here, while the entered amount may have decimals.
                if (Double.parseDouble(textfieldAmount.getText().toString()) < Integer.parseInt(Constants.WALLET_BALANCE))
                    doRequest();
                else textfieldAmount.setError("Insufficient Balance In Your Wallet");
            } else {
                textfieldAmount.setError("Minimum withdrawal amount is Rs. 500.0");
            }
        } else {
            textfieldAmount.setError("Required");
        }
    }

    private void doRequest() {

        String tag_json_obj = "login_req";
        String url = "https://api.example/request_api/fundRequest";

        // The dialog stays up until one of the two listeners dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait while submitting game...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");

                    // Both branches toast the server's message, and only a status that
                    // Utils.isSuccess accepts closes the screen. A body that is not JSON, or lacks
                    // status or message, goes to the catch.
                    if (Utils.isSuccess(status)) {

                        Utils.showToast(WithdrawFundActivity.this, jsonObj.getString("message"));
                        finish();

                    } else {
                        Utils.showToast(WithdrawFundActivity.this, jsonObj.getString("message"));
                    }

                } catch (JSONException e) {
                    Utils.showToast(WithdrawFundActivity.this, e.getMessage());
                    e.printStackTrace();
                }
                // Reached after either branch or the catch, so the dialog closes for every reply
                // that reaches this listener.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                Utils.showToast(WithdrawFundActivity.this, error.getMessage());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("requestType", TransactionType.WITHDRAW.getId());
                params.put("userId", Constants.USER_ID);
                params.put("amount", textfieldAmount.getText().toString());
                // The first checked button in this order decides the mode; radioButtonUPI sends
                // "Paytm".
                if (radioButtonBank.isChecked()) {
                    WithdrawMode = "Bank";
                } else if (radioButtonGpay.isChecked()) {
                    WithdrawMode = "GPay";
                } else if (radioButtonPhonePe.isChecked()) {
                    WithdrawMode = "PhonePe";
                } else if (radioButtonUPI.isChecked()) {
                    WithdrawMode = "Paytm";
                }
                params.put("WithdrawMode", WithdrawMode);

                return params;

            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);

    }

}
