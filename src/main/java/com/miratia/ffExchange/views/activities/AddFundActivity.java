/*
 * Shows the wallet balance and a WhatsApp contact, and adds funds through UPI. A tap with a
 * non-empty amount asks the server for the payee's VPA and name. It then starts an EasyUpiPayment
 * with a fresh transaction id and this activity as its listener. Only onTransactionSuccess reports
 * the payment, posting the amount and id as a UPI fund request, and the screen closes when the
 * server answers with a success status. The amount and id are held in fields shared by the tap,
 * the payee reply and the payment callback.
 */
package com.miratia.ffExchange.views.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.ModelUpiData;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utility.HttpApis;
import com.miratia.ffExchange.utility.StringUtility;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;
import com.shreyaspatil.EasyUpiPayment.EasyUpiPayment;
import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds funds paid through UPI: the amount is paid to the server's payee, and only a payment that
 * went through is reported to the server as a UPI fund request.
 */
public class AddFundActivity extends AppCompatActivity implements PaymentStatusListener {

    TextView textViewAmount;
    TextView textViewMobileNo;
    LinearLayout whatsAppChat;
    TextInputEditText textfieldAmount;
    Button button;

    /**
     * Read again in onTransactionSuccess, so the report carries the amount from the last tap and
     * the id made for the last payment started.
     */
    String amount, transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund);
        ButterKnife.bind(this);

        textViewAmount.setText("₨ " + Constants.WALLET_BALANCE + " /-");
        textViewMobileNo.setText(Constants.WHATSAPP_MOBILE_NO);
        // The stored number gets the +91 prefix before it becomes the smsto: target.
        whatsAppChat.setOnClickListener(view -> onClickWhatsApp("+91" + Constants.WHATSAPP_MOBILE_NO));
        button.setOnClickListener(view -> {
            amount = textfieldAmount.getText().toString();
            // An empty amount gets a Required error and sends no request; any other text goes on
            // without further checks here.
            if (StringUtility.isNotEmpty(amount)) {
                getUpiData();
            } else {
                textfieldAmount.setError("Required");
            }
        });
    }

    public void onClickWhatsApp(String mobileNo) {
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobileNo));
        // setPackage limits the intent to WhatsApp; getPackageInfo throws NameNotFoundException
        // when it isn't installed, which turns into a toast instead of starting a chooser with no
        // target.
        i.setPackage("com.whatsapp");
        try {
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            startActivity(Intent.createChooser(i, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server whom to pay, then hands the payment to the UPI service.
     */
    private void getUpiData() {
        // Runs asynchronously; the payment starts only from the reply, so a failed request pays
        // nothing and onFailure just shows a toast.
        RetrofitClient.getInstance().getApiService().getUpiData(Constants.USER_ID).enqueue(new Callback<ModelUpiData>() {
            @Override
            public void onResponse(Call<ModelUpiData> call, Response<ModelUpiData> response) {
                // A missing body or result throws inside the try and shows as an Exception toast,
                // as do errors from building the payment.
                try {
                    ModelUpiData.Result payee = response.body().getResult();
                    // The id is TXN followed by the current epoch milliseconds, and it is used as
                    // both the transaction id and the reference id.
                    transactionId = "TXN" + System.currentTimeMillis();
                    // The amount gets two decimals appended, e.g. 250 is passed as "250.00".
                    EasyUpiPayment easyUpiPayment = new EasyUpiPayment.Builder()
                            .with(AddFundActivity.this)
                            .setPayeeVpa(payee.getPayeeVpa())
                            .setPayeeName(payee.getPayeeName())
                            .setTransactionId(transactionId)
                            .setTransactionRefId(transactionId)
                            .setDescription("Add fund")
                            .setAmount(amount + ".00")
                            .build();
                    // The listener has to be set before startPayment so that the result reaches
                    // onTransactionSuccess or onTransactionFailed.
                    easyUpiPayment.setPaymentStatusListener(AddFundActivity.this);
                    easyUpiPayment.startPayment();
                } catch (Exception e) {
                    Utils.showToast(AddFundActivity.this, "Exception :" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelUpiData> call, Throwable t) {
                Utils.showToast(AddFundActivity.this, "Failure : " + t.getMessage());
            }
        });
    }

    @Override
    public void onTransactionSuccess() {
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://games.example/" + HttpApis.ADD_FUND_REQUEST_UPI, response -> {
            try {
                JSONObject jsonObj = new JSONObject(response);
                // The server's message is shown whatever the status; only a success status closes
                // the screen, so a refused report leaves the user here.
                Utils.showToast(this, jsonObj.getString("message"));
                if (Utils.isSuccess(jsonObj.getString("status"))) {
                    finish();
                }
            } catch (JSONException e) {
                Utils.showToast(this, e.getMessage());
            }
        }, error -> Utils.showToast(this, "Failure : " + error.getMessage())) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", Constants.USER_ID);
                params.put("amount", amount);
                params.put("transactionId", transactionId);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, "login_req");
    }

    @Override
    public void onTransactionFailed() {
        Utils.showToast(this, "Payment not completed: no fund was added.");
    }
}
