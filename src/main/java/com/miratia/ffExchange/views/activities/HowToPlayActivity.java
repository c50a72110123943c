/*
 * Shows the how-to-play screen. onCreate binds the views, then posts a form request with
 * requestType 1 through the shared Volley queue from AppController while a progress dialog is
 * shown. A successful reply's result is parsed into a HowToPlay. Its play detail fills textView
 * and its links fill rvLinks through the inner LinkAdapter. A failed status or malformed reply
 * shows a toast instead. Both the response listener and the error listener dismiss the dialog.
 */
package com.miratia.ffExchange.views.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.HowToPlay;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.utility.JsonUtil;
import com.miratia.ffExchange.utility.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HowToPlayActivity extends AppCompatActivity {
    @BindView (R.id.textView)
    TextView textView;
    @BindView(R.id.rvLinks)
    RecyclerView rvLinks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        // Must run after setContentView so textView and rvLinks are found in the inflated layout;
        // setData relies on both being set.
        ButterKnife.bind(this);
        // requireNonNull makes a theme without an action bar fail here at once rather than later
        // when the up arrow is used.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getHowToPlay(this);
    }

    private void getHowToPlay(Context context) {
        String tag_json_obj = "login_req";
        String url = "https://api.example/app_api/appData";
        // The dialog is created on the passed context and captured by both listeners, which are
        // the only places it is dismissed.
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
                    // Only a status accepted by Utils.isSuccess leads to parsing result; any other
                    // status shows the server's message field as a toast, and if that field is
                    // absent getString throws and the catch shows the exception text instead.
                    if (Utils.isSuccess(status)) {
                        HowToPlay howToPlay = (HowToPlay) JsonUtil.jsonToObject(jsonObj.getString("result"), HowToPlay.class);
                        // A null from jsonToObject leaves the screen empty with no message to the
                        // user.
                        if (howToPlay != null) {
                            setData(howToPlay);
                        }
                    }
                    else {
                        Utils.showToast(context, jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    Utils.showToast(context, e.getMessage());
                    e.printStackTrace();
                }
                // Placed after the try/catch, so the dialog is also dismissed when the JSON is
                // malformed.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors are only logged; the user sees the dialog close with
                // nothing else shown.
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // POST parameters
                Map<String, String> params = new HashMap<>();
                // Sent as a form field in the POST body, since getParams is only consulted for
                // POST and PUT requests.
                params.put("requestType", "1");
                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Called from the Volley listener on the main thread; each call builds a fresh layout manager
     * and adapter, so a repeated response replaces the list rather than appending to it.
     */
    private void setData(HowToPlay howToPlay) {
        textView.setText(howToPlay.getPlayDetail());
        rvLinks.setLayoutManager(new LinearLayoutManager(this));
        LinkAdapter linkAdapter = new LinkAdapter();
        linkAdapter.updateList(howToPlay.getLinks());
        rvLinks.setAdapter(linkAdapter);
    }

    /**
     * Declared as an inner class so it can use the activity's layout inflater, which means it
     * holds a reference to the activity.
     */
    class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkVH>{
        List<String> links;
        /**
         * Keeps the caller's list by reference, so later changes to that list appear only after
         * another notify call.
         */
        public void updateList(List<String> links) {
            this.links = links;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LinkVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.item_how_to_play, viewGroup, false);
            return new LinkVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LinkVH linkVH, int i) {
            // links is never null here, because getItemCount reports zero rows for a null list and
            // no bind happens before updateList.
            linkVH.tvLink.setText(links.get(i));
        }

        @Override
        public int getItemCount() {
            // A null list, for example when the reply has no links, counts as zero rows instead of
            // throwing.
            return links==null?0:links.size();
        }

        class LinkVH extends RecyclerView.ViewHolder {
            TextView tvLink;
            LinkVH(@NonNull View itemView) {
                super(itemView);
                // The row layout's TextView with id textViewTitle holds each link's text.
                tvLink = itemView.findViewById(R.id.textViewTitle);
            }
        }
    }
}
