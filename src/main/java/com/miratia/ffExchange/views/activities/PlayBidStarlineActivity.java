/*
 * Lets a user build a list of bids for one bazaar and game type, then posts them to a server in
 * one request. onCreate reads the game name and bazaar from the Intent, maps the name to gameId,
 * and starts three asynchronous Volley requests: the wallet balance, the minimum bid amount and
 * the allowed numbers for this game. Their responses fill shared state (Constants.WALLET_BALANCE,
 * minBidAmount and the ank and pana lists) that addGames, isFormValid and setSelectedDigit read
 * later. Each Add click validates the form, resolves the typed digits to server ids and appends a
 * row to selectedGames. The on-screen list and the review dialog both show that list, and
 * confirming the review sends the bids.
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

public class PlayBidStarlineActivity extends AppCompatActivity {

    /**
     * Wallet label inside the toolbar action view; it is only assigned once onCreateOptionsMenu
     * finds that view.
     */
    public TextView textViewWalletBalance;

    @BindView(R.id.etDigits)
    AppCompatAutoCompleteTextView etDigits;
    @BindView(R.id.etPoints)
    AppCompatAutoCompleteTextView etPoints;
    @BindView(R.id.rvSelectedBid)
    RecyclerView rvSelectedBid;
    @BindView(R.id.radioButtonOpen)
    RadioButton radioButtonOpen;
    @BindView(R.id.radioButtonClose)
    RadioButton radioButtonClose;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnSubmitGame)
    Button btnSubmitGame;
    @BindView(R.id.buttonAdd)
    Button buttonAdd;
    @BindView(R.id.tvDigit)
    TextView tvDigit;
    @BindView(R.id.etCloseDigits)
    AppCompatAutoCompleteTextView etCloseDigits;
    @BindView(R.id.layoutCloseDigit)
    LinearLayout layoutCloseDigit;
    @BindView(R.id.tvCloseDigit)
    TextView tvCloseDigit;
    @BindView(R.id.spBidDate)
    AppCompatSpinner spBidDate;
    /**
     * Bazaar passed in the Intent under "bazar"; its id and name are used for the title, request
     * parameters and the date rule.
     */
    BazaarList bazar;
    Date currentDate;
    /**
     * Numeric game type chosen from gameName in onCreate; it drives validation, lookup, layout and
     * the shape of the submitted parameters. It stays 0 when the name matches no case.
     */
    int gameId;
    String gameName;
    SelectedGameAdapter selectedGameAdapter;
    /**
     * Running sum of the points of every row in selectedGames. addGames adds to it and
     * MyOnclickListener subtracts from it, so it must change whenever a row is added or removed.
     */
    Integer totalGameAmount = 0;
    MenuItem menuItem;
    LinearLayout linearLayoutWallet;
    /**
     * Bids added so far. The activity and both SelectedGameAdapter instances share this one list,
     * so changes must be followed by notifyDataSetChanged.
     */
    private List<SelectedSingleDoublePanaGame> selectedGames;
    /**
     * All anks from every pana in singleDoublePanaList, flattened by getBazaarNumbers for the game
     * types that are not 1, 4, 6 or 7. It feeds the suggestions and the final membership check in
     * isFormValid.
     */
    private List<Ank> ankList = new ArrayList<>(0);
    /**
     * Open and close ank lists from the server, used only when gameId is 6 or 7.
     */
    private List<Ank> openAnkList = new ArrayList<>(0);
    private List<Ank> closeAnkList = new ArrayList<>(0);
    /**
     * Numbers returned for this game. Games 1 and 4 match the typed text against each entry's own
     * number, and games 2 and 3 match against the anks nested inside each entry.
     */
    private List<SingleDoublePana> singleDoublePanaList = new ArrayList<>();
    /**
     * Result of the last setSelectedDigit lookup. addGames copies its ids into the new row, and
     * showReviewDialog refuses to open while it is null.
     */
    private SingleDoublePana selectedCloseDigit;
    /**
     * Starts at 10 and is replaced when the getMinBidAmount response arrives, so validation before
     * that uses 10.
     */
    private Integer minBidAmount = 10;
    /**
     * Review dialog kept as a field so the Cancel and Submit buttons built inside it can dismiss
     * it.
     */
    private AlertDialog reviewGameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_bid_starline);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        currentDate = new Date();
        gameName = getIntent().getStringExtra("gameName");
        bazar = (BazaarList) getIntent().getSerializableExtra("bazar");

        // Any exception while building the title, such as a missing bazaar extra, is swallowed so
        // the screen still opens.
        try {
            setTitle(bazar.getBazaarName() + " (" + gameName + ")");
        } catch (Exception ignore) {
        }

        // Only these four names give a game type. Any other name leaves gameId at 0, and 0 takes
        // the generic ankList path in isFormValid.
        switch (gameName) {
            case "Single Digit":
                gameId = 1;
                break;
            case "Single Panna":
                gameId = 2;
                break;
            case "Double Panna":
                gameId = 3;
                break;
            case "Triple Panna":
                gameId = 4;
                break;
            default:
                break;
        }

        // Created before the adapter is attached, so getItemCount sees an empty list rather than
        // null on the first layout pass.
        selectedGames = new ArrayList<>(0);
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
        rvSelectedBid.setLayoutManager(new LinearLayoutManager(this));
        selectedGameAdapter = new SelectedGameAdapter();
        rvSelectedBid.setAdapter(selectedGameAdapter);

        // Both calls return at once. The wallet balance and minimum bid are filled in later by
        // their callbacks, so an early Add click uses the values held at that moment.
        getWalletData();
        getMinBidAmount();

        setDate();
        setupForm();

    }

    /**
     * Submitting first shows the review dialog; the network call happens only if the user confirms
     * there.
     */
    private void submitForm() {
        showReviewDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main1, menu);
        menuItem = menu.findItem(R.id.action_wallet);
        View view = menuItem.getActionView();
        if (view != null) {
            textViewWalletBalance = view.findViewById(R.id.textWalletBalance);
            linearLayoutWallet = view.findViewById(R.id.linearLayoutWallet);
            textViewWalletBalance.setText(Constants.WALLET_BALANCE);
            linearLayoutWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds a summary of the pending bids and blocks submission when the total exceeds the
     * wallet. Constants.WALLET_BALANCE must hold an integer string here, because Integer.parseInt
     * throws on anything else.
     */
    private void showReviewDialog() {
        if (selectedCloseDigit == null) {
            Toast.makeText(this, "Enter Digit is not available, please check entered digit", Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.bottom_sangam_game_sheet, null, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCloseTitle = view.findViewById(R.id.tvCloseTitle);
        TextView tvOpenTitle = view.findViewById(R.id.tvOpenTitle);
        // Only the two-number game types show a separate close column; the others relabel the
        // single column as "Digit".
        if (gameId == 6 || gameId == 7) {
            tvCloseTitle.setVisibility(View.VISIBLE);
        } else {
            tvCloseTitle.setVisibility(View.GONE);
            tvOpenTitle.setText("Digit");
        }
        tvTitle.setText(bazar.getBazaarName());
        TextView tvTotalBids = view.findViewById(R.id.tvTotalBids);
        TextView tvTotalBidAmount = view.findViewById(R.id.tvTotalBidAmount);
        TextView tvWalletBeforeDeduction = view.findViewById(R.id.tvWalletBeforeDeduction);
        TextView tvCurrentWalletAmount = view.findViewById(R.id.tvCurrentWalletAmount);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        tvTotalBids.setText(String.valueOf(selectedGames.size()));
        tvTotalBidAmount.setText("" + totalGameAmount);
        tvWalletBeforeDeduction.setText(Constants.WALLET_BALANCE);
        // Balance after deduction, for example wallet "500" and total 120 give 380. A negative
        // result stops here with an info dialog and the review never opens.
        int currentWalletAmount = Integer.parseInt(Constants.WALLET_BALANCE) - totalGameAmount;
        if (currentWalletAmount < 0) {
            Utils.showInfoDialog(this, "Bid Amount", "Bid amount is greater than Wallet amount");
            return;
        }

        tvCurrentWalletAmount.setText("" + currentWalletAmount);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reviewGameDialog.dismiss();
            }
        });

        // Hides the dialog's Submit and the main Submit before sending, so the same bids cannot be
        // posted twice. submitGame shows the main button again on failure.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSubmit.setVisibility(View.GONE);
                btnSubmitGame.setVisibility(View.GONE);
                reviewGameDialog.dismiss();
                submitGame();
            }
        });

        builder.setView(view);
        RecyclerView rvSelectedGames = view.findViewById(R.id.rvSelectedGames);
        rvSelectedGames.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter over the same selectedGames list, so the dialog lists exactly the rows
        // on screen.
        rvSelectedGames.setAdapter(new SelectedGameAdapter());

        reviewGameDialog = builder.create();
        reviewGameDialog.show();
    }

    /**
     * Posts every row in selectedGames plus the total as form parameters. On success it shows the
     * server message and relaunches this activity with the same extras.
     */
    private void submitGame() {
        String tag_json_obj = "login_req";
        String url = "https://games.example/starline_api/getBidData";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait while submitting game...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        showToast(PlayBidStarlineActivity.this, jsonObj.getString("message"));
                        // FLAG_ACTIVITY_CLEAR_TOP with this same activity finishes the current
                        // instance and starts a new one, so the form, the rows and totalGameAmount
                        // start empty again.
                        startActivity(new Intent(PlayBidStarlineActivity.this, PlayBidStarlineActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("gameName", gameName).putExtra("bazar", bazar));
                    } else {
                        Utils.showToast(PlayBidStarlineActivity.this, "Failed to submit Game : " + jsonObj.getString("message"));
                        btnSubmitGame.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Utils.showToast(PlayBidStarlineActivity.this, e.getMessage());
                    btnSubmitGame.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
                // Reached after both the success and the failure branch. The catch also leaves
                // through here, so the progress dialog is always closed when a response arrives.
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

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", Constants.USER_ID);
                params.put("gameType", gameId + "");
                String openStatus = "1";
                params.put("bazaarId", "1");
                String bazaarTime = bazar.getId();
                params.put("bazaarTime", bazaarTime);
                // Flat layout, one ankId and one bidAmount per row. For example, two rows give
                // bids[0][ankId], bids[0][bidAmount], bids[1][ankId] and bids[1][bidAmount].
                if (gameId == 1 || gameId == 4) {
                    for (int i = 0; i < selectedGames.size(); i++) {
                        params.put("bids[" + i + "][ankId]", selectedGames.get(i).getParentId());
                        params.put("bids[" + i + "][bidAmount]", selectedGames.get(i).getPoint());
                    }
                } else if (gameId == 2 || gameId == 3) {
                    for (int i = 0; i < selectedGames.size(); i++) {
                        params.put("bids[" + i + "][ankId]", selectedGames.get(i).getParentId());
                        // The row index is used at both levels, so row 1 produces keys like
                        // bids[1][ankDtata][1][panaId].
                        params.put("bids[" + i + "][ankDtata][" + i + "][panaId]", selectedGames.get(i).getAnkId());
                        params.put("bids[" + i + "][ankDtata][" + i + "][bidAmount]", selectedGames.get(i).getPoint());
                    }
                } else if (gameId == 6) {
                    // For this game type the open or close side is sent once for the whole
                    // request, taken from the radio state when the request is encoded.
                    params.put("status", radioButtonOpen.isChecked() ? openStatus : "2");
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
                // A date is sent only for two bazaar names, compared without regard to case. It is
                // the spinner's current BidDate formatted as dd/MM/yyyy.
                if (bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games") || bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games night")) {
                    params.put("date", DateUtility.dateToString(((BidDate) spBidDate.getSelectedItem()).getDate(), "dd/MM/yyyy"));
                }
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().

                addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Shows a centered long toast built from the custom toast layout. The view is inflated with
     * the activity's inflater, and the passed context is used only to create the Toast.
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
     * Validates input, checks the wallet, resolves the typed digits to ids, then appends one row
     * and clears the inputs.
     */
    private void addGames() {
        if (isFormValid()) {
            try {
                // Compares the balance with the total already added, not counting the new row. For
                // example, wallet 100 with total 100 is refused, but wallet 100 with total 90
                // still allows a 50-point row.
                if (Integer.parseInt(Constants.WALLET_BALANCE) <= totalGameAmount) {
                    etPoints.setError("Wallet amount doesn't has sufficient amount.");
                    return;
                }
            } catch (NumberFormatException e) {
                // If the balance is not a number, the field error is set and the method carries on
                // to add the row.
                etPoints.setError("Wallet amount doesn't has sufficient amount.");
            }
            // Fills selectedCloseDigit from the current inputs. The null check below stops the add
            // when no entry has been resolved.
            setSelectedDigit();
            if (selectedCloseDigit == null) {
                Toast.makeText(this, "Enter Digit is not available, please check entered digit", Toast.LENGTH_LONG).show();
                return;
            }
            rvSelectedBid.setVisibility(View.VISIBLE);
            btnSubmitGame.setVisibility(View.VISIBLE);
            SelectedSingleDoublePanaGame selectedSingleDoublePanaGame = new SelectedSingleDoublePanaGame();
            // Every row gets id 1, so rows differ only by their other fields.
            selectedSingleDoublePanaGame.setId(1);
            selectedSingleDoublePanaGame.setOpen(etDigits.getText().toString());
            // Records which radio button was checked when the row was added.
            selectedSingleDoublePanaGame.setClose(radioButtonOpen.isChecked() ? "Open" : "Close");
            selectedSingleDoublePanaGame.setPoint(etPoints.getText().toString());
            // Two-number game types store both resolved ank ids, while the others store the pana
            // id and the single selected ank id.
            if (gameId == 6 || gameId == 7) {
                selectedSingleDoublePanaGame.setParentId(selectedCloseDigit.getSingleNumberId());
                selectedSingleDoublePanaGame.setAnkId(selectedCloseDigit.getSelectedOpenAnkId());
                selectedSingleDoublePanaGame.setCloseAnkId(selectedCloseDigit.getSelectedCloseAnkId());
            } else {
                selectedSingleDoublePanaGame.setParentId(selectedCloseDigit.getSingleNumberId());
                selectedSingleDoublePanaGame.setAnkId(selectedCloseDigit.getSelectedAnkId());
            }
            selectedGames.add(selectedSingleDoublePanaGame);
            etDigits.setText("");
            etPoints.setText("");
            selectedGameAdapter.notifyDataSetChanged();
            // With minBidAmount above zero, isFormValid has already rejected points text that does
            // not parse, so this parse sees a number.
            totalGameAmount += Integer.parseInt(selectedSingleDoublePanaGame.getPoint());
            if (gameId == 6 || gameId == 7) {
                etCloseDigits.setText("");
            }

        }
    }

    /**
     * Maps the typed text to server ids for the current game type and leaves the result in
     * selectedCloseDigit.
     */
    private void setSelectedDigit() {
        if (gameId == 1) {
            for (SingleDoublePana singleDoublePana : singleDoublePanaList) {
                if (singleDoublePana.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit = singleDoublePana;
                    break;
                }
            }
        }
        if (gameId == 4) {
            for (SingleDoublePana singleDoublePana : singleDoublePanaList) {
                if (singleDoublePana.getNumber().equals(etDigits.getText().toString())) {
                    selectedCloseDigit = singleDoublePana;
                    break;
                }
            }
        }

        // The break leaves only the inner loop, so the outer loop keeps scanning and the last pana
        // holding a matching ank becomes selectedCloseDigit.
        if (gameId == 2) {
            for (SingleDoublePana singleDoublePana : singleDoublePanaList) {
                for (Ank ank : singleDoublePana.getAnk()) {
                    if (ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit = singleDoublePana;
                        singleDoublePana.setSelectedAnkId(ank.getNumberId());
                        break;
                    }
                }
            }
        }

        if (gameId == 3) {
            for (SingleDoublePana singleDoublePana : singleDoublePanaList) {
                for (Ank ank : singleDoublePana.getAnk()) {
                    if (ank.getNumber().equals(etDigits.getText().toString())) {
                        selectedCloseDigit = singleDoublePana;
                        singleDoublePana.setSelectedAnkId(ank.getNumberId());
                        break;
                    }
                }
            }
        }

        // Builds a new holder each time. When Close is checked, the first field is looked up in
        // closeAnkList and the second in openAnkList. An id with no match is left unset.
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
                    break;
                }
            }
        }
    }

    /**
     * Checks every rule and sets an error on each failing field rather than stopping at the first
     * one, so the user sees all problems at once.
     */
    private boolean isFormValid() {
        resetError();
        boolean status = true;
        // Game types 2, 3 and 4 need at least three characters. Game type 1 has no length rule
        // here, only the list check further down.
        if (gameId == 2 && etDigits.getText().length() < 3) {
            status = false;
            etDigits.setError("Please enter valid digits");
        }
        if (gameId == 3 && etDigits.getText().length() < 3) {
            status = false;
            etDigits.setError("Please enter valid digits");
        }
        if (gameId == 4 && etDigits.getText().length() < 3) {
            status = false;
            etDigits.setError("Please enter valid digits");
        }
        // The length rules follow the radio state. With Open, the first field needs one character
        // and the close field three; with Close, the two requirements swap.
        if (gameId == 6) {
            if (radioButtonOpen.isChecked()) {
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

        // Text that does not parse leaves points at 0. For example, with the default minimum of
        // 10, an empty field reports "Required", while "abc" or "5" report the minimum amount.
        int points = 0;
        try {
            points = Integer.parseInt(etPoints.getText().toString());
        } catch (NumberFormatException e) {
        }
        if (etPoints.getText().length() < 1) {
            status = false;
            etPoints.setError("Required");
        } else if (points < minBidAmount) {
            status = false;
            etPoints.setError("Minimum bid amount is " + minBidAmount);
        }
        // Final membership check: the typed text must equal the number of an entry in the list
        // that serves this game type and radio state.
        if (gameId == 6) {
            if (radioButtonOpen.isChecked() && !contains(openAnkList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list");
            }else if (radioButtonClose.isChecked() && !contains(closeAnkList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list.");
            }
        }
        else  if (gameId == 7) {
            if (radioButtonOpen.isChecked() && !contains(openAnkList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list.");
            }else if (radioButtonClose.isChecked() && !contains(closeAnkList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list.");
            }
        }
        else if (gameId == 4 || gameId == 1) {
            if (!containsSingleDoublePana(singleDoublePanaList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list.");
            }
        } else if (!contains(ankList, etDigits.getText().toString())) {
            status = false;
            etDigits.setError("Please select digit from selection list.");
        }
        return status;
    }

    /**
     * Clears errors from the previous attempt so only the current failures show.
     */
    private void resetError() {
        etDigits.setError(null);
        etCloseDigits.setError(null);
        etPoints.setError(null);
    }

    /**
     * Fetches the user's balance and stores it in the shared Constants.WALLET_BALANCE, which
     * addGames and showReviewDialog later parse.
     */
    private void getWalletData() {
        String tag_json_obj = "login_req";
        String url = "https://games.example/user_api/getWallet";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        String wallet = ((JSONObject) jsonObj.get("result")).getString("wallet");
                        Constants.WALLET_BALANCE = wallet;
                    } else {
                        // A deactivated user has this screen closed, and the message toast is
                        // still shown afterwards.
                        if (jsonObj.getString("message").equals("User is deactivated")) {
                            finish();
                        }
                        Utils.showToast(PlayBidStarlineActivity.this, "Message " + jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    Utils.showToast(PlayBidStarlineActivity.this, "Exception : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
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
        AppController.getInstance().

                addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Replaces the default minBidAmount with the server value. Until the response arrives,
     * validation uses 10.
     */
    private void getMinBidAmount() {
        String tag_json_obj = "login_req";
        String url = "https://games.example/bid_api/getMinBidAmount";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        JSONObject min = jsonObj.getJSONObject("result");
                        minBidAmount = Integer.parseInt(min.getString("minBidAmount"));
                    } else {
                        Utils.showToast(PlayBidStarlineActivity.this, "Message : " + jsonObj.getString("message"));
                    }
                } catch (JSONException e) {
                    Utils.showToast(PlayBidStarlineActivity.this, "Exception :" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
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
        AppController.getInstance().

                addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Fills the bid date spinner with the list DateUtility.getNextWeekDays returns for
     * currentDate. submitGame reads the selected item for the date parameter.
     */
    private void setDate() {
        List<BidDate> bidDates;
        if (bazar.getBazaarName().toLowerCase().equals("FF Exchange 2 ") || bazar.getBazaarName().toLowerCase().equals("FF Exchange 2 ")) {
            bidDates = DateUtility.getNextWeekDays(currentDate, 6);
        } else {
            bidDates = DateUtility.getNextWeekDays(currentDate, 0);
        }
        ArrayAdapter<BidDate> dateArrayAdapter = new ArrayAdapter<BidDate>(this, android.R.layout.simple_list_item_1, bidDates);
        spBidDate.setAdapter(dateArrayAdapter);
    }

    /**
     * Starts the number request, then sets input limits and labels for gameId. The limits apply
     * right away, while suggestions arrive with the response.
     */
    private void setupForm() {
        getBazaarNumbers();
        if (gameId == 1) {
            Utils.setMaxtLength(1, etDigits);
        } else if (gameId == 2 || gameId == 3 || gameId == 4) {
            Utils.setMaxtLength(3, etDigits);
        } else if (gameId == 6) {
            tvDigit.setText("Open Digit");
            tvCloseDigit.setText("Close Pana");
            layoutCloseDigit.setVisibility(View.VISIBLE);
        } else if (gameId == 7) {
            tvDigit.setText("Open Pana");
            tvCloseDigit.setText("Close Pana");
            layoutCloseDigit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the numbers valid for this bazaar and game type, stores them in the matching list
     * fields and attaches them as autocomplete suggestions. Validation uses those same lists, so
     * until this response arrives every list check fails.
     */
    private void getBazaarNumbers() {
        String tag_json_obj = "login_req";
        String url = "https://games.example/starline_api/get_game_number";
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please while getting details...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        JSONObject result = new JSONObject(jsonObj.getString("result"));
                        if (gameId == 6) {
                            // Assigning new lists replaces the empty placeholders, so the adapters
                            // created below must be built from these new references.
                            openAnkList = JsonUtil.jsonToList(result.getString("openAnk"), Ank.class);
                            closeAnkList = JsonUtil.jsonToList(result.getString("closeAnk"), Ank.class);
                            radioButtonOpen.setChecked(true);
                            tvDigit.setText("Open Digit");
                            tvCloseDigit.setText("Close Pana");
                            ArrayAdapter<Ank> arrayAdapter = new ArrayAdapter<Ank>(PlayBidStarlineActivity.this, android.R.layout.simple_list_item_1, openAnkList);
                            etDigits.setThreshold(0);
                            etDigits.setAdapter(arrayAdapter);
                            Utils.setMaxtLength(1, etDigits);

                            ArrayAdapter<Ank> closeAnkAdapter = new ArrayAdapter<Ank>(PlayBidStarlineActivity.this, android.R.layout.simple_list_item_1, closeAnkList);
                            etCloseDigits.setThreshold(0);
                            etCloseDigits.setAdapter(closeAnkAdapter);
                            Utils.setMaxtLength(3, etCloseDigits);

                        } else if (gameId == 7) {
                            openAnkList = JsonUtil.jsonToList(result.getString("openAnk"), Ank.class);
                            closeAnkList = JsonUtil.jsonToList(result.getString("closeAnk"), Ank.class);
                            ArrayAdapter<Ank> arrayAdapter = new ArrayAdapter<Ank>(PlayBidStarlineActivity.this, android.R.layout.simple_list_item_1, openAnkList);
                            etDigits.setThreshold(0);
                            etDigits.setAdapter(arrayAdapter);
                            Utils.setMaxtLength(3, etDigits);

                            ArrayAdapter<Ank> closeAnkAdapter = new ArrayAdapter<Ank>(PlayBidStarlineActivity.this, android.R.layout.simple_list_item_1, closeAnkList);
                            etCloseDigits.setThreshold(0);
                            etCloseDigits.setAdapter(closeAnkAdapter);
                            Utils.setMaxtLength(3, etCloseDigits);

                        } else {
                            // Games 1 and 4 suggest the numbers themselves; games 2 and 3 suggest
                            // the anks nested under every number.
                            if (gameId == 4 || gameId == 1) {
                                singleDoublePanaList = JsonUtil.jsonToList(result.getString("number"), SingleDoublePana.class);
                                ArrayAdapter<SingleDoublePana> arrayAdapter = new ArrayAdapter<SingleDoublePana>(PlayBidStarlineActivity.this, android.R.layout.simple_list_item_1, singleDoublePanaList);
                                etDigits.setThreshold(0);
                                etDigits.setAdapter(arrayAdapter);
                            } else {
                                singleDoublePanaList = JsonUtil.jsonToList(result.getString("number"), SingleDoublePana.class);
                                for (SingleDoublePana singleDoublePana : singleDoublePanaList) {
                                    // addAll appends to the existing ankList, so a repeated
                                    // response would add its anks again.
                                    ankList.addAll(singleDoublePana.getAnk());
                                }
                                ArrayAdapter<Ank> arrayAdapter = new ArrayAdapter<Ank>(PlayBidStarlineActivity.this, android.R.layout.simple_list_item_1, ankList);
                                etDigits.setThreshold(0);
                                etDigits.setAdapter(arrayAdapter);
                            }
                        }
                    } else {
                        // On failure the server's error object is shown whole, then each of its
                        // values is shown as a separate toast.
                        JSONObject object = jsonObj.getJSONObject("error");
                        Toast.makeText(PlayBidStarlineActivity.this, "" + object, Toast.LENGTH_SHORT).show();
                        Iterator<String> keys = object.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = object.getString(key);
                            Utils.showToast(PlayBidStarlineActivity.this, "Value  :" + value);
                        }
                    }
                    pDialog.dismiss();
                } catch (JSONException e) {
                    pDialog.dismiss();
                    Utils.showToast(PlayBidStarlineActivity.this, "Exception : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
                Utils.showToast(PlayBidStarlineActivity.this, "Error : " + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("gameId", "" + gameId);
                params.put("bazaarId", bazar.getId());
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().

                addToRequestQueue(strReq, tag_json_obj);
    }

    /**
     * Linear search by id that returns the first Ank whose numberId equals ankId, or null when
     * none does. ankId must not be null because equals is called on it.
     */
    private Ank getSelectedAnk(List<Ank> ankList, String ankId) {
        Ank selectedAnk = null;
        for (Ank ank : ankList) {
            if (ankId.equals(ank.getNumberId())) {
                selectedAnk = ank;
                break;
            }
        }
        return selectedAnk;
    }


    /**
     * Exact, case-sensitive match on the displayed number, so " 5" or "05" does not match "5".
     */
    public static boolean contains(List<Ank> list, String number) {
        for (Ank item : list) {
            if (item.getNumber().equals(number)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same exact match as contains, applied to the numbers of SingleDoublePana entries.
     */
    public static boolean containsSingleDoublePana(List<SingleDoublePana> list, String number) {
        for (SingleDoublePana item : list) {
            if (item.getNumber().equals(number)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders selectedGames straight from the activity's fields instead of a copy, so it always
     * reflects the current list and the current game settings.
     */
    class SelectedGameAdapter extends RecyclerView.Adapter<SelectedGameAdapter.SelectedGameVH> {

        @Override
        public SelectedGameVH onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.layout_half_full_sangam_game_row, viewGroup, false);
            return new SelectedGameVH(view);
        }

        @Override
        public void onBindViewHolder(SelectedGameVH vh, int i) {
            // For two-number game types the stored ids are turned back into numbers. The lists
            // used depend on the radio state when the row is bound, not when it was added.
            SelectedSingleDoublePanaGame selectedGame = selectedGames.get(i);
            if (gameId == 6 || gameId == 7) {
                if (gameId == 6) {
                    if (radioButtonOpen.isChecked()) {
                        vh.tvOpen.setText(getSelectedAnk(openAnkList, selectedGame.getAnkId()).getNumber());
                        vh.tvClose.setText(getSelectedAnk(closeAnkList, selectedGame.getCloseAnkId()).getNumber());
                    } else {
                        vh.tvOpen.setText(getSelectedAnk(closeAnkList, selectedGame.getAnkId()).getNumber());
                        vh.tvClose.setText(getSelectedAnk(openAnkList, selectedGame.getCloseAnkId()).getNumber());
                    }
                } else {
                    vh.tvOpen.setText(getSelectedAnk(openAnkList, selectedGame.getAnkId()).getNumber());
                    vh.tvClose.setText(getSelectedAnk(closeAnkList, selectedGame.getCloseAnkId()).getNumber());
                }
            } else {
                vh.tvOpen.setText(selectedGame.getOpen());
            }
            vh.tvPoint.setText(selectedGame.getPoint());
            // The type label also follows the current radio state. If neither button is checked,
            // the label keeps whatever text the view already had.
            if (radioButtonOpen.isChecked()) {
                vh.tvGameType.setText("open");
            }else if (radioButtonClose.isChecked()){
                vh.tvGameType.setText("close");
            }
            // A new listener on each bind captures that row's object, so a recycled view removes
            // the row it currently shows.
            vh.ivRemove.setOnClickListener(new MyOnclickListener(selectedGame));
        }

        @Override
        public int getItemCount() {
            return selectedGames == null ? 0 : selectedGames.size();
        }

        /**
         * Holds one row's views. The close column is shown or hidden once, when the holder is
         * created, based on gameId.
         */
        class SelectedGameVH extends RecyclerView.ViewHolder {

            public TextView tvOpen;
            public TextView tvPoint;
            public TextView tvClose;
            public TextView tvGameType;
            public ImageView ivRemove;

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
     * Removes one row and keeps totalGameAmount in step. The list uses equals to find the row, and
     * its points are subtracted. Once the list is empty, both the list and the Submit button are
     * hidden.
     */
    class MyOnclickListener implements View.OnClickListener {
        SelectedSingleDoublePanaGame selectedGame;

        public MyOnclickListener(SelectedSingleDoublePanaGame selectedGame) {
            this.selectedGame = selectedGame;
        }

        @Override
        public void onClick(View view) {
            selectedGames.remove(selectedGame);
            selectedGameAdapter.notifyDataSetChanged();
            totalGameAmount -= Integer.parseInt(selectedGame.getPoint());
            if (selectedGames.isEmpty()) {
                btnSubmitGame.setVisibility(View.GONE);
                rvSelectedBid.setVisibility(View.GONE);
            }
        }
    }

}
