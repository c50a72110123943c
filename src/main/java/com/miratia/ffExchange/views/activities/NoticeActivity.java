/*
 * Shows a notice board screen. onCreate binds the layout's views, shows a constant contact number,
 * makes the chat row open a chat with that constant number, and starts a Volley POST for the board
 * content. When the reply's status passes Utils.isSuccess, the "result" value is converted to a
 * NoticeBoard and setData fills the heading, notice, withdrawal and contact texts, replacing the
 * constant number on screen. Otherwise the server's message is toasted. A progress dialog stays up
 * from the request until one of the listeners runs.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.NoticeBoard;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.utility.JsonUtil;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends AppCompatActivity {
    TextView tvHeading;
    TextView tvWithdrawal;
    TextView textViewMobileNo;
    LinearLayout whatsAppChat;
    TextView tvNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Must follow setContentView, because the binding looks the fields up in the inflated
        // layout. Until then every view field is null, so the next line would throw.
        ButterKnife.bind(this);
        textViewMobileNo.setText(Constants.WHATSAPP_MOBILE_NO);
        whatsAppChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickWhatsApp(Constants.WHATSAPP_MOBILE_NO);
            }
        });
        // Runs last because its reply handler writes into the bound text views through setData.
        getNoticeBoard(this);
    }
    private void getNoticeBoard(Context context) {
        String tag_json_obj = "login_req";
        String url = "https://app-host.example/app_api/appData";
        // Final so both anonymous listeners can dismiss it. It is built with the caller's context,
        // here the activity.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Please wait...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        // The "result" value is read as a string and converted. A null NoticeBoard
                        // leaves the screen as onCreate set it.
                        NoticeBoard noticeBoard = (NoticeBoard) JsonUtil.jsonToObject(jsonObj.getString("result"), NoticeBoard.class);
                        if (noticeBoard != null) {
                            setData(noticeBoard);
                        }
                    } else {
                        Utils.showToast(context, jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    // A malformed reply lands here, as does one missing "status", or missing
                    // "result" on success, or "message" otherwise. The parser's message is
                    // toasted.
                    Utils.showToast(context, e.getMessage());
                    e.printStackTrace();
                }
                // Placed after the try so the dialog closes on success, on a non-success status
                // and on a parse error alike.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged, so the user sees the dialog close with
                // no message.
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestType", "2");
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }
    private void setData(NoticeBoard noticeBoard) {
        // Overwrites the constant number shown by onCreate with the contact from the server.
        textViewMobileNo.setText(noticeBoard.getContact());
        tvHeading.setText(noticeBoard.getBoardHeading());
        tvNotice.setText(noticeBoard.getForNotice());
        tvWithdrawal.setText(noticeBoard.getForWithdrow());
    }
    public void onClickWhatsApp(String mobileNo) {

        PackageManager pm = getPackageManager();
        try {
            // A SENDTO intent with an smsto: URI, pinned to one package, asks that app to open a
            // conversation with mobileNo rather than the default SMS app.
            Uri uri = Uri.parse("smsto:" + mobileNo);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);

            i.setPackage("com.whatsapp");

            startActivity(Intent.createChooser(i, "Share with"));

            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

}
