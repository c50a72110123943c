/*
 * Lists the user's fund requests, fetched by one POST of the user id when the screen is created.
 * The reply's status decides the path. On success the "result" text goes through adapterFor, and a
 * null adapter both clears the list and shows the empty message; otherwise the server's message is
 * toasted. historyPath and adapterFor are package-private hooks that a subclass overrides to reuse
 * this fetch for another endpoint and row type.
 */
package com.miratia.ffExchange.views.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.AdapterFundRequestHistory;
import com.miratia.ffExchange.models.FundTransaction;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.utility.HttpApis;
import com.miratia.ffExchange.utility.JsonUtil;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's add and withdraw fund requests with their state, loaded once when the screen opens;
 * a message shows when there are none.
 */
public class FundRequestHistoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView textViewMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_request_history);
        ButterKnife.bind(this);
        // The layout manager is set before the request goes out, so the adapter set from the reply
        // can lay out rows at once.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getRequestHistory();
    }

    /**
     * The path appended to the base URL; the UPI subclass returns its own.
     */
    String historyPath() {
        return HttpApis.FUND_TRANSACTIONS;
    }

    /**
     * The list's adapter for the "result" rows, or null when there are none.
     */
    RecyclerView.Adapter<?> adapterFor(String result) {
        List<FundTransaction> requests = JsonUtil.jsonToList(result, FundTransaction.class);
        // A null or empty parse gives null, which getRequestHistory reads as no requests.
        return requests == null || requests.isEmpty() ? null : new AdapterFundRequestHistory(this, requests);
    }

    private void getRequestHistory() {
        // A POST whose form holds only the user id, built by getParams below.
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://api.example/" + historyPath(), response -> {
            try {
                JSONObject jsonObj = new JSONObject(response);
                if (Utils.isSuccess(jsonObj.getString("status"))) {
                    RecyclerView.Adapter<?> adapter = adapterFor(jsonObj.getString("result"));
                    recyclerView.setAdapter(adapter);
                    // setAdapter(null) drops the rows of any earlier adapter; the message shows
                    // exactly when there is no adapter.
                    textViewMsg.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
                } else {
                    Utils.showToast(this, jsonObj.getString("message"));
                }
            } catch (JSONException e) {
                Utils.showToast(this, e.getMessage());
            }
        }, error -> Utils.showToast(this, "Failure : " + error.getMessage())) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", Constants.USER_ID);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq, "login_req");
    }
}
