/*
 * Shows a list of bid numbers for the bazaar passed in the intent, lets the user type points
 * against each one, checks the total against the wallet and posts the bids. onCreate starts up to
 * three independent POST requests on the shared request queue: wallet balance, minimum bid, and
 * the bid numbers, whose response fills selectedGames and attaches SelectedGameAdapter. Typed
 * points are copied into selectedGames by a per-row text watcher. Tapping Add runs
 * showReviewDialog, which builds selectedGamesWithPoints and amount, and only its Submit button
 * calls submitGame, which reads those two fields when Volley asks for the form parameters.
 */
package com.miratia.ffExchange.views.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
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
import com.miratia.ffExchange.models.Ank;
import com.miratia.ffExchange.models.BazaarList;
import com.miratia.ffExchange.models.BidDate;
import com.miratia.ffExchange.models.SelectedSingleDoublePanaGame;
import com.miratia.ffExchange.models.SingleDoublePana;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.utility.DateUtility;
import com.miratia.ffExchange.utility.JsonUtil;
import com.miratia.ffExchange.utility.Utils;
import com.miratia.ffExchange.utils.Constants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayBidJackpotJodiGameActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;
    LinearLayout linearLayoutWallet;
    /**
     * Set only when the wallet menu item supplies an action view, so it is null until
     * onCreateOptionsMenu has run.
     */
    public TextView textViewWalletBalance;
    MenuItem menuItem;
    Date currentDate;

    @BindView(R.id.spBidDate)
    AppCompatSpinner spBidDate;

    /**
     * Rows for the editable list, created by getBazaarNumbers; each row's point string starts
     * empty and is kept current by that row's text watcher.
     */
    private List<SelectedSingleDoublePanaGame> selectedGames;
    /**
     * Subset of selectedGames whose point is non-empty, rebuilt on each showReviewDialog call;
     * submitGame and SelectedGameAdapter1 read it, so it stays null until the first review.
     */
    private List<SelectedSingleDoublePanaGame> selectedGamesWithPoints;

    SelectedGameAdapter selectedGameAdapter;
    /**
     * Filled by getBazaarNumbers' other branches; ankList is appended to rather than replaced, so
     * it grows if that branch runs again.
     */
    private List<Ank> ankList = new ArrayList<>(0);
    private List<Ank> openAnkList = new ArrayList<>(0);
    private List<Ank> closeAnkList = new ArrayList<>(0);

    ArrayList<String> ankSingleAnkId = new ArrayList<>();

    private List<SingleDoublePana> singleDoublePanaList = new ArrayList<>();

    /**
     * Default minimum bid, replaced by getMinBidAmount when the server answers with success.
     */
    private Integer minBidAmount=10;

    String gameName;
    BazaarList bazar;
    /**
     * Set to 2 in onCreate and not changed elsewhere in this class, so getBazaarNumbers takes its
     * number-list branch and showReviewDialog hides the close column.
     */
    int gameId;
    /**
     * Compared with the wallet balance in addGames and lowered by MyOnclickListener; on the
     * onCreate path it is still 0.
     */
    Integer totalGameAmount=0;
    /**
     * Sum of all row points from the last showReviewDialog call, sent to the server as the total
     * parameter.
     */
    int amount;


    boolean isOpenTime=true;
    boolean isOther=false;
    /**
     * Ends up as the singleNumberId of the last item read in getBazaarNumbers' fallback branch.
     */
    String selectedSingleNumberId = "";
    /**
     * Kept as a field so the dialog's own Cancel and Submit buttons can dismiss it.
     */
    private AlertDialog reviewGameDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_bid_jackpot_jodi_game);
        // Must run right after setContentView so the bound views exist before the button listener,
        // addGames and setDate use them.
        ButterKnife.bind(this);

        // Today's date, used as the starting point for the bid date spinner.
        currentDate = new Date();

        gameName = getIntent().getStringExtra("gameName");
        // The bazaar arrives as a Serializable extra and supplies the title, the dialog heading
        // and the ids sent in every request.
        bazar = (BazaarList) getIntent().getSerializableExtra("bazar");

        // Any exception while building the title, such as a missing extra, is ignored and the
        // default title stays.
        try {
            setTitle(bazar.getBazaarName() + " (" + gameName + ")");
        } catch (Exception e) {

        }


        gameId = 2;
        selectedGames = new ArrayList<>(0);

        // addGames can queue the numbers request before selectedGameAdapter is assigned below;
        // with Volley's usual main-thread delivery the response runs only after onCreate returns,
        // when the adapter exists.
        addGames();

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });


        selectedGameAdapter = new SelectedGameAdapter();


        // These requests run independently, and their responses may arrive in any order.
        getWalletData();
        getMinBidAmount();
        setDate();
        setupForm();

    }

    /**
     * Add does no checks of its own; showReviewDialog decides whether the dialog opens.
     */
    private void submitForm() {
        showReviewDialog();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main1, menu);

        // The wallet text shows Constants.WALLET_BALANCE as it is when the menu is built;
        // getWalletData updates only the constant afterwards.
        menuItem = menu.findItem(R.id.action_wallet);
        View actionView = menuItem.getActionView();
        if (null != actionView) {
            textViewWalletBalance = actionView.findViewById(R.id.textWalletBalance);
            linearLayoutWallet = actionView.findViewById(R.id.linearLayoutWallet);

            textViewWalletBalance.setText(Constants.WALLET_BALANCE);
            linearLayoutWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Builds the confirmation dialog from the current rows: total points, the count of rows with
     * points, and the wallet after deduction. It is the only place that sets amount and
     * selectedGamesWithPoints, which submitGame reads, so Submit has to come from this dialog.
     */
    private void showReviewDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View sheetView = this.getLayoutInflater().inflate(R.layout.bottom_sangam_game_sheet, null, false);
        TextView tvTitle=sheetView.findViewById(R.id.tvTitle);
        TextView tvCloseTitle=sheetView.findViewById(R.id.tvCloseTitle);
        TextView tvOpenTitle=sheetView.findViewById(R.id.tvOpenTitle);

        // Only game ids 6 and 7 show a close column; with gameId 2 the close title is hidden and
        // the open title is relabelled.
        if(gameId==6 || gameId==7)
        {
            tvCloseTitle.setVisibility(View.VISIBLE);
        }
        else
        {
            tvCloseTitle.setVisibility(View.GONE);
            tvOpenTitle.setText("Digit");
        }
        tvTitle.setText(bazar.getBazaarName());
        TextView tvTotalBids=sheetView.findViewById(R.id.tvTotalBids);
        TextView tvTotalBidAmount=sheetView.findViewById(R.id.tvTotalBidAmount);
        TextView tvWalletBeforeDeduction=sheetView.findViewById(R.id.tvWalletBeforeDeduction);
        TextView tvCurrentWalletAmount=sheetView.findViewById(R.id.tvCurrentWalletAmount);
        Button btnSubmit=sheetView.findViewById(R.id.btnSubmit);
        Button btnCancel=sheetView.findViewById(R.id.btnCancel);

        // Reset so that a second review does not add onto the previous total.
        amount=0;

        // Both branches add the row's points to amount, with an empty point counted as 0. Example:
        // points "10", "" and "25" give 10, then 10, then 35. A point that is not a whole number
        // makes parseInt throw NumberFormatException.
        for (int i=0; i<selectedGames.size(); i++)

        {

            if(amount==0)

            {

                String points=!selectedGames.get(i).getPoint().equals("")?selectedGames.get(i).getPoint():"0";

                amount=Integer.parseInt(points);

            }

            else

            {

                String points=!selectedGames.get(i).getPoint().equals("")?selectedGames.get(i).getPoint():"0";

                amount=amount+Integer.parseInt(points);

            }

        }
        // Rows with an empty point are left out of what is listed and submitted; in the example
        // above only two bids are counted.
        selectedGamesWithPoints = new ArrayList<>();
        for (int i=0; i<selectedGames.size(); i++)
        {
            if(!selectedGames.get(i).getPoint().isEmpty())
            {
                selectedGamesWithPoints.add(selectedGames.get(i));
            }
        }
        tvTotalBids.setText(String.valueOf(selectedGamesWithPoints.size()));
        tvTotalBidAmount.setText(String.valueOf(amount));
        tvWalletBeforeDeduction.setText(Constants.WALLET_BALANCE);
        // Example: balance "100" and amount 120 give -20, so the info dialog shows and no review
        // dialog opens; amount 100 gives 0 and is allowed. WALLET_BALANCE must parse as an integer
        // here.
        int currentWalletAmount=Integer.parseInt(Constants.WALLET_BALANCE)-amount;
        if(currentWalletAmount<0)
        {
            Utils.showInfoDialog(PlayBidJackpotJodiGameActivity.this,"Bid Amount","Bid amount is greater than Wallet amount");
            return;
        }
        tvCurrentWalletAmount.setText(String.valueOf(currentWalletAmount));
        // reviewGameDialog is assigned below before show, so it is set by the time either button
        // can be tapped.
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                reviewGameDialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // submitGame only queues the request, so the dialog closes without waiting for the
                // server.
                submitGame();
                reviewGameDialog.dismiss();
            }
        });
        builder.setView(sheetView);
        RecyclerView rvSelectedGames = sheetView.findViewById(R.id.rvSelectedGames);
        rvSelectedGames.setLayoutManager(new LinearLayoutManager(this));
        rvSelectedGames.setAdapter(new SelectedGameAdapter1());
        reviewGameDialog = builder.create();
        reviewGameDialog.show();
    }



    /**
     * Posts the reviewed bids; on success it shows the server message and reopens this screen with
     * the same extras, which brings back a fresh list with empty points.
     */
    private void submitGame() {


        String  tag_json_obj = "login_req";
        String url = "https://bidserver.example/jackpot_api/getBidData";

        // Dismissed in both listeners, including after a JSON parse failure.
        final ProgressDialog pDialog= new ProgressDialog(this);
        pDialog.setMessage("Please wait while submitting game...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {


                        showToast(PlayBidJackpotJodiGameActivity.this, jsonObj.getString("message"));
                        // FLAG_ACTIVITY_CLEAR_TOP on this same class replaces the current
                        // instance, so the new one loads its rows again through getBazaarNumbers.
                        startActivity(new Intent(PlayBidJackpotJodiGameActivity.this, PlayBidJackpotJodiGameActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("gameName", gameName).putExtra("bazar", bazar));

                    } else {
                        Utils.showToast(PlayBidJackpotJodiGameActivity.this, "Failed to submit Game : "+jsonObj.getString("message"));
                    }


                } catch (JSONException e) {
                    // A malformed response shows the exception message; the progress dialog is
                    // still dismissed below.
                    Utils.showToast(PlayBidJackpotJodiGameActivity.this, e.getMessage());
                    e.printStackTrace();

                }

                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                Utils.showToast(PlayBidJackpotJodiGameActivity.this,"Error : "+error.getMessage());
                pDialog.dismiss();
            }
        }) {

            /**
             * Form parameters sent with the request
             * */
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it sends the request, so the values come from
                // selectedGamesWithPoints and amount as the last showReviewDialog call left them.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", Constants.USER_ID);
                params.put("gameType", "2");
                params.put("bazaarId", "1");
                params.put("bazaarTime", bazar.getId());

                // Bids are indexed from 0 in list order; example: the first row becomes
                // bids[0][ankId] with its parentId and bids[0][bidAmount] with its point.
                for (int i=0; i<selectedGamesWithPoints.size(); i++)
                {
                    params.put("bids["+i+"][ankId]", selectedGamesWithPoints.get(i).getParentId());
                    params.put("bids["+i+"][bidAmount]", selectedGamesWithPoints.get(i).getPoint());
                }

                params.put("total", String.valueOf(amount));
                // Only two bazaar names, compared ignoring case, also send the spinner's selected
                // date formatted as dd/MM/yyyy.
                if(bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games") || bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games night"))
                {
                    params.put("date", DateUtility.dateToString(((BidDate) spBidDate.getSelectedItem()).getDate(),"dd/MM/yyyy"));
                }

                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Shows selectedGames as editable rows; the entered points are kept in the game objects, not
     * in the recycled views.
     */
    class SelectedGameAdapter extends RecyclerView.Adapter<SelectedGameAdapter.SelectedGameVH> {

        @NonNull
        @Override
        public SelectedGameAdapter.SelectedGameVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each row uses the editable item layout, while SelectedGameAdapter1 uses the submit
            // layout.
            View view = getLayoutInflater().inflate(R.layout.item_play_bid_jackpot_jodi, viewGroup, false);
            return new SelectedGameVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedGameAdapter.SelectedGameVH vh, int i) {
            SelectedSingleDoublePanaGame selectedGame = selectedGames.get(i);

            vh.textViewDigit.setText(selectedGame.getOpen());
            // The old watcher must come off before setText, or setting this row's text on a
            // recycled view would write it into the game that was bound to the view before.
            vh.editTextPoints.removeTextChangedListener(vh.watcher);
            vh.editTextPoints.setText(selectedGame.getPoint());
            // The new watcher is stored on the holder so the next bind can remove it, and it
            // copies every edit into this row's game.
            vh.editTextPoints.addTextChangedListener(vh.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectedGame.setPoint(s.toString());
                }
            });
        }

        @Override
        public int getItemCount() {
            return selectedGames == null ? 0 : selectedGames.size();
        }

        class SelectedGameVH extends RecyclerView.ViewHolder {

            @BindView(R.id.textViewDigit)
            TextView textViewDigit;
            @BindView(R.id.editTextPoints)
            EditText editTextPoints;
            @BindView(R.id.textViewGameType)
            TextView textViewGameType;
            /**
             * The listener currently attached to editTextPoints, swapped on each bind.
             */
            TextWatcher watcher;


            public SelectedGameVH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Read-only rows for the review dialog, listing only the games that have points.
     */
    class SelectedGameAdapter1 extends RecyclerView.Adapter<SelectedGameAdapter1.SelectedGameVH> {

        @NonNull
        @Override
        public SelectedGameAdapter1.SelectedGameVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.item_play_bid_jackpot_jodi_submit, viewGroup, false);
            return new SelectedGameVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedGameAdapter1.SelectedGameVH vh, int i) {
            // Reads from the filtered list, so the rows match the bid count shown in the dialog.
            SelectedSingleDoublePanaGame selectedGame = selectedGamesWithPoints.get(i);

            vh.textViewDigit.setText(selectedGame.getOpen());
            vh.textViewPoints.setText(selectedGame.getPoint());
        }

        @Override
        public int getItemCount() {
            return selectedGamesWithPoints == null ? 0 : selectedGamesWithPoints.size();
        }

        class SelectedGameVH extends RecyclerView.ViewHolder {

            @BindView(R.id.textViewDigit)
            TextView textViewDigit;
            @BindView(R.id.textViewPoints)
            TextView textViewPoints;
            @BindView(R.id.textViewGameType)
            TextView textViewGameType;


            public SelectedGameVH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Removes its game from selectedGames, refreshes the list and takes that game's points off
     * totalGameAmount; the point must parse as an integer or parseInt throws
     * NumberFormatException.
     */
    class MyOnclickListener implements View.OnClickListener {
        SelectedSingleDoublePanaGame selectedGame;

        public MyOnclickListener(SelectedSingleDoublePanaGame selectedGame) {
            this.selectedGame = selectedGame;
        }

        @Override
        public void onClick(View v) {
            selectedGames.remove(selectedGame);
            selectedGameAdapter.notifyDataSetChanged();
            totalGameAmount = totalGameAmount - Integer.parseInt(selectedGame.getPoint());
        }
    }

    /**
     * Loads the numbers only when the form check passes and the wallet balance is above
     * totalGameAmount. Example with totalGameAmount 0: balance "50" loads, "0" returns early. A
     * balance that is not a number is ignored by the catch, and loading goes ahead.
     */
    private void addGames() {
        if (isFormValid()) {

            try {
                if (Integer.parseInt(Constants.WALLET_BALANCE) <= totalGameAmount) {
                    return;
                }
            } catch (NumberFormatException e) {

            }
            setSelectedDigit();
            getBazaarNumbers();
        }
    }

    /**
     * Shows msg in the custom toast layout, centred vertically, for the long duration.
     */
    public void showToast(Context context, String msg) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_custom_toast, findViewById(R.id.cardView));
        TextView text = layout.findViewById(R.id.textView);
        text.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    private void setSelectedDigit() {

    }

    /**
     * Returns true in every case after clearing errors, so addGames depends only on the wallet
     * check.
     */
    private boolean isFormValid() {
        resetError();
        return true;
    }

    private void resetError() {

    }


    /**
     * Fetches the user's balance and stores it in the shared Constants.WALLET_BALANCE that
     * addGames and showReviewDialog parse; a network error is only logged.
     */
    private void getWalletData() {
        String tag_json_obj="login_req";
        String url = "https://bidserver.example/user_api/getWallet";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        // The balance is taken from result.wallet as a string and stored without
                        // parsing.
                        JSONObject jsonObject = (JSONObject) jsonObj.get("result");
                        String balance = jsonObject.getString("wallet");

                        Constants.WALLET_BALANCE = balance;
                    } else {

                        // A deactivated user closes this screen; the message toast still shows.
                        if (jsonObj.getString("message").equals("User is deactivated")) {
                            finish();
                        }

                        Utils.showToast(PlayBidJackpotJodiGameActivity.this, "Message " + jsonObj.getString("message"));
                    }

                } catch (JSONException e) {
                    Utils.showToast(PlayBidJackpotJodiGameActivity.this, "Exception : " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
            }
        }) {

            /**
             * Form parameters sent with the request
             * */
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
    /**
     * On success replaces minBidAmount with the server's result.minBidAmount; any failure keeps
     * the current value, 10 by default.
     */
    private void  getMinBidAmount()
    {

        String  tag_json_obj = "login_req";
        String url = "https://bidserver.example/bid_api/getMinBidAmount";

        StringRequest strReq = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {

                        JSONObject jsonObject = jsonObj.getJSONObject("result");

                        minBidAmount= Integer.parseInt(jsonObject.getString("minBidAmount"));

                    } else {
                        Utils.showToast(PlayBidJackpotJodiGameActivity.this, "Message : " + jsonObj.getString("message"));
                    }

                } catch (JSONException e) {
                    Utils.showToast(PlayBidJackpotJodiGameActivity.this, "Exception :"+e.getMessage());
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
            }
        }) {

            /**
             * Form parameters sent with the request
             * */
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

    /**
     * Fills the date spinner from DateUtility.getNextWeekDays; submitGame reads the selected
     * BidDate only for the two date-bearing bazaars.
     */
    private void setDate() {

        List<BidDate> dates = DateUtility.getNextWeekDays(currentDate, 0);
        ArrayAdapter<BidDate> bidDateArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dates);
        spBidDate.setAdapter(bidDateArrayAdapter);
    }

    private void setupForm() {
    }

    /**
     * Requests the numbers for this bazaar, turns them into rows in selectedGames and then
     * attaches the list adapter. The branch follows gameId: ids 6 and 7 fill the open and close
     * ank lists, ids 1, 2 and 5 parse the number list, and the fallback also adds one row per ank
     * before the shared loop.
     */
    private void getBazaarNumbers() {

        String tag_json_obj = "login_req";
        String url = "https://bidserver.example/jackpot_api/get_game_number";

        // Shown while the numbers load and dismissed on every response path.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please while getting details...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        // result is read as text and parsed again as its own object.
                        JSONObject object = new JSONObject(jsonObj.getString("result"));
                        if (gameId == 6) {
                            isOpenTime=true;
                            openAnkList = JsonUtil.jsonToList(object.getString("openAnk"), Ank.class);
                            closeAnkList = JsonUtil.jsonToList(object.getString("closeAnk"), Ank.class);

                            ArrayAdapter ankAdapter = new ArrayAdapter(PlayBidJackpotJodiGameActivity.this, android.R.layout.simple_list_item_1, openAnkList);

                            ArrayAdapter closeAnkArrayAdapter = new ArrayAdapter(PlayBidJackpotJodiGameActivity.this, android.R.layout.simple_list_item_1, closeAnkList);



                        }
                        else if (gameId == 7) {
                            isOpenTime=true;
                            openAnkList = JsonUtil.jsonToList(object.getString("openAnk"), Ank.class);
                            closeAnkList = JsonUtil.jsonToList(object.getString("closeAnk"), Ank.class);

                            ArrayAdapter ankAdapter = new ArrayAdapter(PlayBidJackpotJodiGameActivity.this, android.R.layout.simple_list_item_1, openAnkList);

                            ArrayAdapter closeAnkArrayAdapter = new ArrayAdapter(PlayBidJackpotJodiGameActivity.this, android.R.layout.simple_list_item_1, closeAnkList);


                        }
                        else if(gameId == 2 || gameId == 5 || gameId == 1)
                        {
                            isOpenTime=true;
                            // With gameId 2 this branch runs: the number list is parsed here and
                            // the shared loop below turns it into rows.
                            singleDoublePanaList = JsonUtil.jsonToList(object.getString("number"), SingleDoublePana.class);
                            ArrayAdapter singleDoublePanaAdapter = new ArrayAdapter(PlayBidJackpotJodiGameActivity.this, android.R.layout.simple_list_item_1, singleDoublePanaList);
                        }
                        else
                        {
                            isOther=true;
                            singleDoublePanaList = JsonUtil.jsonToList(object.getString("number"), SingleDoublePana.class);
                            // Fallback branch: adds every ank of each number to ankList and one
                            // row per ank, showing the ank number with the number's singleNumberId
                            // as parentId.
                            for (SingleDoublePana item : singleDoublePanaList) {
                                ankList.addAll(item.getAnk());
                                ankSingleAnkId.add(item.getSingleNumberId());
                                selectedSingleNumberId=item.getSingleNumberId();
                                for (int i = 0; i < item.getAnk().size(); i++) {

                                    SelectedSingleDoublePanaGame selectedSingleDoublePanaGame = new SelectedSingleDoublePanaGame();
                                    selectedSingleDoublePanaGame.setId(1);

                                    selectedSingleDoublePanaGame.setOpen(item.getAnk().get(i).getNumber());
                                    selectedSingleDoublePanaGame.setParentId(item.getSingleNumberId());
                                    selectedSingleDoublePanaGame.setAnkId(item.getAnk().get(i).getNumberId());


                                    selectedGames.add(selectedSingleDoublePanaGame);
                                    selectedGameAdapter.notifyDataSetChanged();
                                }
                            }
                            ArrayAdapter ankAdapter = new ArrayAdapter(PlayBidJackpotJodiGameActivity.this, android.R.layout.simple_list_item_1, ankList);
                        }

                        // Runs after every branch, adding one row per entry of
                        // singleDoublePanaList with an empty point. parentId and ankId are set
                        // first to the number and then overwritten with singleNumberId, so the
                        // later value is what submitGame sends. Example: number "47" with
                        // singleNumberId "103" shows 47 and submits ankId 103.
                        for (int i = 0; i < singleDoublePanaList.size(); i++) {
                            SelectedSingleDoublePanaGame selectedSingleDoublePanaGame = new SelectedSingleDoublePanaGame();
                            selectedSingleDoublePanaGame.setId(1);

                            selectedSingleDoublePanaGame.setOpen(singleDoublePanaList.get(i).getNumber());
                            selectedSingleDoublePanaGame.setClose("Open");
                            selectedSingleDoublePanaGame.setPoint("");

                            selectedSingleDoublePanaGame.setParentId(singleDoublePanaList.get(i).getNumber());
                            selectedSingleDoublePanaGame.setAnkId(singleDoublePanaList.get(i).getNumber());

                            selectedSingleDoublePanaGame.setParentId(singleDoublePanaList.get(i).getSingleNumberId());
                            selectedSingleDoublePanaGame.setAnkId(singleDoublePanaList.get(i).getSingleNumberId());


                            selectedGames.add(selectedSingleDoublePanaGame);
                            selectedGameAdapter.notifyDataSetChanged();
                        }



                        // The adapter is attached only once the rows exist, on a successful
                        // response.
                        recyclerView.setLayoutManager(new LinearLayoutManager(PlayBidJackpotJodiGameActivity.this));
                        recyclerView.setAdapter(selectedGameAdapter);

                    } else {

                        // On failure each value in the error object is shown as its own toast.
                        JSONObject object = jsonObj.getJSONObject("error");

                        Iterator<String> keys = object.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = object.getString(key);
                            Utils.showToast(PlayBidJackpotJodiGameActivity.this, "Value  :" + value);
                        }


                    }

                    // Dismissed for both success and server failure; the catch below covers parse
                    // errors.
                    pDialog.dismiss();
                } catch (JSONException e) {
                    pDialog.dismiss();
                    Utils.showToast(PlayBidJackpotJodiGameActivity.this, "Exception : " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
                Utils.showToast(PlayBidJackpotJodiGameActivity.this, "Error : " + error.getMessage());
            }
        }) {

            /**
             * Form parameters sent with the request
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Asks for the numbers of game id 2 in this bazaar.
                params.put("gameId", "2");
                params.put("bazaarId", bazar.getId());
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Linear search by numberId; returns the first match, or null when none matches.
     */
    private Ank getSelectedAnk(List<Ank> ankList, String ankId) {
        for (Ank item : ankList) {
            if (ankId.equals(item.getNumberId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * True when any ank's number equals value; an empty list gives false.
     */
    public static boolean contains(List<Ank> list, String value) {
        for (Ank obj : list) {
            if (obj.getNumber().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any entry's number equals value; an empty list gives false.
     */
    public static boolean containsSingleDoublePana(List<SingleDoublePana> list, String value) {
        for (SingleDoublePana obj : list) {
            if (obj.getNumber().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
