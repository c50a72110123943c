/*
 * Lets the user build a list of bids for one bazaar and one game type, then review them and post
 * them as a single form. onCreate reads the "gameName" and "bazar" extras and maps the name to
 * gameId 1 to 7. It then starts the wallet, minimum-bid and number-list requests. Those responses
 * fill the shared lists, balance and minimum that addGames, isFormValid and setSelectedDigit read.
 * Each add resolves the typed text to server ids, appends a row to selectedGames and grows
 * totalGameAmount. Submit opens the review dialog, and its confirm button calls submitGame.
 */
package com.miratia.ffExchange.views.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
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

/**
 * The game type picks the input lengths, the suggestion lists and the shape of the posted bid
 * keys. Bids that are not yet submitted live only in selectedGames and totalGameAmount, so a
 * restart of the activity drops them.
 */
public class PlayBidMainGameActivity extends AppCompatActivity {
    @BindView(R.id.rvSelectedBid)
    RecyclerView rvSelectedBid;
    /**
     * Backs rvSelectedBid and reads selectedGames directly, so every add or remove must be
     * followed by notifyDataSetChanged.
     */
    SelectedGameAdapter selectedGameAdapter;

    /**
     * Comes from the launching intent and is passed back unchanged when the activity relaunches
     * itself after a successful submit.
     */
    String gameName;

    @BindView(R.id.etDigits)
    AppCompatAutoCompleteTextView etDigits;

    @BindView(R.id.etCloseDigits)
    AppCompatAutoCompleteTextView etCloseDigits;

    @BindView(R.id.etPoints)
    AppCompatAutoCompleteTextView etPoints;

