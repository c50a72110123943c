/*
 * Shows the user's notifications in a list. On creation it binds the layout's views and posts one
 * request carrying Constants.USER_ID, keeping a progress dialog up while it waits. The JSON reply
 * is checked with Utils.isSuccess: on success its "result" becomes Notification objects for
 * AdapterAlerts, otherwise the server's "message" text is toasted. The success and error listeners
 * both dismiss the dialog, so it lasts only as long as the request.
 */
package com.miratia.ffExchange.views.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.adapters.AdapterAlerts;
import com.miratia.ffExchange.models.Notification;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.utility.JsonUtil;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertsActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.textViewMsg)
    TextView textViewMsg;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityt_alerts);
        // Must follow setContentView, because binding looks up recyclerView and textViewMsg in the
        // inflated layout, and the response handler later writes to both.
        ButterKnife.bind(this);

        // The request is asynchronous, so onCreate returns while the dialog is still showing.
        getNotifications(this);
    }


    /**
     * Builds a POST StringRequest whose listeners capture context and pDialog, then queues it
     * through AppController under the tag below.
     */
    private void getNotifications(Context context) {
        String tag_json_obj = "login_req";
        String url = "https://api.example/user_api/getNotification";
        // The dialog is shown before the request is queued so it covers the whole wait.
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please wait while loading data...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getString throws JSONException when a key is missing, which drops into the
                    // catch below and skips the list setup.
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        // "result" is read as raw JSON text and converted by JsonUtil into a typed
                        // list.
                        List<Notification> notifications = JsonUtil.jsonToList(jsonObj.getString("result"), Notification.class);

                        // Only a null list shows textViewMsg; an empty but non-null list still
                        // gets an adapter and hides the message.
                        if (notifications != null) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            AdapterAlerts adapterAlerts = new AdapterAlerts(context, notifications);
                            recyclerView.setAdapter(adapterAlerts);
                            adapterAlerts.setOnItemClickListener(new AdapterAlerts.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                }
                            });
                            textViewMsg.setVisibility(View.GONE);
                        } else {
                            textViewMsg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-success status leaves the list untouched and shows the server's
                        // own message.
                        Utils.showToast(context, jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    Toast.makeText(AlertsActivity.this, "Exception : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    Utils.showToast(context, e.getMessage());
                    e.printStackTrace();
                }
                // Sits outside the try, so the dialog is dismissed after both a parsed reply and a
                // parse failure.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this instead of onResponse on network or HTTP failure, so the
                // dialog must be dismissed here as well.
                Toast.makeText(AlertsActivity.this, "Exception : " + error.getMessage(), Toast.LENGTH_SHORT).show();
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", Constants.USER_ID);
                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }
}
