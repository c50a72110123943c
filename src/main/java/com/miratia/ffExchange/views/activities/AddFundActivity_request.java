/*
 * Lets a user ask for a wallet top-up and open a WhatsApp chat with a contact number. onCreate
 * binds the views through ButterKnife, shows the balance and contact number from Constants, and
 * wires two click handlers. The submit button runs requestToAddFund, which checks the amount field
 * and only then calls doRequest. doRequest posts the amount with the user id and an ADD
 * transaction type, keeps a progress dialog up until one of the response listeners runs, and
 * closes the screen only when the server reports success.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.shreyaspatil.EasyUpiPayment.EasyUpiPayment;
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

public class AddFundActivity_request extends AppCompatActivity {
    String TAG = "main";
    final int UPI_PAYMENT = 0;
    private EasyUpiPayment mEasyUpiPayment;
    String payeeName, payeeVpa, amount, transactionRefId, transactionId, dec;

    /**
     * These view fields are package-private, not private, because
     * AddFundActivity_request_ViewBinding assigns and clears them directly.
     */
    TextView textViewAmount;
    TextView textViewMobileNo;
    LinearLayout whatsAppChat;
    TextInputEditText textfieldAmount;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund_request);

        // Fills the five view fields; they are null until this call, so the text and listeners
        // below must come after it.
        ButterKnife.bind(this);

        textViewAmount.setText("₨ "+ Constants.WALLET_BALANCE +" /-");
        textViewMobileNo.setText(Constants.WHATSAPP_MOBILE_NO);

        whatsAppChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored number gets a +91 prefix before it goes into the smsto: URI.
                onClickWhatsApp("+91"+Constants.WHATSAPP_MOBILE_NO);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestToAddFund();
            }
        });
    }

    public void requestToAddFund() {
        // Clearing the old error first means a corrected value no longer shows the previous
        // message; only the check that fails sets a new one.
        textfieldAmount.setError(null);

        if (StringUtility.isNotEmpty(textfieldAmount.getText().toString())) {
            // Only amounts above 499 pass: 499 is rejected, and 500 is accepted. There is no upper
            // bound here; that is left to the server.
            if (Double.parseDouble(textfieldAmount.getText().toString()) > 499) {
                doRequest();
            } else {
                textfieldAmount.setError("Minimum Deposit Amount is Rs. 500.0");
            }
        } else {
            textfieldAmount.setError("Required");
        }
    }

    public void onClickWhatsApp(String mobileNo) {
        PackageManager pm = getPackageManager();
        try {
            Uri uri = Uri.parse("smsto:" + mobileNo);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.setPackage("com.whatsapp");
            // The chooser is started before the install check below, and the catch covers only the
            // NameNotFoundException thrown by getPackageInfo.
            startActivity(Intent.createChooser(i, "Share with"));

            // Throws NameNotFoundException when WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    private void doRequest() {
        String tag_json_obj = "login_req";
        String url = "https://games.example/request_api/fundRequest";
        // A new dialog is made on each call, shown before the request is queued and dismissed by
        // whichever Volley listener runs.
        ProgressDialog pDialog = new ProgressDialog(this);

        pDialog.setMessage("Please wait while submitting request...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    // Both branches show the server's message; only a status that Utils.isSuccess
                    // accepts also finishes the activity.
                    if (Utils.isSuccess(status)) {
                        Utils.showToast(AddFundActivity_request.this, jsonObj.getString("message"));
                        finish();
                    } else {
                        Utils.showToast(AddFundActivity_request.this, jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks status or message, lands here and
                    // shows the parser's message instead.
                    Utils.showToast(AddFundActivity_request.this, e.getMessage());
                    e.printStackTrace();
                }
                // The dismiss sits after the try, so the dialog closes on success, on server
                // rejection and on a parse failure alike.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged; the user sees the dialog close with no
                // message.
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body, so the amount is read from
                // the field at that point, exactly as typed.
                Map<String, String> params = new HashMap<>();
                params.put("requestType", TransactionType.ADD.getId());
                params.put("userId", Constants.USER_ID);
                params.put("amount", textfieldAmount.getText().toString());
                return params;
            }
        };
//Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