    /**
     * Bids in the order they were added; a bid's position becomes the index i in the bids[i] form
     * keys.
     */
    private List<SelectedSingleDoublePanaGame> selectedGames;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.radioButtonOpen)
    RadioButton radioButtonOpen;

    @BindView(R.id.radioButtonClose)
    RadioButton radioButtonClose;

    @BindView(R.id.buttonAdd)
    Button buttonAdd;

    @BindView(R.id.spBidDate)
    AppCompatSpinner spBidDate;

    /**
     * Set from gameName in onCreate and stays 0 when the name matches none of the seven cases; it
     * is also sent as gameType and gameId to the server.
     */
    int gameId;

    @BindView(R.id.btnSubmitGame)
    Button btnSubmitGame;

    MenuItem menuItem;

    /**
     * Flat list of every Ank under all entries of singleDoublePanaList; getBazaarNumbers fills it
     * only for games 3 and 4, or when gameId is 0.
     */
    private List<Ank> ankList = new ArrayList(0);
    /**
     * Filled only for games 6 and 7, and replaced (not appended to) by each number-list response.
     */
    private List<Ank> openAnkList = new ArrayList(0);
    private List<Ank> closeAnkList = new ArrayList(0);
    /**
     * Number entries for games 1 to 5; for games 3 and 4 each entry also carries its nested Ank
     * list.
     */
    private List<SingleDoublePana> singleDoublePanaList = new ArrayList<>();

    BazaarList bazar;
    /**
     * Default floor for points until getMinBidAmount replaces it with the server value.
     */
    private Integer minBidAmount = 10;
    Date currentDate;
    private AlertDialog reviewGameDialog;
    /**
     * Running sum of the points of selectedGames: each add increases it, each remove decreases it,
     * and switching session resets it to 0.
     */
    Integer totalGameAmount = 0;

    @BindView(R.id.layoutSession)
    LinearLayout layoutSession;

    @BindView(R.id.layoutCloseDigit)
    LinearLayout layoutCloseDigit;

    @BindView(R.id.tvDigit)
    TextView tvDigit;

    @BindView(R.id.tvCloseDigit)
    TextView tvCloseDigit;

    /**
     * Static, so the wallet balance view in the toolbar can be reached without this instance; it
     * is filled from Constants.WALLET_BALANCE when the menu is built.
     */
    public static TextView textViewWalletBalance;
    LinearLayout linearLayoutWallet;


    /**
     * Result of the latest setSelectedDigit call, read by addGames and by the guard in
     * showReviewDialog. For games 1 to 5 it is an element of singleDoublePanaList, and a failed
     * lookup keeps the previous add's match. For games 6 and 7 it is a fresh object holding only
     * the open and close ids.
     */
    private SingleDoublePana selectedCloseDigit;
    /**
     * Binds views, starts the three server requests and sets up the form for the game chosen by
     * the launching screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_bid_main_game);
        ButterKnife.bind(this);
        currentDate = new Date();

        gameName = getIntent().getStringExtra("gameName");
        bazar = (BazaarList)getIntent().getSerializableExtra("bazar");
        // Any exception from building the title, for example a missing bazar extra, is swallowed
        // and the default title stays.
        try {
            setTitle(bazar.getBazaarName() + " (" + gameName +")");
        } catch (Exception e) {

        }

        rvSelectedBid.setLayoutManager(new LinearLayoutManager(this));
        selectedGameAdapter = new SelectedGameAdapter();
        rvSelectedBid.setAdapter(selectedGameAdapter);

        // Example: "Half Sangam" gives gameId 6, which later selects the open/close suggestion
        // lists and the openAnkId/closeAnkId bid keys.
        switch (gameName) {
            case "Single Digit":
                gameId = 1;
                break;
            case "Jodi Digit":
                gameId = 2;
                break;
            case "Single Panna":
                gameId = 3;
                break;
            case "Double Panna":
                gameId = 4;
                break;
            case "Triple Panna":
                gameId = 5;
                break;
            case "Half Sangam":
                gameId = 6;
                break;
            case "Full Sangam":
                gameId = 7;
                break;
        }

        selectedGames = new ArrayList<>(0);

        // Fires on both check and uncheck of the open button, so it runs on every switch between
        // the Open and Close sessions. It empties the bid list and total because all rows share
        // the session shown by the radio group.
        radioButtonOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectedGames.removeAll(selectedGames);
                totalGameAmount = 0;
                selectedGameAdapter.notifyDataSetChanged();
                btnSubmitGame.setVisibility(View.GONE);
                // Half sangam swaps which list feeds each field. In the open session the first
                // field takes a single digit from openAnkList and the second a 3-character pana
                // from closeAnkList; the close session reverses both the lists and the lengths.
                if (gameId == 6) {
                    selectedGames.removeAll(selectedGames);
                    selectedGameAdapter.notifyDataSetChanged();
                    etDigits.setText("");
                    etCloseDigits.setText("");

                    if (isChecked) {
                        tvDigit.setText("Open Digit");
                        tvCloseDigit.setText("Close Pana");

                        //create adapter for open ank
                        ArrayAdapter<Ank>  adapter= new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                android.R.layout.simple_list_item_1, openAnkList);
                        etDigits.setThreshold(0);
                        etDigits.setAdapter(adapter);
                        Utils.setMaxtLength(1, etDigits);

                        ArrayAdapter<Ank>  closeAnkAdapter = new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                android.R.layout.simple_list_item_1, closeAnkList);
                        etCloseDigits.setThreshold(0);
                        etCloseDigits.setAdapter(closeAnkAdapter);
                        Utils.setMaxtLength(3, etCloseDigits);
                    } else {
                        tvDigit.setText("Open Pana");
                        tvCloseDigit.setText("Close Digit");

                        ArrayAdapter<Ank>  adapter= new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                android.R.layout.simple_list_item_1, closeAnkList);
                        etDigits.setThreshold(0);
                        etDigits.setAdapter(adapter);
                        Utils.setMaxtLength(3, etDigits);

                        ArrayAdapter<Ank>  closeAnkAdapter = new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                android.R.layout.simple_list_item_1, openAnkList);
                        etCloseDigits.setThreshold(0);
                        etCloseDigits.setAdapter(closeAnkAdapter);
                        Utils.setMaxtLength(1, etCloseDigits);
                    }
                } else {
                    switch (gameId) {
                        case 1:

                            break;
                    }
                }

            }
        });

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addGames();
            }
        });

        btnSubmitGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });

        // All three requests run asynchronously, so setDate and setupForm finish before any
        // response arrives. Until the number list loads, every membership check in isFormValid
        // fails on the empty lists.
        getWalletData();
        getMinBidAmount();
        setDate();
        setupForm();
    }

    /**
     * Nothing is posted here; the review dialog's confirm button is what calls submitGame.
     */
    private void submitForm() {
        showReviewDialog();
    }

    /**
     * Shows the cached balance at the time the menu is built; getWalletData changes only the
     * cached value in Constants, not this view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main1, menu);
        menuItem = menu.findItem(R.id.action_wallet);
        View actionView = menuItem.getActionView();
        if (actionView != null) {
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
     * Builds the summary dialog and returns without showing it if no digit has been resolved yet
     * or if the total is more than the wallet balance.
     */
    private void showReviewDialog() {

        // Null only before the first successful lookup, because addGames keeps the last resolved
        // value even after rows are removed.
        if(selectedCloseDigit == null){
            Toast.makeText(this, "Enter Digit is not available, please check entered digit", Toast.LENGTH_LONG).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sangam_game_sheet, null, false);

        TextView tvTitle = sheetView.findViewById(R.id.tvTitle);
        TextView tvCloseTitle = sheetView.findViewById(R.id.tvCloseTitle);
        TextView tvOpenTitle = sheetView.findViewById(R.id.tvOpenTitle);

        //Check game type
        if (gameId == 6 || gameId == 7) {
            tvCloseTitle.setVisibility(View.VISIBLE);
        } else {
            tvCloseTitle.setVisibility(View.GONE);
            tvOpenTitle.setText("Digit");

        }

        tvTitle.setText(bazar.getBazaarName());


        TextView tvTotalBids = sheetView.findViewById(R.id.tvTotalBids);
        TextView tvTotalBidAmount = sheetView.findViewById(R.id.tvTotalBidAmount);
        TextView tvWalletBeforeDeduction = sheetView.findViewById(R.id.tvWalletBeforeDeduction);
        TextView tvCurrentWalletAmount = sheetView.findViewById(R.id.tvCurrentWalletAmount);
        Button btnSubmit = sheetView.findViewById(R.id.btnSubmit);
        Button btnCancel = sheetView.findViewById(R.id.btnCancel);
        tvTotalBids.setText(String.valueOf(selectedGames.size()));
        tvTotalBidAmount.setText("" + totalGameAmount);
        tvWalletBeforeDeduction.setText(Constants.WALLET_BALANCE);

        // Example: balance "500" with total 600 gives -100, so an info dialog appears and the
        // review dialog is never shown. A total of exactly 500 gives 0 and is allowed.
        int currentWalletAmount = Integer.parseInt(Constants.WALLET_BALANCE) - totalGameAmount;
        if (currentWalletAmount < 0) {
            Utils.showInfoDialog(PlayBidMainGameActivity.this, "Bid Amount", "Bid amount is greater than Wallet amount");
            return;
        } else {
            tvCurrentWalletAmount.setText(currentWalletAmount+"");
        }


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewGameDialog.dismiss();
            }
        });

        // Hiding both submit buttons before the request stops a second tap from posting the same
        // bids again; the failure paths in submitGame show btnSubmitGame again.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSubmit.setVisibility(View.GONE);
                btnSubmitGame.setVisibility(View.GONE);
                reviewGameDialog.dismiss();
                submitGame();
            }
        });

        builder.setView(sheetView);

        RecyclerView rvSelectedGames  = sheetView.findViewById(R.id.rvSelectedGames);
        rvSelectedGames.setLayoutManager(new LinearLayoutManager(this));
        // A second adapter instance that reads the same selectedGames list, so the dialog shows
        // exactly the rows on the main screen.
        rvSelectedGames.setAdapter(new SelectedGameAdapter());


        reviewGameDialog = builder.create();
        reviewGameDialog.show();
    }

    /**
     * Posts every bid as form fields through the shared Volley queue while a progress dialog is
     * shown. Each listener path dismisses the dialog. On success the activity relaunches with
     * CLEAR_TOP and the same extras, which resets the form and empties the bid list.
     */
    private void submitGame() {
        String tag_json_obj = "login_req";
        String url = "https://games-server.example/bid_api/getBidData";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait while submitting game...");
        pDialog.show();
        StringRequest strReq = new
                StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String status = jsonObj.getString("status");
                            if (Utils.isSuccess(status)){
                                showToast(PlayBidMainGameActivity.this, jsonObj.getString("message") );
                                PlayBidMainGameActivity.this.startActivity(new Intent(PlayBidMainGameActivity.this,
                                        PlayBidMainGameActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .putExtra("gameName", gameName).putExtra("bazar", bazar));
                            } else {
                                Utils.showToast(PlayBidMainGameActivity.this, "Failed to submit Game : " +
                                        jsonObj.getString("message"));
                                btnSubmitGame.setVisibility(View.VISIBLE);
                            }
                        } catch (final JSONException e) {
                            Utils.showToast(PlayBidMainGameActivity.this, e.getMessage());
                            btnSubmitGame.setVisibility(View.VISIBLE);
                            e.printStackTrace();
                        }
                        pDialog.dismiss();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                btnSubmitGame.setVisibility(View.VISIBLE);
                pDialog.dismiss();
            }
        }) {

            // Volley calls this while building the request body, so it reads the radio buttons and
            // selectedGames at send time rather than at click time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", Constants.USER_ID);
                params.put("gameType", gameId +"");
                params.put("bazaarId", bazar.getId());
                String bazaarTime = "";
                // "1" for the open session, "2" for close, and empty if neither button is checked.
                if (radioButtonOpen.isChecked()) {
                    bazaarTime = "1";
                } else if (radioButtonClose.isChecked()) {
                    bazaarTime = "2";
                }
                params.put("bazaarTime", bazaarTime);

                //check game type

                if (gameId == 1 || gameId == 2 || gameId == 5) {
                    for (int i = 0; i < selectedGames.size(); i++) {
                        params.put("bids[" + i + "][ankId]", selectedGames.get(i).getParentId());
                        params.put("bids[" + i + "][bidAmount]", selectedGames.get(i).getPoint());
                    }
                } else if (gameId == 3 || gameId == 4) {
                    for (int i = 0; i < selectedGames.size(); i++) {
                        params.put("bids[" + i + "][ankId]", selectedGames.get(i).getParentId());
                        params.put("bids[" + i + "][ankDtata][" +i+ "][panaId]", selectedGames.get(i).getAnkId());
                        params.put("bids[" + i + "][ankDtata][" +i+ "][bidAmount]", selectedGames.get(i).getPoint());
                    }

                } else if (gameId == 6) {
                    // The status field repeats the session choice, because for half sangam the
                    // open and close ids swap meaning with the session.
                    if (radioButtonOpen.isChecked()) {
                        params.put("status", "1");
                    } else {
                        params.put("status", "2");
                    }
                    for (int i = 0; i < selectedGames.size(); i++) {
                        params.put("bids[" + i + "][openAnkId]", selectedGames.get(i).getAnkId());
                        params.put("bids[" + i + "][closeAnkId]", selectedGames.get(i).getCloseAnkId());
                        params.put("bids[" + i + "][bidAmount]", selectedGames.get(i).getPoint());
                    }
                } else if (gameId == 7) {
                    for (int i = 0; i < selectedGames.size(); i++) {
                        params.put("bids[" + i + "][openAnkId]", selectedGames.get(i).getAnkId());
                        params.put("bids[" + i + "][closeAnkId]", selectedGames.get(i).getCloseAnkId());
                        params.put("bids[" + i + "][bidAmount]", selectedGames.get(i).getPoint());
                    }
                }

                params.put("total", String.valueOf(totalGameAmount));

                // Only for these two bazaar names, compared ignoring case, is the date chosen in
                // the spinner sent, formatted as day/month/year with slashes.
                if (bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games") ||
                        bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games night")){
                    BidDate bidDate = (BidDate)spBidDate.getSelectedItem();
                    params.put("date", DateUtility.dateToString(bidDate.getDate(), "dd/MM/yyyy"));
                }

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Inflates the custom toast layout and shows it centered vertically for the long duration; it
     * is used for the success message.
     */
    public void showToast(Context context, String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_custom_toast,
                findViewById(R.id.cardView));
        TextView text = layout.findViewById(R.id.textView);
        text.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * The steps run in order: field validation, then the wallet check, then the lookup of server
     * ids, and the row is appended only if all three pass.
     */
    private void addGames() {

        if(isFormValid()) {
            try {
                // The check uses the total before adding the new points. Example: balance 100 with
                // a total already at 100 is refused, and balance 100 with a total of 90 lets a bid
                // of 50 through.
                if (Integer.parseInt(Constants.WALLET_BALANCE) <= totalGameAmount) {
                    etPoints.setError("Wallet amount doesn't has sufficient amount.");
                    return;
                }
            }catch (NumberFormatException e) {
                etPoints.setError("Wallet amount doesn't has sufficient amount.");
                return;
            }



            //check entered digit

            setSelectedDigit();

            // The && binds tighter than ||: the add fails when nothing was resolved, or when a
            // sangam game found no id for the close field.
            if(selectedCloseDigit == null || (gameId == 6 || gameId == 7) && selectedCloseDigit.getSelectedCloseAnkId() == null){
                Toast.makeText(this, "Enter Digit is not available, please check entered digit"
                        , Toast.LENGTH_LONG).show();
                return;
            }
            rvSelectedBid.setVisibility(View.VISIBLE);
            btnSubmitGame.setVisibility(View.VISIBLE);
            SelectedSingleDoublePanaGame selectedGame = new SelectedSingleDoublePanaGame();
            // Every row gets id 1. The open field keeps the raw typed text, and the close field
            // holds the session label, not a digit.
            selectedGame.setId(1);
            selectedGame.setOpen(etDigits.getText().toString());
            selectedGame.setClose(radioButtonOpen.isChecked() ? "Open" : "Close");
            selectedGame.setPoint(etPoints.getText().toString());

            // Sangam rows store the open and close ids, which onBindViewHolder maps back to
            // numbers. Other games store the parent id and, for panna games, the chosen Ank id set
            // by setSelectedDigit.
            if (gameId == 6 || gameId == 7) {
                selectedGame.setParentId(selectedCloseDigit.getSingleNumberId());

                selectedGame.setAnkId(selectedCloseDigit.getSelectedOpenAnkId());
                selectedGame.setCloseAnkId(selectedCloseDigit.getSelectedCloseAnkId());
            } else {
                selectedGame.setParentId(selectedCloseDigit.getSingleNumberId());
                selectedGame.setAnkId(selectedCloseDigit.getSelectedAnkId());
            }



            selectedGames.add(selectedGame);

            etDigits.setText("");
            etPoints.setText("");

            selectedGameAdapter.notifyDataSetChanged();

            // The points text already passed isFormValid, which parsed it for the minimum check.
            totalGameAmount += Integer.parseInt(selectedGame.getPoint());

            if (gameId == 6 || gameId == 7) {
                etCloseDigits.setText("");
            }
        }
    }

    /**
     * Turns the typed text into server ids by searching the lists loaded by getBazaarNumbers, and
     * leaves the result in selectedCloseDigit. Each game id runs exactly one of the blocks below.
     */
    private void setSelectedDigit() {

        // Games 1, 2 and 5 compare the typed text with each entry's own number, and the first
        // exact match wins.
        if (gameId == 1) {
            for (SingleDoublePana single : singleDoublePanaList) {
                if (single.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit = single;
                    break;
                }
            }
        }



        if (gameId == 2) {
            for (SingleDoublePana single : singleDoublePanaList) {
                if (single.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit = single;
                    break;
                }
            }
        }


        if (gameId == 5) {
            for (SingleDoublePana single : singleDoublePanaList) {
                if (single.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit = single;
                    break;
                }
            }
        }


        // Panna games search the nested Ank lists and record the matched Ank id on its owning
        // entry. The break ends only the inner scan, so the outer loop goes on through the
        // remaining entries.
        if (gameId == 3) {
            for (SingleDoublePana single : singleDoublePanaList) {
                for (Ank ank : single.getAnk()) {
                    if (ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit = single;
                        single.setSelectedAnkId(ank.getNumberId());
                        break;
                    }
                }
            }
        }


        if (gameId == 4) {
            for (SingleDoublePana single : singleDoublePanaList) {
                for (Ank ank : single.getAnk()) {
                    if (ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit = single;
                        single.setSelectedAnkId(ank.getNumberId());
                        break;
                    }
                }
            }
        }

        // A fresh object is made on each call, so ids from a previous add never carry over. An
        // unmatched field leaves its id unset, which the guard in addGames catches for the close
        // id.
        if (gameId == 6) {
            selectedCloseDigit = new SingleDoublePana();
            if (radioButtonOpen.isChecked()) {
                for (Ank ank : openAnkList) {
                    if (ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit.setSelectedOpenAnkId(ank.getNumberId());
                        break;
                    }
                }

                for (Ank ank : closeAnkList) {
                    if (ank.getNumber().equals(etCloseDigits.getText().toString())) {
                        selectedCloseDigit.setSelectedCloseAnkId(ank.getNumberId());
                        break;
                    }
                }
            } else if (radioButtonClose.isChecked()) {
                for (Ank ank : closeAnkList) {
                    if (ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit.setSelectedOpenAnkId(ank.getNumberId());
                        break;
                    }
                }

                for (Ank ank : openAnkList) {
                    if (ank.getNumber().equals(etCloseDigits.getText().toString())) {
                        selectedCloseDigit.setSelectedCloseAnkId(ank.getNumberId());
                        break;
                    }
                }
            }

            singleDoublePanaList.add(selectedCloseDigit);

        }

        // Full sangam has no session choice: the first field always searches openAnkList and the
        // second always searches closeAnkList.
        if (gameId == 7) {
            selectedCloseDigit = new SingleDoublePana();
            for (Ank ank : openAnkList) {
                if (ank.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit.setSelectedOpenAnkId(ank.getNumberId());
                    break;
                }
            }

            for (Ank ank : closeAnkList) {
                if (ank.getNumber().equals(etCloseDigits.getText().toString())) {
                    selectedCloseDigit.setSelectedCloseAnkId(ank.getNumberId());
                    break ;
                }
            }
        }


    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field shows an error.
     * A later setError on the same field replaces an earlier message.
     */
    private boolean isFormValid(){

        boolean status = true;
        resetError();

        //Numbers validation

        if (gameId == 2) {
            if (etDigits.getText().length() < 1) {
                status = false;
                etDigits.setError("Please enter valid digits");
            }
        }

        if (gameId == 2) {
            if (etDigits.getText().length() < 2) {
                status = false;
                etDigits.setError("Please enter valid digits");
            }
        }

        // Games 3, 4 and 5 all need three characters, matching the max length set in setupForm.
        if (gameId == 3) {
            if (etDigits.getText().length() < 3) {
                status = false;
                etDigits.setError("Please enter valid digits");
            }
        }

        if (gameId == 4) {
            if (etDigits.getText().length() < 3) {
                status = false;
                etDigits.setError("Please enter valid digits");
            }
        }
        if (gameId == 5) {
            if (etDigits.getText().length() < 3) {
                status = false;
                etDigits.setError("Please enter valid digits");
            }
        }

        // The required lengths follow the session swap. Open needs a 1-character digit and a
        // 3-character pana; close needs a 3-character pana first and a 1-character digit second.
        if (gameId == 6) {
            if (radioButtonOpen.isChecked() ) {
                if (etDigits.getText().length() < 1) {
                    status = false;
                    etDigits.setError("Please enter valid digits");
                }

                if (etCloseDigits.getText().length() < 3) {
                    status = false;
                    etCloseDigits.setError("Please enter valid digits");
                }
            } else {
                if (etCloseDigits.getText().length() < 1) {
                    status = false;
                    etCloseDigits.setError("Please enter valid digits");
                }

                if (etDigits.getText().length() < 3) {
                    status = false;
                    etDigits.setError("Please enter valid digits");
                }
            }
        }

        if (gameId == 7) {
            if (etDigits.getText().length() < 1) {
                status = false;
                etDigits.setError("Please enter valid digits");
            }

            if (etCloseDigits.getText().length() < 3) {
                status = false;
                etCloseDigits.setError("Please enter valid digits");
            }
        }

        if (etPoints.getText().length() < 1) {
            status = false;
            etPoints.setError("Required");
        }

        // Only the first field is checked against a list here. The second sangam field is checked
        // later, when setSelectedDigit fails to find a close id.
        if (gameId == 6) {
            if (radioButtonOpen.isChecked() && !contains(openAnkList, etDigits.getText().toString())) {

                status = false;
                etDigits.setError("Please select digit from selection list");
            } else if (radioButtonClose.isChecked() && !contains(closeAnkList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list.");
            }
        } else if (gameId == 7) {
            if (radioButtonOpen.isChecked() && !contains(openAnkList, etDigits.getText().toString())) {

                status = false;
                etDigits.setError("Please select digit from selection list.");
            } else if (radioButtonClose.isChecked() && !contains(closeAnkList, etDigits.getText().toString())) {

                status = false;
                etDigits.setError("Please select digit from selection list.");
            }
        } else if (gameId == 2 || gameId == 5 || gameId == 1) {
            if (!containsSingleDoublePana(singleDoublePanaList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list.");
            }
        } else {
            if (!contains(ankList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list.");
            }
        }



        // Example: with minBidAmount 10, points "5" fails and "10" passes.
        if (!etPoints.getText().toString().equals("")) {
            if (Integer.parseInt(etPoints.getText().toString()) < minBidAmount) {
                status = false;
                etPoints.setError("Minimum bid amount is " + minBidAmount);
            }
        }

        return status;
    }


    private void resetError() {
        etDigits.setError(null);
        etCloseDigits.setError(null);
        etPoints.setError(null);
    }


    /**
     * Posts the user id and, on success, stores the wallet string in Constants.WALLET_BALANCE for
     * addGames and the review dialog. Network errors are only logged.
     */
    private void getWalletData() {
        String tag_json_obj = "login_req";
        String url = "https://games-server.example/user_api/getWallet";
        StringRequest strReq = new
                StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String status = jsonObj.getString("status");
                            if (Utils.isSuccess(status)) {
                                JSONObject jsonObject = (JSONObject)jsonObj.get("result");
                                String wallet = jsonObject.getString("wallet");
                                Constants.WALLET_BALANCE = wallet;
                            } else {
                                // A deactivated user closes this screen; the toast after it is
                                // still shown.
                                if (jsonObj.getString("message").equals("User is deactivated")) {
                                    finish();
                                }
                                Utils.showToast(PlayBidMainGameActivity.this, "Message " + jsonObj.getString("message"));
                            }
                        } catch (final JSONException e) {
                            Utils.showToast(PlayBidMainGameActivity.this, "Exception : " +e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
            }
        }){

            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", Constants.USER_ID);
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * On success, replaces the default minimum of 10 with the server value; on any failure the
     * default stays.
     */
    private void getMinBidAmount() {
        String tag_json_obj = "login_req";
        String url = "https://games-server.example/bid_api/getMinBidAmount";
        StringRequest strReq = new
                StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String status = jsonObj.getString("status");
                            if (Utils.isSuccess(status)) {
                                JSONObject result = jsonObj.getJSONObject("result");
                                minBidAmount = Integer.parseInt(result.getString("minBidAmount"));

                            } else {
                                Utils.showToast(PlayBidMainGameActivity.this, "Message : " + jsonObj.getString("message"));
                            }
                        } catch (final JSONException e) {
                            Utils.showToast(PlayBidMainGameActivity.this, "Exception :" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
            }
        }){

            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", Constants.USER_ID);
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Fills the date spinner from DateUtility starting at the current date with offset 0.
     * submitGame reads the selected date only for two specific bazaars.
     */
    private void setDate() {
        List<BidDate> dates = DateUtility.getNextWeekDays(currentDate, 0);
        ArrayAdapter<BidDate> adapter = new ArrayAdapter<BidDate>(this, android.R.layout.simple_list_item_1, dates);
        spBidDate.setAdapter(adapter);
    }

    /**
     * Starts the number-list request first, then sets field lengths and visibility. The request is
     * asynchronous, so these settings apply before its response arrives. Jodi and full sangam hide
     * the session choice.
     */
    private void setupForm() {
        getBazaarNumbers();
        if (gameId == 1) {
            Utils.setMaxtLength(1, etDigits);
        } else if (gameId == 2) {
            findViewById(R.id.layoutSession).setVisibility(View.GONE);
            Utils.setMaxtLength(2, etDigits);
        } else if (gameId == 3 || gameId == 4 || gameId == 5) {
            Utils.setMaxtLength(3, etDigits);
        } else if (gameId == 6) {
            tvDigit.setText("Open Digit");
            tvCloseDigit.setText("Close Pana");
            layoutCloseDigit.setVisibility(View.VISIBLE);
        } else if (gameId == 7) {
            findViewById(R.id.layoutSession).setVisibility(View.GONE);
            tvDigit.setText("Open Pana");
            tvCloseDigit.setText("Close Pana");
            layoutCloseDigit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the selectable numbers for this game and bazaar, fills the matching list fields and
     * attaches them to the input fields as suggestions. Threshold 0 lets suggestions appear with
     * little or no typed text.
     */
    private void getBazaarNumbers() {
        String tag_json_obj = "login_req";
        String url = "https://games-server.example/game_api/get_game_number";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please while getting details...");
        pDialog.show();
        StringRequest strReq = new
                StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String status = jsonObj.getString("status");
                            if (Utils.isSuccess(status)){

                                // The "result" value is read as a string and parsed again as its
                                // own JSON object.
                                JSONObject result = new JSONObject(jsonObj.getString("result"));
                                if (gameId == 6) {
                                    openAnkList = JsonUtil.jsonToList(result.getString("openAnk"), Ank.class);
                                    closeAnkList = JsonUtil.jsonToList(result.getString("closeAnk"), Ank.class);
                                    tvDigit.setText("Open Digit");
                                    tvCloseDigit.setText("Close Pana");
                                    //create adapter for open ank
                                    ArrayAdapter<Ank>  adapter= new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                            android.R.layout.simple_list_item_1, openAnkList);
                                    etDigits.setThreshold(0);
                                    etDigits.setAdapter(adapter);
                                    Utils.setMaxtLength(1, etDigits);

                                    ArrayAdapter<Ank>  closeAnkAdapter = new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                            android.R.layout.simple_list_item_1, closeAnkList);
                                    etCloseDigits.setThreshold(0);
                                    etCloseDigits.setAdapter(closeAnkAdapter);
                                    Utils.setMaxtLength(3, etCloseDigits);

                                } else if (gameId == 7) {
                                    openAnkList = JsonUtil.jsonToList(result.getString("openAnk"), Ank.class);
                                    closeAnkList = JsonUtil.jsonToList(result.getString("closeAnk"), Ank.class);
                                    //create adapter for open ank
                                    ArrayAdapter<Ank>  adapter= new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                            android.R.layout.simple_list_item_1, openAnkList);
                                    etDigits.setThreshold(0);
                                    etDigits.setAdapter(adapter);
                                    Utils.setMaxtLength(3, etDigits);

                                    ArrayAdapter<Ank>  closeAnkAdapter = new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                            android.R.layout.simple_list_item_1, closeAnkList);
                                    etCloseDigits.setThreshold(0);
                                    etCloseDigits.setAdapter(closeAnkAdapter);
                                    Utils.setMaxtLength(3, etCloseDigits);

                                } else if (gameId == 2 || gameId == 5 || gameId == 1) {

                                    singleDoublePanaList = JsonUtil.jsonToList(result.getString("number"), SingleDoublePana.class);
                                    ArrayAdapter<SingleDoublePana>  adapter= new ArrayAdapter<SingleDoublePana>(PlayBidMainGameActivity.this,
                                            android.R.layout.simple_list_item_1, singleDoublePanaList);
                                    etDigits.setThreshold(0);
                                    etDigits.setAdapter(adapter);
                                } else {
                                    // Panna games flatten every entry's Ank list into ankList,
                                    // which is appended to rather than replaced, and offer those
                                    // Anks as suggestions.
                                    singleDoublePanaList = JsonUtil.jsonToList(result.getString("number"), SingleDoublePana.class);
                                    for (SingleDoublePana single : singleDoublePanaList) {
                                        ankList.addAll(single.getAnk());
                                    }


                                    ArrayAdapter<Ank> adapter = new ArrayAdapter<Ank>(PlayBidMainGameActivity.this,
                                        android.R.layout.simple_list_item_1, ankList);
                                    etDigits.setThreshold(0);
                                    etDigits.setAdapter(adapter);
                                }

                            } else {
                                // On a failure status, one toast is shown for each value in the
                                // "error" object.
                                JSONObject object = jsonObj.getJSONObject("error");
                                Iterator<String> keys = object.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    String value = object.getString(key);
                                    Utils.showToast(PlayBidMainGameActivity.this, "Value  :" + value);
                                }
                            }
                            pDialog.dismiss();
                        } catch (final JSONException e) {
                            pDialog.dismiss();
                            Utils.showToast(PlayBidMainGameActivity.this, "Exception : " +e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
            }
        }){

            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("gameId", gameId +"");
                params.put("bazaarId", bazar.getId());
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Shared by the main list and the review dialog. Each row reads selectedGames and the current
     * radio state at bind time.
     */
    class SelectedGameAdapter extends RecyclerView.Adapter<SelectedGameAdapter.SelectedGameVH> {

        /**
         * Every game uses the sangam row layout; the view holder hides the close column for games
         * other than 6 and 7.
         */
        @Override
        public SelectedGameVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.layout_half_full_sangam_game_row
                    , parent, false);
            return new SelectedGameVH(view);
        }

        @Override
        public void onBindViewHolder(SelectedGameVH holder, int position) {
            SelectedSingleDoublePanaGame selectedGame = selectedGames.get(position);
            // Sangam rows hold ids, so they are mapped back to numbers using the same lists the
            // lookup used. For half sangam the pairing follows the current session, which stays
            // consistent because a session switch empties the list.
            if (gameId == 6 || gameId == 7) {
                if (gameId == 6) {
                    if (radioButtonOpen.isChecked()) {
                        holder.tvOpen.setText(getSelectedAnk(openAnkList, selectedGame.getAnkId()).getNumber());
                        holder.tvClose.setText(getSelectedAnk(closeAnkList, selectedGame.getCloseAnkId()).getNumber());
                    } else {
                        holder.tvOpen.setText(getSelectedAnk(closeAnkList, selectedGame.getAnkId()).getNumber());
                        holder.tvClose.setText(getSelectedAnk(openAnkList, selectedGame.getCloseAnkId()).getNumber());
                    }
                } else {
                    holder.tvOpen.setText(getSelectedAnk(openAnkList, selectedGame.getAnkId()).getNumber());
                    holder.tvClose.setText(getSelectedAnk(closeAnkList, selectedGame.getCloseAnkId()).getNumber());
                }
            } else {
                holder.tvOpen.setText(selectedGame.getOpen());
            }
            holder.tvPoint.setText(selectedGame.getPoint());

            // The label comes from the current radio state, not the stored close field.
            if (radioButtonOpen.isChecked()) {
                holder.tvGameType.setText("open");
            } else if (radioButtonClose.isChecked()) {
                holder.tvGameType.setText("close");
            }

            // A new listener is set on each bind, so the remove button always acts on the row
            // currently shown in this holder.
            holder.ivRemove.setOnClickListener(new MyOnclickListener(selectedGame));
        }

        @Override
        public int getItemCount() {

            return selectedGames == null ? 0 : selectedGames.size();
        }

        class SelectedGameVH extends RecyclerView.ViewHolder {
            public TextView tvOpen, tvClose, tvPoint;
            public ImageView ivRemove;
            public TextView tvGameType;
            public SelectedGameVH(View itemView) {
                super(itemView);
                tvOpen = itemView.findViewById(R.id.tvOpen);
                tvPoint = itemView.findViewById(R.id.tvPoint);
                tvClose = itemView.findViewById(R.id.tvClose);

                ivRemove = itemView.findViewById(R.id.ivRemove);
                if (gameId == 6 || gameId == 7) {
                    tvClose.setVisibility(View.VISIBLE);
                } else {
                    tvClose.setVisibility(View.GONE);
                }

                tvGameType = itemView.findViewById(R.id.tvGameType);
            }
        }
    }

    /**
     * Linear search by id that returns null when nothing matches; ankId must not be null, because
     * equals is called on it.
     */
    private Ank getSelectedAnk(List<Ank> ankList, String ankId) {
        Ank selectedAnk = null;
        for(Ank ank : ankList) {
            if (ankId.equals(ank.getNumberId())) {
                selectedAnk = ank;
                break;
            }
        }

        return selectedAnk;
    }

    /**
     * Exact string match, so "05" and "5" are different numbers; returns false for an empty list.
     */
    public static boolean contains(List<Ank> list, String number) {
        for (Ank item : list) {
            if (item.getNumber().equals(number)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsSingleDoublePana(List<SingleDoublePana> list, String number) {
        for (SingleDoublePana item : list) {
            if (item.getNumber().equals(number)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes one row and keeps the total and the visibility of the list and submit button in step
     * with what is left.
     */
    class MyOnclickListener implements View.OnClickListener {
        SelectedSingleDoublePanaGame selectedGame;
        public MyOnclickListener(SelectedSingleDoublePanaGame selectedGame) {
            this.selectedGame = selectedGame;
        }

        @Override
        public void onClick(View v) {
            // List.remove(Object) removes the first element equal to this row's object.
            selectedGames.remove(selectedGame);
            selectedGameAdapter.notifyDataSetChanged();
            totalGameAmount -= Integer.parseInt(selectedGame.getPoint());
            // When the last row goes, the submit button and list are hidden, as they were before
            // the first add.
            if (selectedGames.isEmpty()) {
                btnSubmitGame.setVisibility(View.GONE);
                rvSelectedBid.setVisibility(View.GONE);
            }

        }
    }
}
