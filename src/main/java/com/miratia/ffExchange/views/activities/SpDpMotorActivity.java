/*
 * Activity for placing "SP Motor" and "DP Motor" bids on a bazaar. The user types a number and
 * points, and Add checks the form and the wallet. The number is then posted to a combination
 * endpoint, and each returned pana becomes a row in selectedGames, shown by SelectedGameAdapter.
 * Submit opens a review dialog that totals the points against the shared Constants.WALLET_BALANCE,
 * and confirming posts every row in one form request. gameId, chosen from the "gameName" extra,
 * picks the branch taken in form setup, validation, digit lookup, response parsing and row
 * binding. The Open/Close radio choice sets the session sent with the bids.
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
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.Ank;
import com.miratia.ffExchange.models.BazaarList;
import com.miratia.ffExchange.models.BidDate;
import com.miratia.ffExchange.models.ModelSpDpNumber;
import com.miratia.ffExchange.models.SelectedSingleDoublePanaGame;
import com.miratia.ffExchange.models.SingleDoublePana;
import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.retrofitClient.RetrofitClient;
import com.miratia.ffExchange.utility.ConstantMethods;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpDpMotorActivity extends AppCompatActivity {

    /**
     * Every Ank from every pana returned by the last combination response, appended on each Add
     * and never cleared here.
     */
    private List<Ank> ankList = new ArrayList<>(0);

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call runs.
     */
    @BindView(R.id.radioButtonOpen) RadioButton radioButtonOpen;
    @BindView(R.id.radioButtonClose) RadioButton radioButtonClose;
    @BindView(R.id.btnSubmitGame) Button btnSubmitGame;
    @BindView(R.id.spBidDate) AppCompatSpinner spBidDate;
    @BindView(R.id.etDigits) AppCompatAutoCompleteTextView etDigits;
    @BindView(R.id.etCloseDigits) AppCompatAutoCompleteTextView etCloseDigits;
    @BindView(R.id.etPoints) AppCompatAutoCompleteTextView etPoints;
    @BindView(R.id.buttonAdd) Button buttonAdd;
    @BindView(R.id.radioGroup) RadioGroup radioGroup;
    @BindView(R.id.rvSelectedBid) RecyclerView rvSelectedBid;
    @BindView(R.id.layoutSession) LinearLayout layoutSession;
    @BindView(R.id.layoutCloseDigit) LinearLayout layoutCloseDigit;
    @BindView(R.id.tvCloseDigit) TextView tvCloseDigit;
    @BindView(R.id.tvDigit) TextView tvDigit;


    /**
     * Open and close digit lists, filled from the server's "openAnk" and "closeAnk" keys only when
     * gameId is 6 or 7. Their roles swap with the session radio for gameId 6.
     */
    private List<Ank> openAnkList = new ArrayList<>(0);
    private List<Ank> closeAnkList = new ArrayList<>(0);
    /**
     * 3 for "SP Motor", 4 for "DP Motor", set in onCreate; any other game name leaves it 0.
     */
    int gameId;
    Date currentDate;
    MenuItem menuItem;
    /**
     * Single-number ids of each pana returned by combination responses, in response order.
     */
    ArrayList<String> ankSingleAnkId = new ArrayList<String>();
    BazaarList bazar;
    String gameName;
    /**
     * Panas from the last combination response, searched by setSelectedDigit on the next Add;
     * gameId 6 also appends hand-built entries to it.
     */
    private List<SingleDoublePana> singleDoublePanaList = new ArrayList<>();
    /**
     * Bids staged for submission, shared by the row adapter, the review dialog, the remove
     * listener and the request parameters.
     */
    private List<SelectedSingleDoublePanaGame> selectedGames;
    /**
     * Fallback minimum points per bid, used until getMinBidAmount replaces it with the server
     * value.
     */
    private Integer minBidAmount = 10;
    SelectedGameAdapter selectedGameAdapter;
    /**
     * Running sum of staged points, raised as combination rows are added and lowered as rows are
     * removed; addGames compares it to the wallet.
     */
    Integer totalGameAmount = 0;
    /**
     * Sum recomputed by showReviewDialog and sent as "total" by submitGame, so the dialog must be
     * built before submitGame runs.
     */
    int totalAmount;
    /**
     * Session flag set by the radio listener and by getBazaarNumbers.
     */
    boolean isOpenTime = true;
    boolean isOther = false;
    /**
     * Static so code outside this activity can reach the toolbar wallet label; it is null until
     * the options menu is created.
     */
    public static TextView textViewWalletBalance;
    LinearLayout linearLayoutWallet;
    /**
     * Pana or digit pair matched by setSelectedDigit for the current Add.
     */
    private SingleDoublePana selectedCloseDigit;

    /*SELECTED DIALOG CONTROLS*/
    private AlertDialog reviewGameDialog;
    /**
     * Holds the single-number id of the last pana in the most recent combination response.
     */
    String selectedSingleNumberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the listeners below are attached, because they reference the
        // injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_dp_motor);
        ButterKnife.bind(this);
        // Captured once; setDate builds the bid-date spinner from it.
        currentDate = new Date();

        Intent intent = getIntent();
        gameName = intent.getStringExtra("gameName");
        // The bazaar arrives as a Serializable extra and is sent back unchanged when submitGame
        // restarts this screen.
        bazar = (BazaarList) intent.getSerializableExtra("bazar");
        // The title is optional, so any failure while building it, such as a missing bazaar, is
        // swallowed and the default title stays.
        try {
            setTitle(bazar.getBazaarName() + " ("+gameName+")");
        }catch (Exception exception) {

        }
        // Maps the display name to the internal game id; submitGame later turns 3 into type 8 and
        // 4 into type 9 for the server.
        switch (gameName) {
            case "SP Motor":
                gameId = 3;
                break;
            case "DP Motor":
                gameId = 4;
                break;
        }
        selectedGames = new ArrayList<>(0);
        // Fires whenever the Open button changes state, including when Close is checked, so
        // switching session in either direction clears all staged bids and the running total. It
        // relies on selectedGameAdapter, which is created further down in onCreate before anything
        // can toggle the radio.
        radioButtonOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectedGames.removeAll(selectedGames);
                totalGameAmount = 0;
                selectedGameAdapter.notifyDataSetChanged();
                btnSubmitGame.setVisibility(View.GONE);
                // For gameId 6 the two inputs swap roles by session: in Open the first field takes
                // a 1-character open digit and the second a 3-character close pana; in Close the
                // first takes a 3-character pana and the second a 1-character digit.
                if(gameId == 6) {
                    selectedGames.removeAll(selectedGames);
                    selectedGameAdapter.notifyDataSetChanged();
                    etDigits.setText("");
                    etCloseDigits.setText("");
                    if(isChecked) {
                        isOpenTime= true;
                        tvDigit.setText("Open Digit");
                        tvCloseDigit.setText("Close Pana");
                        ArrayAdapter<Ank> openAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, openAnkList);
                        etDigits.setThreshold(0);
                        Utils.setMaxtLength(1,etDigits);

                        ArrayAdapter<Ank> closeAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, closeAnkList);
                        etCloseDigits.setThreshold(0);
                        etCloseDigits.setAdapter(closeAnkAdapter);
                        Utils.setMaxtLength(3,etCloseDigits);
                    }else {
                        isOpenTime = false;
                        tvDigit.setText("Open Pana");
                        tvCloseDigit.setText("Close Digit");
                        ArrayAdapter<Ank> openAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, closeAnkList);
                        etDigits.setThreshold(0);
                        Utils.setMaxtLength(3,etDigits);

                        ArrayAdapter<Ank> closeAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, openAnkList);
                        etCloseDigits.setThreshold(0);
                        etCloseDigits.setAdapter(closeAnkAdapter);
                        Utils.setMaxtLength(1,etCloseDigits);
                    }
                }
            }
        });

        // Add validates and fetches combinations; Submit only opens the review dialog, and the
        // actual post happens from that dialog.
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGames();
            }
        });

        btnSubmitGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        // The adapter must exist before the session check below, because checking Close triggers
        // the Open listener, which notifies it.
        rvSelectedBid.setLayoutManager(new LinearLayoutManager(this));
        selectedGameAdapter = new SelectedGameAdapter();
        rvSelectedBid.setAdapter(selectedGameAdapter);

        // Compares the bazaar's open time with the stored current time; once the open session has
        // started, only Close bids are possible, so Open is disabled and Close preselected.
        boolean openSessionStarted = ConstantMethods.checkTimings(bazar.getOpenTime(), Constants.CURRENT_TIME);
        if(openSessionStarted) {
            radioButtonOpen.setEnabled(false);
            radioButtonClose.setChecked(true);
        }


        // The wallet and minimum-bid requests are asynchronous, so until they answer, the previous
        // Constants.WALLET_BALANCE and the default minimum of 10 are used.
        getWalletData();
        getMinBidAmount();
        setDate();
        setupForm();
    }


    /**
     * Retrofit variant of the SP lookup: each returned number becomes a staged row with id 1, its
     * number as open text, parent id and ank id, and the current session label.
     */
    private void getSpCombination(String number) {
        Call<ModelSpDpNumber> call = RetrofitClient.getInstance().getApiService().getSpCombination(number);
        call.enqueue(new Callback<ModelSpDpNumber>() {
            @Override
            public void onResponse(Call<ModelSpDpNumber> call, Response<ModelSpDpNumber> response) {
                // Points are read from etPoints inside the loop, so the field is cleared only
                // after the loop.
                for (int i=0; i<response.body().getResult().size();i++) {
                    SelectedSingleDoublePanaGame selectedSingleDoublePanaGame = new SelectedSingleDoublePanaGame();
                    selectedSingleDoublePanaGame.setId(1);
                    selectedSingleDoublePanaGame.setOpen(response.body().getResult().get(i).getNumber());
                    selectedSingleDoublePanaGame.setClose(radioButtonOpen.isChecked()?"Open":"Close");
                    selectedSingleDoublePanaGame.setPoint(etPoints.getText().toString());
                    selectedSingleDoublePanaGame.setParentId(response.body().getResult().get(i).getNumber());
                    selectedSingleDoublePanaGame.setAnkId(response.body().getResult().get(i).getNumber());
                    selectedGames.add(selectedSingleDoublePanaGame);
                    selectedGameAdapter.notifyDataSetChanged();
                }
                // Reassigns the same layout manager type and adapter, so the list redraws with the
                // new rows.
                rvSelectedBid.setLayoutManager(new LinearLayoutManager(SpDpMotorActivity.this));
                rvSelectedBid.setAdapter(selectedGameAdapter);
                etDigits.setText(null);
                etPoints.setText(null);
            }

            @Override
            public void onFailure(Call<ModelSpDpNumber> call, Throwable t) {
                Toast.makeText(SpDpMotorActivity.this,"Failure : "+ t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Retrofit variant of the DP lookup; rows carry only the number, session label and points
     * field, with no parent or ank id. Failures are not reported.
     */
    private void getDpCombination(String number) {
        Call<ModelSpDpNumber> call = RetrofitClient.getInstance().getApiService().getDpCombination(number);
        call.enqueue(new Callback<ModelSpDpNumber>() {
            @Override
            public void onResponse(Call<ModelSpDpNumber> call, Response<ModelSpDpNumber> response) {
                etDigits.setText(null);
                etPoints.setText(null);
                for (int i=0; i<response.body().getResult().size();i++) {
                    SelectedSingleDoublePanaGame selectedSingleDoublePanaGame = new SelectedSingleDoublePanaGame();
                    selectedSingleDoublePanaGame.setId(1);
                    selectedSingleDoublePanaGame.setOpen(response.body().getResult().get(i).getNumber());
                    selectedSingleDoublePanaGame.setClose(radioButtonOpen.isChecked()?"Open":"Close");
                    selectedSingleDoublePanaGame.setPoint(etPoints.getText().toString());
                    selectedGames.add(selectedSingleDoublePanaGame);
                    selectedGameAdapter.notifyDataSetChanged();
                }
                rvSelectedBid.setLayoutManager(new LinearLayoutManager(SpDpMotorActivity.this));
                rvSelectedBid.setAdapter(selectedGameAdapter);
            }

            @Override
            public void onFailure(Call<ModelSpDpNumber> call, Throwable t) {

            }
        });
    }

    /**
     * Submitting only builds the review dialog; the bids go out after the user confirms there.
     */
    private void submitForm() {
        showReviewDialog();
    }
    /**
     * Builds the toolbar wallet view and fills it with the balance held in Constants at
     * menu-creation time; later wallet responses do not refresh this label here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu and set up the item so we can get at its action view
        getMenuInflater().inflate(R.menu.main1, menu);
        menuItem = menu.findItem(R.id.action_wallet);
        View view = menuItem.getActionView();
        if (view != null) {
            textViewWalletBalance = view.findViewById(R.id.textWalletBalance);
            linearLayoutWallet = view.findViewById(R.id.linearLayoutWallet);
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
     * Builds and shows a confirmation dialog listing staged bids, the bid count, the total points,
     * and the wallet before and after deduction. If the total exceeds the wallet it shows an info
     * dialog and returns before the confirmation is created, so nothing can be submitted.
     */
    private void showReviewDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.bottom_sangam_game_sheet, null, false);
        TextView tvTitle, tvCloseTitle, tvOpenTitle;
        tvTitle = dialogView.findViewById(R.id.tvTitle);
        tvCloseTitle = dialogView.findViewById(R.id.tvCloseTitle);
        tvOpenTitle = dialogView.findViewById(R.id.tvOpenTitle);

        // Only gameId 6 and 7 have a second number column; otherwise the close header is hidden
        // and the open header reads "Digit".
        if(gameId == 6 || gameId == 7) {
            tvCloseTitle.setVisibility(View.VISIBLE);
        }else {
            tvCloseTitle.setVisibility(View.GONE);
            tvOpenTitle.setText("Digit");
        }
        tvTitle.setText(bazar.getBazaarName());
        TextView tvTotalBids, tvTotalBidAmount, tvWalletBeforeDeduction, tvCurrentWalletAmount;
        Button btnSubmit, btnCancel;
        tvTotalBids = dialogView.findViewById(R.id.tvTotalBids);
        tvTotalBidAmount = dialogView.findViewById(R.id.tvTotalBidAmount);
        tvWalletBeforeDeduction = dialogView.findViewById(R.id.tvWalletBeforeDeduction);
        tvCurrentWalletAmount = dialogView.findViewById(R.id.tvCurrentWalletAmount);
        btnSubmit = dialogView.findViewById(R.id.btnSubmit);
        btnCancel = dialogView.findViewById(R.id.btnCancel);

        // Sums each row's points as integers; the zero check gives the same result as plain
        // addition. Points "10" and "20" give 30.
        totalAmount = 0;
        for (int i=0; i < selectedGames.size(); i++) {
            if(totalAmount == 0) {
                totalAmount = Integer.parseInt(selectedGames.get(i).getPoint());
            }else {
                totalAmount = totalAmount + Integer.parseInt(selectedGames.get(i).getPoint());
            }
        }
        tvTotalBids.setText(String.valueOf(selectedGames.size()));
        tvTotalBidAmount.setText(String.valueOf(totalAmount));
        tvWalletBeforeDeduction.setText(Constants.WALLET_BALANCE);
        // Wallet "100" with a total of 30 leaves 70 to show; a total of 150 gives -50 and stops
        // here. The balance string must parse as an integer.
        int currentWalletAmount = Integer.parseInt(Constants.WALLET_BALANCE) - totalAmount;
        if (currentWalletAmount < 0) {
            Utils.showInfoDialog(this, "Bid Amount", "Bid amount is greater than Wallet amount");
            return;
        }
        tvCurrentWalletAmount.setText(String.valueOf(currentWalletAmount));
        /*MANAGE BUTTON*/
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewGameDialog.dismiss();
            }
        });
        // Submits first and dismisses afterwards; the request is already queued, so dismissing
        // does not cancel it.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitGame();
                reviewGameDialog.dismiss();
            }
        });

        builder.setView(dialogView);
        RecyclerView rvSelectedGames = dialogView.findViewById(R.id.rvSelectedGames);
        rvSelectedGames.setLayoutManager(new LinearLayoutManager(this));
        rvSelectedGames.setAdapter(new SelectedGameAdapter());
        // The dialog field is assigned before show so both button listeners can dismiss it.
        reviewGameDialog = builder.create();
        reviewGameDialog.show();
    }

    /**
     * Posts all staged bids as a form-encoded request and, on a success status, restarts this
     * screen with a cleared form.
     */
    private void submitGame() {
        /*SUBMIT GAME*/
        String tag_json_obj = "login_req";

        String url = "https://games.example/bid_api/getBidData";
        // The server knows SP Motor as type 8 and DP Motor as type 9; other ids are sent as they
        // are.
        final int gameType = gameId == 3 ? 8 : gameId == 4 ? 9 : gameId;
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait while submitting game...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String status = jsonObj.getString("status");
                            if (Utils.isSuccess(status)) {
                                showToast(SpDpMotorActivity.this, jsonObj.getString("message"));
                                // CLEAR_TOP with the same gameName and bazaar extras brings up a
                                // fresh copy of this screen, dropping the staged bids.
                                startActivity(new Intent(SpDpMotorActivity.this, SpDpMotorActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .putExtra("gameName", gameName)
                                        .putExtra("bazar", bazar));
                            } else {
                                Utils.showToast(SpDpMotorActivity.this,"Failed to submit Game : " + jsonObj.getString("message"));
                            }
                        } catch (JSONException e) {
                            Utils.showToast(SpDpMotorActivity.this,e.getMessage());
                            e.printStackTrace();
                        }
                        // The progress dialog closes on both success and failure status; the catch
                        // branch does not reach this line.
                        pDialog.dismiss();
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                Utils.showToast(SpDpMotorActivity.this,"Error : "+ error.getMessage());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley reads these parameters when it builds the request body, so the values
                // reflect the screen state at send time, not at enqueue time.
                Map<String, String> params = new HashMap<>();
                params.put("userId", Constants.USER_ID);
                params.put("gameType", ""+gameType);
                params.put("bazaarId", bazar.getId());

                // Session code "1" for Open and "2" for Close; it stays empty if neither radio is
                // checked.
                String bazaarTime = "";
                if (radioButtonOpen.isChecked()) {
                    bazaarTime = "1";
                }else if (radioButtonClose.isChecked()) {
                    bazaarTime = "2";
                }
                params.put("bazaarTime", bazaarTime);
                // Bids are flattened into indexed keys, with the same index used at both levels.
                // For the second row this gives "bids[1][ankId]", "bids[1][ankDtata][1][panaId]"
                // and "bids[1][ankDtata][1][bidAmount]".
                for (int i=0; i < selectedGames.size(); i++) {
                    params.put("bids["+i+"][ankId]", selectedGames.get(i).getParentId());
                    params.put("bids["+i+"][ankDtata]["+ i +"][panaId]", selectedGames.get(i).getAnkId());
                    params.put("bids["+ i +"][ankDtata]["+ i +"][bidAmount]", selectedGames.get(i).getPoint());
                }
                // Uses the total computed by the last showReviewDialog call.
                params.put("total", String.valueOf(totalAmount));

                // Only these two bazaar names send the spinner's chosen date, formatted as
                // dd/MM/yyyy; other bazaars send no date.
                if (bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games") ||
                        bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games night")) {
                    params.put("date", DateUtility.dateToString(((BidDate)spBidDate.getSelectedItem()).getDate(), "dd/MM/yyyy"));
                }
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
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

    /**
     * Adds bids for the typed number when the form is valid and the wallet is above the points
     * already staged. Matching the digit and fetching combinations follow, and the list and Submit
     * button are shown at once, before the server answers.
     */
    private void addGames() {
        /*ADD GAMES*/
        if(isFormValid()) {
            try {
                // The check uses only points already staged, not the new entry: wallet "100" with
                // 100 staged blocks, with 90 staged it passes. A balance that is not an integer
                // string is treated as insufficient.
                if(Integer.parseInt(Constants.WALLET_BALANCE) <= totalGameAmount) {
                    etPoints.setError("Wallet amount doesn't has sufficient amount.");
                    return;
                }
            }catch (NumberFormatException ex) {
                etPoints.setError("Wallet amount doesn't has sufficient amount.");
                return;
            }
            // The digit lookup runs before the request, so it searches the pana list loaded by the
            // previous response.
            setSelectedDigit();
            getBazaarNumbers();

            rvSelectedBid.setVisibility(View.VISIBLE);
            btnSubmitGame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds which loaded pana or digit matches the typed input and stores it in
     * selectedCloseDigit, choosing the search by gameId.
     */
    private void setSelectedDigit() {
        if(gameId == 1) {
            for (SingleDoublePana sd : singleDoublePanaList) {
                if(sd.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit = sd;
                    break;
                }
            }
        }
        if (gameId == 2) {
            for(SingleDoublePana sd : singleDoublePanaList) {
                if(sd.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit = sd;
                    break;
                }
            }
        }
        if(gameId == 5) {
            for(SingleDoublePana sd : singleDoublePanaList) {
                if(sd.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit = sd;
                    break;
                }
            }
        }
        // For gameId 3 and 4 each pana's ank list is searched. The break leaves only the inner
        // loop, so when several panas hold the number, the last one scanned is kept and each match
        // gets its ank id recorded.
        if (gameId == 3) {// For SpMotor
            for (SingleDoublePana sd : singleDoublePanaList) {
                for(Ank ank : sd.getAnk()) {
                    if(ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit = sd;
                        sd.setSelectedAnkId(ank.getNumberId());
                        break;
                    }
                }
            }
        }
        if(gameId == 4) {// For DpMotor
            for(SingleDoublePana sd : singleDoublePanaList) {
                for(Ank ank : sd.getAnk()) {
                    if(ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit = sd;
                        sd.setSelectedAnkId(ank.getNumberId());
                        break;
                    }
                }
            }
        }
        // For gameId 6 a new pana object collects the open and close ank ids from the two inputs.
        // The list roles swap with the session, matching the labels set by the radio listener, and
        // the result is appended to singleDoublePanaList.
        if(gameId == 6) {
            selectedCloseDigit = new SingleDoublePana();
            if(radioButtonOpen.isChecked()) {
                for (Ank ank : openAnkList) {
                    if(ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit.setSelectedOpenAnkId(ank.getNumberId());
                        break;
                    }
                }
                for(Ank ank : closeAnkList) {
                    if(ank.getNumber().equals(etCloseDigits.getText().toString())) {
                        selectedCloseDigit.setSelectedCloseAnkId(ank.getNumberId());
                        break;
                    }
                }
            }else if (radioButtonClose.isChecked()) {
                // In the Close session the first field holds a pana, so it is matched against
                // closeAnkList and the second field against openAnkList.
                for (Ank ank : closeAnkList) {
                    if(ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit.setSelectedOpenAnkId(ank.getNumberId());
                        break;
                    }
                }
                for(Ank ank : openAnkList) {
                    if(ank.getNumber().equals(etCloseDigits.getText().toString())) {
                        selectedCloseDigit.setSelectedCloseAnkId(ank.getNumberId());
                        break;
                    }
                }
            }
            singleDoublePanaList.add(selectedCloseDigit);
        }
        // gameId 7 always matches the first field against open anks and the second against close
        // anks, and does not append the result to the list.
        if(gameId == 7) {
            selectedCloseDigit = new SingleDoublePana();
            for (Ank ank : openAnkList) {
                if(ank.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit.setSelectedOpenAnkId(ank.getNumberId());
                    break;
                }
            }
            for(Ank ank : closeAnkList) {
                if(ank.getNumber().equals(etCloseDigits.getText().toString())) {
                    selectedCloseDigit.setSelectedCloseAnkId(ank.getNumberId());
                    break;
                }
            }
        }
    }
    /**
     * Clears old errors, then checks each rule and keeps going, so several fields can show errors
     * at once; it returns false if any rule failed.
     */
    private boolean isFormValid() {
        boolean status = true;
        resetError();
        // For SP and DP at least 3 characters are needed. An empty field fails both checks, and
        // the later length message replaces the first one.
        if(gameId == 3 || gameId == 4) {
            if(etDigits.getText().toString().isEmpty()) {
                status = false;
                etDigits.setError("Please enter digit.");
            }
            if (etDigits.getText().length() < 3) {
                status = false;
                etDigits.setError("Please enter greater then 3 digit.");
            }
        }
        // Points are required and, when present, are parsed as an integer and must reach
        // minBidAmount: with the default 10, "5" fails and "10" passes.
        if (etPoints.getText().length() < 1) {
            status = false;
            etPoints.setError("Required");
        }

        if (!etPoints.getText().toString().equals("")) {
            if (Integer.parseInt(etPoints.getText().toString()) < minBidAmount) {
                status = false;
                etPoints.setError("Minimum bid amount is " + minBidAmount);
            }
        }
        return status;
    }

    /**
     * Clears all three inputs' error markers so only failures from this validation show.
     */
    private void resetError() {
        etDigits.setError(null);
        etCloseDigits.setError(null);
        etPoints.setError(null);
    }

    /**
     * Fetches the user's balance and stores it in Constants.WALLET_BALANCE, which addGames and
     * showReviewDialog read later. Network errors are only logged.
     */
    private void getWalletData() {
        String tag_json_obj = "login_req";
        String url = "https://games.example/user_api/getWallet";

        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String status = jsonObj.getString("status");
                            if (Utils.isSuccess(status)) {
                                // The result object's "wallet" value is stored as the raw string.
                                JSONObject result = (JSONObject) jsonObj.get("result");
                                String walletAmount = result.getString("wallet");
                                Constants.WALLET_BALANCE = walletAmount;
                            } else {
                                /*USER DATA IS DEACTIVATED*/
                                if (jsonObj.getString("message").equals("User is deactivated")) {
                                    // A deactivated user closes this screen; the message toast
                                    // below still appears.
                                    finish();
                                }
                                Utils.showToast(SpDpMotorActivity.this,"Message " +jsonObj.getString("message"));
                            }
                        } catch (JSONException e) {
                            Utils.showToast(SpDpMotorActivity.this,"Exception : " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", Constants.USER_ID);
                return params;
            }

        };

        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Replaces the default minimum bid with the server's "minBidAmount", parsed as an integer;
     * failure statuses and JSON errors are toasted, and network errors only logged.
     */
    private void getMinBidAmount() {
        String tag_json_obj = "login_req";
        String url = "https://games.example/bid_api/getMinBidAmount";
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String status = jsonObj.getString("status");
                            if (Utils.isSuccess(status)) {
                                JSONObject result = jsonObj.getJSONObject("result");
                                minBidAmount = Integer.parseInt(result.getString("minBidAmount"));
                            } else {
                                Utils.showToast(SpDpMotorActivity.this,"Message : " + jsonObj.getString("message"));
                            }
                        } catch (JSONException e) {
                            Utils.showToast(SpDpMotorActivity.this,"Exception :" +e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", Constants.USER_ID);
                return params;
            }

        };

        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Fills the bid-date spinner from DateUtility starting at the screen's creation date;
     * submitGame reads the selected BidDate only for the two named bazaars.
     */
    private void setDate() {
        /*Set Dates for spinner*/
        List<BidDate> dates = DateUtility.getNextWeekDays(currentDate, 0);
        // The adapter shows each BidDate through its toString.
        ArrayAdapter<BidDate> arrayAdapter = new ArrayAdapter<BidDate>(this, android.R.layout.simple_list_item_1, dates);
        spBidDate.setAdapter(arrayAdapter);
    }

    /**
     * Renders selectedGames as rows with the number, points, session and a remove button; it is
     * used for both the main list and the review dialog.
     */
    class SelectedGameAdapter extends RecyclerView.Adapter<SelectedGameAdapter.SelectedGameVH> {

        @Override
        public SelectedGameVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.layout_half_full_sangam_game_row, parent, false);
            return new SelectedGameVH(view);
        }

        @Override
        public void onBindViewHolder(SelectedGameVH holder, int position) {
            SelectedSingleDoublePanaGame selectedGame = selectedGames.get(position);
            // For gameId 6 and 7 rows hold ank ids, resolved back to numbers through
            // getSelectedAnk; for gameId 6 the list used for each column follows the current
            // session, as in setSelectedDigit.
            if(gameId == 6 || gameId == 7) {
                if (gameId == 6) {
                    if (radioButtonOpen.isChecked()) {
                        holder.tvOpen.setText(getSelectedAnk(openAnkList, selectedGame.getAnkId()).getNumber());
                        holder.tvClose.setText(getSelectedAnk(closeAnkList, selectedGame.getCloseAnkId()).getNumber());
                    } else {
                        holder.tvOpen.setText(getSelectedAnk(closeAnkList, selectedGame.getAnkId()).getNumber());
                        holder.tvClose.setText(getSelectedAnk(openAnkList, selectedGame.getCloseAnkId()).getNumber());
                    }
                }else {
                    holder.tvOpen.setText(getSelectedAnk(openAnkList, selectedGame.getAnkId()).getNumber());
                    holder.tvClose.setText(getSelectedAnk(closeAnkList, selectedGame.getCloseAnkId()).getNumber());
                }
            } else {
                // SP and DP rows already store the pana number as text.
                holder.tvOpen.setText(selectedGame.getOpen());
            }

            holder.tvPoint.setText(selectedGame.getPoint());
            // The session label comes from the radio state at bind time, not from the row, so
            // every row shows the current session.
            if(radioButtonOpen.isChecked()) {
                holder.tvGameType.setText("open");
            }else if(radioButtonClose.isChecked()) {
                holder.tvGameType.setText("close");
            }
            // Each bind attaches a new listener holding this row's object, so removal targets the
            // item and not a possibly stale position.
            holder.ivRemove.setOnClickListener(new MyOnclickListener(selectedGame));
        }

        /**
         * Returns 0 when the list has not been created yet.
         */
        @Override
        public int getItemCount() {
            return selectedGames== null?0: selectedGames.size();
        }

        /**
         * Caches the row's views; the close column is shown only for gameId 6 and 7, decided once
         * per holder.
         */
        class SelectedGameVH extends RecyclerView.ViewHolder {
            public TextView tvOpen,tvPoint, tvClose;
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
                }else {
                    tvClose.setVisibility(View.GONE);
                }
                tvGameType = itemView.findViewById(R.id.tvGameType);
            }
        }
    }



    /**
     * Removes one staged bid when its remove icon is tapped.
     */
    class MyOnclickListener implements View.OnClickListener {
        SelectedSingleDoublePanaGame selectedGame;


        public MyOnclickListener(SelectedSingleDoublePanaGame selectedGame) {
            this.selectedGame = selectedGame;
        }

        @Override
        public void onClick(View v) {
            // List.remove(Object) removes the first element equal to this row.
            selectedGames.remove(selectedGame);
            selectedGameAdapter.notifyDataSetChanged();
            // The total falls by the row's points: 60 staged minus a 10-point row leaves 50.
            totalGameAmount = totalGameAmount - Integer.parseInt(selectedGame.getPoint());
            // With no rows left, the list and Submit button are hidden, as they were before the
            // first Add.
            if (selectedGames.isEmpty()){
                btnSubmitGame.setVisibility(View.GONE);
                rvSelectedBid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets input limits and labels by gameId: SP and DP allow up to 9 characters; gameId 2 and 7
     * hide the session choice; gameId 6 and 7 show the second number field.
     */
    private void setupForm() {
        if (gameId == 1) {
            Utils.setMaxtLength(1,etDigits);
        } else if (gameId == 2) {
            findViewById(R.id.layoutSession).setVisibility(View.GONE);
            Utils.setMaxtLength(2,etDigits);
        } else if (gameId == 3 || gameId == 4 || gameId == 5) {
            Utils.setMaxtLength(9,etDigits);
        }else if(gameId == 6) {
            tvDigit.setText("Open Digit");
            tvCloseDigit.setText("Close Pana");
            layoutCloseDigit.setVisibility(View.VISIBLE);
        }else if(gameId == 7) {
            findViewById(R.id.layoutSession).setVisibility(View.GONE);
            tvDigit.setText("Open Pana");
            tvCloseDigit.setText("Close Pana");
            layoutCloseDigit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the typed number to the SP or DP combination endpoint, chosen by gameId, and parses
     * the reply by gameId. A progress dialog stays up until the reply or error arrives.
     */
    private void getBazaarNumbers() {/*GET ALL BIDS*/

        String tag_json_obj = "login_req";

        // Only gameId 3 and 4 get an endpoint; other ids keep the empty string.
        String url = "";
        if (gameId == 3) {
            url = "https://games.example/Starline_api/spCombination";
        } else if (gameId == 4) {
            url = "https://games.example/Starline_api/dpCombination";
        }
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please while getting details...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String status = jsonObj.getString("status");
                            // A success status carries a "result" object encoded as a string, so
                            // it is parsed a second time.
                            if (Utils.isSuccess(status)) {

                                // The result's keys differ by game: "openAnk" and "closeAnk" for
                                // gameId 6 and 7, and "number" for the others.
                                JSONObject result = new JSONObject(jsonObj.getString("result"));
                                // For gameId 6 the lists are reloaded and the form is reset to the
                                // Open session with a 1-character digit and a 3-character pana.
                                if(gameId == 6) {
                                    isOpenTime = true;
                                    openAnkList = JsonUtil.jsonToList(result.getString("openAnk"), Ank.class);
                                    closeAnkList = JsonUtil.jsonToList(result.getString("closeAnk"), Ank.class);
                                    radioButtonOpen.setChecked(true);
                                    tvDigit.setText("Open Digit");
                                    tvCloseDigit.setText("Close Pana");
                                    ArrayAdapter<Ank> openAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, openAnkList);
                                    etDigits.setThreshold(0);
                                    Utils.setMaxtLength(1,etDigits);

                                    ArrayAdapter<Ank> closeAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, closeAnkList);
                                    etCloseDigits.setThreshold(0);
                                    etCloseDigits.setAdapter(closeAnkAdapter);
                                    Utils.setMaxtLength(3,etCloseDigits);
                                } else if (gameId == 7) {
                                    isOpenTime = true;
                                    openAnkList = JsonUtil.jsonToList(result.getString("openAnk"), Ank.class);
                                    closeAnkList = JsonUtil.jsonToList(result.getString("closeAnk"), Ank.class);
                                    ArrayAdapter<Ank> openAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, openAnkList);
                                    etDigits.setThreshold(0);
                                    Utils.setMaxtLength(3,etDigits);

                                    ArrayAdapter<Ank> closeAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, closeAnkList);
                                    etCloseDigits.setThreshold(0);
                                    etCloseDigits.setAdapter(closeAnkAdapter);
                                    Utils.setMaxtLength(3,etCloseDigits);
                                }
                                else if (gameId == 2 || gameId == 5 || gameId == 1) {
                                    // These ids load the pana list for later lookups but add no
                                    // rows.
                                    isOpenTime = true;
                                    singleDoublePanaList = JsonUtil.jsonToList(result.getString("number"),SingleDoublePana.class);
                                    ArrayAdapter<SingleDoublePana> openAnkAdapter = new ArrayAdapter<SingleDoublePana>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, singleDoublePanaList);
                                    etDigits.setThreshold(0);
                                }else {
                                    // gameId 3 and 4 reach this branch: every ank of every
                                    // returned pana becomes one staged row carrying the typed
                                    // points, the pana's single-number id as parent and the ank's
                                    // id.
                                    isOther = true;
                                    singleDoublePanaList = JsonUtil.jsonToList(result.getString("number"),SingleDoublePana.class);
                                    // Two panas with three anks each at "10" points add six rows
                                    // and raise totalGameAmount by 60.
                                    for (SingleDoublePana singleDoublePana : singleDoublePanaList) {
                                        ankList.addAll(singleDoublePana.getAnk());
                                        ankSingleAnkId.add(singleDoublePana.getSingleNumberId());
                                        selectedSingleNumberId = singleDoublePana.getSingleNumberId();

                                        for (int i=0; i < singleDoublePana.getAnk().size(); i++) {
                                            SelectedSingleDoublePanaGame selectedSingleDoublePanaGame = new SelectedSingleDoublePanaGame();
                                            selectedSingleDoublePanaGame.setId(1);
                                            selectedSingleDoublePanaGame.setOpen(singleDoublePana.getAnk().get(i).getNumber());
                                            selectedSingleDoublePanaGame.setClose(radioButtonOpen.isChecked()?"Open":"Close");
                                            selectedSingleDoublePanaGame.setPoint(etPoints.getText().toString());
                                            selectedSingleDoublePanaGame.setParentId(singleDoublePana.getSingleNumberId());
                                            selectedSingleDoublePanaGame.setAnkId(singleDoublePana.getAnk().get(i).getNumberId());
                                            selectedGames.add(selectedSingleDoublePanaGame);
                                            // Points are read before etPoints is cleared below, so
                                            // this loop must finish first.
                                            totalGameAmount += Integer.parseInt(selectedSingleDoublePanaGame.getPoint());
                                            selectedGameAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    ArrayAdapter<Ank> openAnkAdapter = new ArrayAdapter<Ank>(SpDpMotorActivity.this, android.R.layout.simple_list_item_1, ankList);
                                    etDigits.setThreshold(0);
                                }
                                // Clearing both inputs readies the form for the next Add; it runs
                                // only on a success status.
                                etDigits.setText(null);
                                etPoints.setText(null);
                            } else {
                                // On a failure status, each value in the "error" object is shown
                                // as its own toast.
                                JSONObject object = jsonObj.getJSONObject("error");

                                Iterator<String> keys = object.keys();

                                while( keys.hasNext() ){
                                    String key = keys.next();
                                    String value = object.getString(key);
                                    Utils.showToast(SpDpMotorActivity.this,"Value  :" +value);
                                }

                            }
                            // The progress dialog closes after either status; a JSON error closes
                            // it in the catch branch.
                            pDialog.dismiss();
                        } catch (JSONException e) {
                            pDialog.dismiss();
                            Utils.showToast(SpDpMotorActivity.this,"Exception : "+e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            // Network errors are logged and the dialog closed, with no message to the user.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sends the number still in the field, which is cleared only after a success
                // response.
                params.put("number", etDigits.getText().toString());
                return params;
            }

        };

        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Linear search by ank id that returns the first match, or null if none matches; numberId must
     * not be null.
     */
    private Ank getSelectedAnk(List<Ank> list, String numberId) {
        Ank selectedAnk = null;
        for (Ank ank : list) {
            if(numberId.equals(ank.getNumberId())) {
                selectedAnk = ank;
                break;
            }
        }
        return selectedAnk;
    }

    /**
     * Returns true as soon as any ank's number equals the given text, otherwise false, including
     * for an empty list.
     */
    public static boolean contains(List<Ank> list, String number) {
        for(Ank item : list){
            if(item.getNumber().equals(number)){
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as contains, applied to pana numbers.
     */
    public static boolean containsSingleDoublePana(List<SingleDoublePana> list, String number) {
        for(SingleDoublePana item : list){
            if(item.getNumber().equals(number)){
                return true;
            }
        }
        return false;
    }
}
