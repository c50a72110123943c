/*
 * Lets a user view and edit payout details: a postal address, a bank account and three payment-app
 * numbers. onCreate binds the views, wires handlers in listeners, then fetches the saved details
 * with Retrofit and copies them into the edit fields. Each header row opens and shuts its own
 * section using a separate click counter. Each save button checks only its own fields before
 * submitForm posts that section through Volley with a matching ProfileUpdateType. Loading and
 * saving are independent requests that share nothing but the edit fields.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.enums.ProfileUpdateType;
import com.miratia.ffExchange.models.ModelUserInfo;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailActivity extends AppCompatActivity {
    /**
     * View fields are package-private so a binding class in this package can assign them; each
     * header row pairs with the section it shows and hides.
     */
    LinearLayout linearLayoutHeaderAddBankDetail, linearLayoutHeaderAddGooglePay, linearLayoutHeaderAddPaytmNumber, linearLayoutHeaderBankAddressDetail;
    LinearLayout linearLayoutAddBankDetail, linearLayoutAddGooglePay, linearLayoutAddPaytmNumber, linearLayoutBankAddressDetail, linearLayoutHeaderAddPhonePayNumber, linearLayoutAddPhonePay;
    EditText editTextAddress, editTextCity, editTextPincode, editTextAccountNumber, editTextBankName, editTextIfscCode, editTextAcHolderName,
                editTextPaytmNumber, editTextGooglePayNumber, editTextPhonePayNumber;
    Button buttonSaveBankAddress, buttonSaveBankDetail, buttonPaytm, buttonGooglePayNumber, buttonPonePayNumber;

    /**
     * Click counters for the five collapsible sections, all starting at 0. An even count means the
     * next click shows the section, and an odd count means it hides it. Each section has its own
     * counter, so opening one never affects another.
     */
    private int bankAddressToggleCount = 0, addBankDetailToggleCount = 0, paytmToggleCount = 0, googlePayToggleCount = 0, phonePayToggleCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        // Binding must come before listeners and the fetch, since both use the view fields that
        // bind assigns.
        ButterKnife.bind(this);

        listeners();

        // The fetch is asynchronous; until it answers, the fields keep their initial content, and
        // a save tapped meanwhile sends that text.
        getNotificationStatusAndUserBankInfo();
    }

    private void listeners() {
        linearLayoutHeaderBankAddressDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: counter 0 shows the section and becomes 1; the next click sees 1, hides
                // it and makes it 2. The other four handlers follow the same pattern.
                if (bankAddressToggleCount % 2 == 0) {
                    linearLayoutBankAddressDetail.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutBankAddressDetail.setVisibility(View.GONE);
                }

                bankAddressToggleCount++;
            }
        });

        linearLayoutHeaderAddBankDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addBankDetailToggleCount % 2 == 0) {
                    linearLayoutAddBankDetail.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutAddBankDetail.setVisibility(View.GONE);
                }

                addBankDetailToggleCount++;
            }
        });

        linearLayoutHeaderAddPaytmNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paytmToggleCount % 2 == 0) {
                    linearLayoutAddPaytmNumber.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutAddPaytmNumber.setVisibility(View.GONE);
                }

                paytmToggleCount++;
            }
        });

        linearLayoutHeaderAddGooglePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (googlePayToggleCount % 2 == 0) {
                    linearLayoutAddGooglePay.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutAddGooglePay.setVisibility(View.GONE);
                }

                googlePayToggleCount++;
            }
        });

        linearLayoutHeaderAddPhonePayNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phonePayToggleCount % 2 == 0) {
                    linearLayoutAddPhonePay.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutAddPhonePay.setVisibility(View.GONE);
                }

                phonePayToggleCount++;
            }
        });

        buttonSaveBankAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom, and only the first empty one gets an error, so
                // the user fixes them one at a time. isEmpty counts spaces as content, so a field
                // holding only spaces passes.
                if (editTextAddress.getText().toString().isEmpty()) {
                    editTextAddress.setError("Please Enter Address");
                } else if(editTextCity.getText().toString().isEmpty()) {
                    editTextCity.setError("Please Enter City Name");
                } else if(editTextPincode.getText().toString().isEmpty()) {
                    editTextPincode.setError("Please Enter Pincode");
                } else {
                    submitForm(ProfileUpdateType.ADDRESS);
                }
            }
        });

        buttonSaveBankDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same first-empty-wins order runs over all four bank fields; submitForm runs
                // only once every one of them holds text.
                if (editTextAccountNumber.getText().toString().isEmpty()) {
                    editTextAccountNumber.setError("Please Enter Account Number");
                } else if (editTextBankName.getText().toString().isEmpty()) {
                    editTextBankName.setError("Please Enter Bank Name");
                } else if (editTextIfscCode.getText().toString().isEmpty()) {
                    editTextIfscCode.setError("Please Enter IFSC Code");
                } else if (editTextAcHolderName.getText().toString().isEmpty()) {
                    editTextAcHolderName.setError("Please Enter Account Holder Name");
                } else {
                    submitForm(ProfileUpdateType.BANK);
                }
            }
        });

        buttonPaytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each payment-app number is checked only for emptiness, not for length or digits.
                if (editTextPaytmNumber.getText().toString().isEmpty()) {
                    editTextPaytmNumber.setError("Please Enter Number");
                } else {
                    submitForm(ProfileUpdateType.PAYTM);
                }
            }
        });

        buttonGooglePayNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTextGooglePayNumber.getText().toString().isEmpty()) {
                    editTextGooglePayNumber.setError("Please Enter Number");
                } else {
                    submitForm(ProfileUpdateType.GOOGLEPAY);
                }
            }
        });

        buttonPonePayNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTextPhonePayNumber.getText().toString().isEmpty()) {
                    editTextPhonePayNumber.setError("Please Enter Number");
                } else {
                    submitForm(ProfileUpdateType.PHONEPE);
                }
            }
        });
    }

    private void getNotificationStatusAndUserBankInfo() {
        // The user id from Constants is the only input. Retrofit delivers the callback on the
        // Android main thread, so setBankDEtails can touch the views.
        Call<ModelUserInfo> call = RetrofitClient.getInstance().getApiService().getNotificationStatusAndUserBankInfo(Constants.USER_ID);
        call.enqueue(new Callback<ModelUserInfo>() {
            @Override
            public void onResponse(Call<ModelUserInfo> call, Response<ModelUserInfo> response) {
                // Called for every HTTP answer, including error statuses, because Retrofit routes
                // only transport or conversion failures to onFailure; setBankDEtails handles a
                // missing body.
                setBankDEtails(response);
            }

            @Override
            public void onFailure(Call<ModelUserInfo> call, Throwable t) {
                // Only failures that never yield a usable HTTP answer, such as no network or an
                // unparseable body, reach here; the fields are left as they are.
                Toast.makeText(BankDetailActivity.this, "Failure  : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setBankDEtails(Response<ModelUserInfo> response) {
        try {
            // requireNonNull turns a missing body into a NullPointerException that the catch below
            // reports. Retrofit's body() is null for unsuccessful responses. The later lines rely
            // on that check, and a null result is caught the same way. Fields are filled in order,
            // so a failure partway leaves the earlier ones filled.
            editTextAddress.setText(Objects.requireNonNull(response.body()).getResult().getAddress());
            editTextCity.setText(response.body().getResult().getCity());
            editTextPincode.setText(response.body().getResult().getPinCode());
            editTextAccountNumber.setText(response.body().getResult().getAccNo());
            editTextBankName.setText(response.body().getResult().getBankName());
            editTextIfscCode.setText(response.body().getResult().getIfsc());
            editTextAcHolderName.setText(response.body().getResult().getHolderName());
            editTextPaytmNumber.setText(response.body().getResult().getPaytmNo());
            editTextGooglePayNumber.setText(response.body().getResult().getGoogleNo());
            editTextPhonePayNumber.setText(response.body().getResult().getPhonePayNo());
        } catch (Exception e) {
            Toast.makeText(this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void submitForm(ProfileUpdateType profileUpdateType) {

        String tag_json_obj = "login_req";
        String url = "https://games.example/profile_api/profileUpdate";
        // The dialog is shown before the request is queued and closed by whichever Volley listener
        // runs.
        ProgressDialog pDialog = new ProgressDialog(this);

        pDialog.setMessage("Please wait...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    // The server's message is shown whatever status says, and the screen stays
                    // open after a save, unlike the fund request screen.
                    Utils.showToast(BankDetailActivity.this, jsonObj.getString("message"));
                } catch (JSONException e) {
                    // Reached when the body is not JSON or lacks status or message; the dialog
                    // still closes below.
                    Utils.showToast(BankDetailActivity.this, e.getMessage());
                    e.printStackTrace();
                }
                pDialog.dismiss();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport and HTTP errors are only logged, so the user sees the dialog close
                // without a message.
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, so the values are read from the
                // fields then, not at click time.
                Map<String, String> params = new HashMap<>();
                // userId goes with every update. For each value that listeners passes in, one
                // branch below matches and adds that section's fields plus its requestType id.
                // Example: PAYTM sends userId, paytmNo and requestType only, leaving out the
                // address and bank fields.
                params.put("userId", Constants.USER_ID);
                if (profileUpdateType.equals(ProfileUpdateType.ADDRESS)) {
                    params.put("address", editTextAddress.getText().toString());
                    params.put("city", editTextCity.getText().toString());
                    params.put("pinCode", editTextPincode.getText().toString());
                    params.put("requestType", ProfileUpdateType.ADDRESS.getId());
                }
                if (profileUpdateType.equals(ProfileUpdateType.BANK)) {
                    params.put("accNo", editTextAccountNumber.getText().toString());
                    params.put("bankName", editTextBankName.getText().toString());
                    params.put("ifsc", editTextIfscCode.getText().toString());
                    params.put("holderName", editTextAcHolderName.getText().toString());
                    params.put("requestType", ProfileUpdateType.BANK.getId());
                }

                if (profileUpdateType.equals(ProfileUpdateType.PAYTM)) {
                    params.put("paytmNo", editTextPaytmNumber.getText().toString());
                    params.put("requestType", ProfileUpdateType.PAYTM.getId());
                }

                if (profileUpdateType.equals(ProfileUpdateType.GOOGLEPAY)) {
                    params.put("googleNo", editTextGooglePayNumber.getText().toString());
                    params.put("requestType", ProfileUpdateType.GOOGLEPAY.getId());
                }

                if (profileUpdateType.equals(ProfileUpdateType.PHONEPE)) {
                    params.put("phonePayNo", editTextPhonePayNumber.getText().toString());
                    params.put("requestType", ProfileUpdateType.PHONEPE.getId());
                }
                return params;
            }
        };
//Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }
}
