/*
 * Lets a user build a list of jackpot bids for one bazaar and post them together. onCreate reads
 * the game name and bazaar from the intent and maps the name to a numeric gameId. It then starts
 * Volley POSTs for the wallet balance, the minimum bid and the bazaar's numbers, and that last
 * response fills the autocomplete fields. Each Add validates the fields, resolves the typed text
 * to server ids through setSelectedDigit, appends a SelectedSingleDoublePanaGame to selectedGames
 * and adds its points to totalGameAmount; each remove subtracts them. Submit opens a review dialog
 * that checks the total against the shared wallet balance before submitGame posts every bid as
 * indexed form fields.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class PlayBidJackpotGamesActivity extends AppCompatActivity {

    RadioGroup radioGroup;
    AppCompatAutoCompleteTextView etDigits;
    AppCompatAutoCompleteTextView etPoints;
    Button buttonAdd;
    Button btnSubmitGame;
    RecyclerView rvSelectedBid;
    MenuItem menuItem;
    private AlertDialog reviewGameDialog;
    TextView tvDigit;
    TextView tvCloseDigit;
    LinearLayout layoutCloseDigit;
    LinearLayout layoutSession;
    AppCompatSpinner spBidDate;
    RadioButton radioButtonOpen;
    RadioButton radioButtonClose;
    AppCompatAutoCompleteTextView etCloseDigits;
    /**
     * Every Ank of every SingleDoublePana, flattened; only the last branch of getBazaarNumbers
     * fills it, and it serves as the suggestion list there.
     */
    private List<Ank> ankList = new ArrayList<>(0);
    /**
     * Open and close lists come from the number response for gameId 6 and 7. They feed the
     * suggestions, the membership checks in isFormValid, the id lookups in setSelectedDigit and
     * the id-to-number lookups when rows are bound.
     */
    private List<Ank> openAnkList = new ArrayList<>(0);
    private List<Ank> closeAnkList = new ArrayList<>(0);
    /**
     * Replaced by the number response; its entries are matched against the typed text by exact
     * string equality.
     */
    private List<SingleDoublePana> singleDoublePanaList = new ArrayList<>();
    /**
     * Shared by the main list adapter and the review dialog adapter, so a change made from either
     * is seen by both; created in onCreate before any adapter or listener can read it.
     */
    private List<SelectedSingleDoublePanaGame> selectedGames;
    /**
     * Default used until getMinBidAmount's response replaces it; isFormValid rejects points below
     * it, e.g. 5 fails against 10.
     */
    private Integer minBidAmount = 10;
    /**
     * Holds the entry resolved by the last successful Add; showReviewDialog refuses to open while
     * it is null, that is, until an Add has resolved a digit.
     */
    private SingleDoublePana selectedCloseDigit;
    /**
     * Running sum of the points in selectedGames: addGames adds each new entry's points and the
     * remove listener subtracts them, e.g. adding 50 and 20 gives 70 and removing the 50 leaves
     * 20.
     */
    Integer totalGameAmount = 0;
    String gameName;
    BazaarList bazar;
    /**
     * Set to 1 for "Left Digit" and 3 for "Right Digit"; any other name leaves 0. Every branch on
     * 2, 4, 6 or 7 below picks lookups, field lengths and request layouts by this value.
     */
    int gameId;

    SelectedGameAdapter selectedGameAdapter;
    /**
     * Captured once when the intent is read; setDate builds the spinner's days from it.
     */
    Date currentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_bid_jackpot_games);
        // getIntentData has to run before setDate and setupForm, because both read bazar and
        // gameId.
        ButterKnife.bind(this);
        getIntentData();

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


        // The main list and the review dialog use separate adapter instances over the same
        // selectedGames.
        rvSelectedBid.setLayoutManager(new LinearLayoutManager(this));
        selectedGameAdapter = new SelectedGameAdapter();
        rvSelectedBid.setAdapter(selectedGameAdapter);


        // Each of these network calls returns at once and completes later, so the form can be used
        // before the replies arrive. Until then the stored wallet balance and the default minimum
        // of 10 apply. setDate fills the spinner synchronously, and setupForm also starts the
        // number request.
        getWalletData();
        getMinBidAmount();
        setDate();
        setupForm();

    }

    /**
     * Reads the intent extras and picks gameId from the game name; the "bazar" extra is cast from
     * its Serializable form.
     */
    private void getIntentData() {
        currentDate = new Date();
        gameName = getIntent().getStringExtra("gameName");
        bazar = (BazaarList) getIntent().getSerializableExtra("bazar");
        // Any failure while building the title, for example a missing bazar extra, is caught and
        // leaves the default title in place.
        try {
            setTitle(bazar.getBazaarName() + " (" + gameName + ")");
        } catch (Exception e) {

        }
        // Only the two labels shown map to ids; no default case exists, so an unknown name keeps
        // gameId at 0.
        switch (gameName) {
            case "Left Digit":
                gameId = 1;
                break;
            case "Right Digit":
                gameId = 3;
                break;
        }
    }

    /**
     * Only delegates; every check before sending lives in showReviewDialog.
     */
    private void submitForm() {
        showReviewDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The action view is looked up once, when the menu is built, and shows the balance stored
        // in Constants at that moment.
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
     * Builds a summary dialog of the pending bids. Nothing is sent until its Submit button is
     * pressed.
     */
    private void showReviewDialog() {
        // Guard against opening the review before any Add has resolved a digit.
        if (selectedCloseDigit == null) {
            Toast.makeText(this, "Enter Digit is not available, please check entered digit", Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_sangam_game_sheet, null, false);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCloseTitle = view.findViewById(R.id.tvCloseTitle);
        TextView tvOpenTitle = view.findViewById(R.id.tvOpenTitle);
        // Only gameId 6 and 7 have a second value per bid, so other games hide the close column
        // and rename the open heading to "Digit".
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
        tvTotalBidAmount.setText(totalGameAmount + "");
        tvWalletBeforeDeduction.setText(Constants.WALLET_BALANCE);
        // Example: a balance of "500" and a total of 120 show 380; a balance of "100" and a total
        // of 120 give -20, so an info dialog appears and the review is never shown.
        int currentWalletAmount = Integer.parseInt(Constants.WALLET_BALANCE) - totalGameAmount;
        if (currentWalletAmount < 0) {
            Utils.showInfoDialog(this, "Bid Amount", "Bid amount is greater than Wallet amount");
            return;
        }
        tvCurrentWalletAmount.setText(currentWalletAmount + "");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewGameDialog.dismiss();
            }
        });
        // submitGame only queues the request, so the review dialog closes at once while the
        // progress dialog stays up until the reply.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitGame();
                reviewGameDialog.dismiss();

            }
        });
        builder.setView(view);
        RecyclerView rvSelectedGames = view.findViewById(R.id.rvSelectedGames);
        rvSelectedGames.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter over the same selectedGames, so the dialog rows carry working remove
        // buttons that change the main list and the running total too.
        rvSelectedGames.setAdapter(new SelectedGameAdapter());
        // Kept in a field because the button listeners above are created before the dialog exists
        // and read it only when clicked.
        reviewGameDialog = builder.create();
        reviewGameDialog.show();
    }

    /**
     * Posts all pending bids with the user, game and bazaar ids. The body is built by getParams
     * when Volley sends the request.
     */
    private void submitGame() {
        String tag_json_obj = "login_req";
        String url = "https://bidserver.example/jackpot_api/getBidData";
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
                    // On success the custom toast is shown and the activity is relaunched with
                    // CLEAR_TOP and the same extras. In standard launch mode that recreates it, so
                    // the list, total and fields start empty.
                    if (Utils.isSuccess(status)) {
                        showToast(PlayBidJackpotGamesActivity.this, jsonObj.getString("message"));
                        startActivity(new Intent(PlayBidJackpotGamesActivity.this, PlayBidJackpotGamesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("gameName", gameName).putExtra("bazar", bazar));

                    } else {
                        // A rejected submission keeps the list and total so the user can retry.
                        Utils.showToast(PlayBidJackpotGamesActivity.this, "Failed to submit Game : " + jsonObj.getString("message"));

                    }

                } catch (JSONException e) {
                    Utils.showToast(PlayBidJackpotGamesActivity.this, e.getMessage());

                    e.printStackTrace();
                }
                // The progress dialog is dismissed on success and on JSON failure; the error
                // listener below dismisses it too.
                pDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only logged and the progress dialog closed; the user sees
                // no message.
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", Constants.USER_ID);
                params.put("gameType", gameId + "");
                // bazaarId is always sent as "1"; the bazaar's own id travels as bazaarTime.
                params.put("bazaarId", "1");
                String bazaarTime = bazar.getId();
                params.put("bazaarTime", bazaarTime);
                // One indexed group per bid from index 0. Two bids give bids[0][ankId],
                // bids[0][bidAmount], bids[1][ankId] and bids[1][bidAmount].
                if (gameId == 1 || gameId == 4 || gameId == 3) {
                    for (int i = 0; i < selectedGames.size(); i++) {
                        params.put("bids[" + i + "][ankId]", selectedGames.get(i).getParentId());
                        params.put("bids[" + i + "][bidAmount]", selectedGames.get(i).getPoint());
                    }
                } else if (gameId == 2) {

                    for (int i = 0; i < selectedGames.size(); i++) {
                        params.put("bids[" + i + "][ankId]", selectedGames.get(i).getParentId());
                        // The inner index repeats the outer one, so the second bid posts
                        // bids[1][ankDtata][1][panaId] and bids[1][ankDtata][1][bidAmount].
                        params.put("bids[" + i + "][ankDtata][" + i + "][panaId]", selectedGames.get(i).getAnkId());
                        params.put("bids[" + i + "][ankDtata][" + i + "][bidAmount]", selectedGames.get(i).getPoint());
                    }
                } else if (gameId == 6) {
                    // The radio state at send time picks the status: "1" when Open is checked,
                    // otherwise "2".
                    params.put("status", radioButtonOpen.isChecked() ? "1" : "2");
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
                // The total sent is the sum of the points of all entries in selectedGames.
                params.put("total", String.valueOf(totalGameAmount));
                // The same two bazaar names that setDate handles separately also send the
                // spinner's chosen day, formatted as dd/MM/yyyy.
                if (bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games") || bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games night")) {
                    params.put("date", DateUtility.dateToString(((BidDate) spBidDate.getSelectedItem()).getDate(), "dd/MM/yyyy"));
                }
                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);

    }


    /**
     * Shows a long, vertically centred toast built from the custom layout. The view comes from
     * this activity's inflater, while the toast uses the given context.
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
     * Validates the form, checks the wallet, resolves the digit, then appends one entry. Any
     * failed step returns early with an error on a field or a toast.
     */
    private void addGames() {
        if (isFormValid()) {

            try {
                // The new bid's points are not counted here. With a balance of 100, a running
                // total of 100 is refused, but a total of 90 lets a 50-point bid through;
                // showReviewDialog repeats the check with the full total.
                if (Integer.parseInt(Constants.WALLET_BALANCE) <= totalGameAmount) {
                    etPoints.setError("Wallet amount doesn't has sufficient amount.");
                    return;
                }
            } catch (NumberFormatException e) {
                // A balance that is not a whole number marks the field, but the add still goes on.
                etPoints.setError("Wallet amount doesn't has sufficient amount.");
            }
            // Resolves the typed text to ids afresh; the entry is refused when nothing matches, and
            // the earlier selection is kept for the submit check.
            SingleDoublePana previous = selectedCloseDigit;
            selectedCloseDigit = null;
            setSelectedDigit();
            if (selectedCloseDigit == null) {
                selectedCloseDigit = previous;
                Toast.makeText(this, "Enter Digit is not available, please check entered digit", Toast.LENGTH_LONG).show();
                return;
            }
            // Both views first appear with the first entry; the remove listener hides them again
            // when the list empties.
            rvSelectedBid.setVisibility(View.VISIBLE);
            btnSubmitGame.setVisibility(View.VISIBLE);
            SelectedSingleDoublePanaGame singleDoublePanaGame = new SelectedSingleDoublePanaGame();
            // Every entry gets id 1, so entries cannot be told apart by id.
            singleDoublePanaGame.setId(1);
            singleDoublePanaGame.setOpen(etDigits.getText().toString());
            // Holds the label "Open" or "Close" from the radio state at add time, not a close
            // digit.
            singleDoublePanaGame.setClose(radioButtonOpen.isChecked() ? "Open" : "Close");
            singleDoublePanaGame.setPoint(etPoints.getText().toString());

            // gameId 6 and 7 store separate open and close ank ids; other games store the parent
            // number id and the ank id picked in setSelectedDigit.
            if (gameId == 6 || gameId == 7) {
                singleDoublePanaGame.setParentId(selectedCloseDigit.getSingleNumberId());
                singleDoublePanaGame.setAnkId(selectedCloseDigit.getSelectedOpenAnkId());
                singleDoublePanaGame.setCloseAnkId(selectedCloseDigit.getSelectedCloseAnkId());
            } else {
                singleDoublePanaGame.setParentId(selectedCloseDigit.getSingleNumberId());
                singleDoublePanaGame.setAnkId(selectedCloseDigit.getSelectedAnkId());
            }


            // The fields are cleared after the entry has copied their text. The points were
            // already parsed in isFormValid, so the sum below gets a number, e.g. 0 plus "50"
            // gives 50.
            selectedGames.add(singleDoublePanaGame);
            etDigits.setText("");
            etPoints.setText("");
            selectedGameAdapter.notifyDataSetChanged();

            totalGameAmount = totalGameAmount + Integer.parseInt(singleDoublePanaGame.getPoint());

            if (gameId == 6 || gameId == 7) {
                etCloseDigits.setText("");
            }
        }
    }

    /**
     * Resolves the typed text to a server entry by exact string match and leaves the result in
     * selectedCloseDigit, which addGames then reads.
     */
    private void setSelectedDigit() {

        // gameId 3 runs this block and the later gameId 3 block. A number match found here is kept
        // unless an ank number also matches below, in which case that parent replaces it.
        if (gameId == 1 || gameId == 3) {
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
        if (gameId == 2) {
            for (SingleDoublePana singleDoublePana : singleDoublePanaList) {
                // The break leaves only the inner loop, so if several parents hold a matching ank,
                // the last one wins and each match records its own selected ank id.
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
        // A new object is always created, so selectedCloseDigit is never null here and the null
        // check in addGames never stops gameId 6 or 7. Unmatched text just leaves that id setter
        // uncalled.
        if (gameId == 6) {
            selectedCloseDigit = new SingleDoublePana();
            // With Open checked, the first field is looked up in the open list and the second in
            // the close list; with Close checked the two lists swap.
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
        // gameId 7 ignores the radio buttons: the first field is always matched against open anks
        // and the second against close anks.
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
     * Bound to one row's entry. A click removes that entry, subtracts its points from the running
     * total, and hides the list and the submit button once nothing is left.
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
            totalGameAmount = totalGameAmount - Integer.parseInt(selectedGame.getPoint());


            if (selectedGames.isEmpty()) {
                btnSubmitGame.setVisibility(View.GONE);
                rvSelectedBid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders selectedGames for both the main list and the review dialog; rows are built from the
     * current entries each time they are bound.
     */
    class SelectedGameAdapter extends RecyclerView.Adapter<SelectedGameAdapter.SelectedGameVH> {

        @NonNull
        @Override
        public SelectedGameVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.layout_half_full_sangam_game_row, viewGroup, false);
            return new SelectedGameVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedGameVH vh, int i) {
            SelectedSingleDoublePanaGame selectedGame = selectedGames.get(i);

            // For gameId 6 and 7 the stored ids are turned back into numbers with getSelectedAnk.
            // For gameId 6 the lists are chosen by the radio state when the row is bound, not when
            // the entry was added.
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
            // The type label also follows the radio state when the row is bound, so every row
            // shows the same label.
            if (radioButtonOpen.isChecked()) {
                vh.tvGameType.setText("open");
            } else if (radioButtonClose.isChecked()) {
                vh.tvGameType.setText("close");
            }
            // A new listener on every bind, so a recycled row always removes the entry it now
            // shows.
            vh.ivRemove.setOnClickListener(new MyOnclickListener(selectedGame));
        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty.
            return selectedGames == null ? 0 : selectedGames.size();
        }

        class SelectedGameVH extends RecyclerView.ViewHolder {
            public TextView tvOpen;
            public TextView tvPoint;
            public TextView tvClose;
            public ImageView ivRemove;
            public TextView tvGameType;


            public SelectedGameVH(@NonNull View itemView) {
                super(itemView);
                tvOpen = itemView.findViewById(R.id.tvOpen);
                tvPoint = itemView.findViewById(R.id.tvPoint);
                tvClose = itemView.findViewById(R.id.tvClose);
                ivRemove = itemView.findViewById(R.id.ivRemove);
                // The close column is shown only for gameId 6 and 7, which matches the headings
                // set in showReviewDialog.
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
     * Runs every check instead of stopping at the first failure, so each invalid field shows its
     * own error. It returns true only if none failed.
     */
    private boolean isFormValid() {
        boolean status = true;
        resetError();
        // gameId 2 and 4 need three characters, e.g. "12" fails and "123" passes.
        if(gameId==2)
        {
            if (etDigits.getText().length() < 3) {
                status = false;
                etDigits.setError("Please enter valid digits");

            }

        }
        if(gameId==4)
        {
            if (etDigits.getText().length() < 3) {
                status = false;
                etDigits.setError("Please enter valid digits");

            }

        }
        // gameId 6 needs one character in the Open-side field and three in the other; with Close
        // checked the two fields swap those limits.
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
        // Empty points give "Required"; otherwise the text is parsed and compared with
        // minBidAmount, e.g. 5 fails against 10.
        if (etPoints.getText().length() < 1) {
            status = false;
            etPoints.setError("Required");
        } else if (Integer.parseInt(etPoints.getText().toString()) < minBidAmount) {
            status = false;
            etPoints.setError("Minimum bid amount is " + minBidAmount);

        }
        // Membership is checked against the list that the radio state selects. gameId 7 uses the
        // same rule here, although setSelectedDigit ignores the radio for it.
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
        } else
        {
            // Only gameId 1 and 4 are checked against singleDoublePanaList here; other games
            // depend on the null check in addGames after setSelectedDigit.
            if ((gameId == 4 || gameId == 1) && !containsSingleDoublePana(singleDoublePanaList, etDigits.getText().toString())) {
                status = false;
                etDigits.setError("Please select digit from selection list.");
            }
        }
        return status;
    }

    /**
     * Clears all three fields first, so errors from an earlier attempt do not outlive the check
     * that set them.
     */
    private void resetError() {
        etDigits.setError(null);
        etCloseDigits.setError(null);
        etPoints.setError(null);
    }

    /**
     * Assigned in onCreateOptionsMenu when the menu has an action view.
     */
    public TextView textViewWalletBalance;
    LinearLayout linearLayoutWallet;

    /**
     * Fetches the user's balance and stores it in the shared static value that the wallet checks
     * read.
     */
    private void getWalletData() {
        String tag_json_obj = "login_req";
        String url = "https://bidserver.example/user_api/getWallet";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        String wallet = ((JSONObject) jsonObj.get("result")).getString("wallet");
                        // The balance is kept in the shared static Constants.WALLET_BALANCE, which
                        // addGames and showReviewDialog read. Until this response arrives they
                        // see whatever value was stored earlier.
                        Constants.WALLET_BALANCE = wallet;

                    } else {
                        // A deactivated account finishes the activity; the message toast is still
                        // shown after that.
                        if (jsonObj.getString("message").equals("User is deactivated")) {
                            finish();
                        }
                        Utils.showToast(PlayBidJackpotGamesActivity.this, "Message " + jsonObj.getString("message"));

                    }

                } catch (JSONException e) {
                    Utils.showToast(PlayBidJackpotGamesActivity.this, "Exception : " + e.getMessage());

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // Failures are only logged, so the earlier stored balance stays in use.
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

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);

    }

    /**
     * Fetches the minimum bid for this user and replaces the default of 10 when it succeeds.
     */
    private void getMinBidAmount() {
        String tag_json_obj = "login_req";
        String url = "https://bidserver.example/bid_api/getMinBidAmount";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    String status = jsonObj.getString("status");
                    if (Utils.isSuccess(status)) {
                        JSONObject result = jsonObj.getJSONObject("result");
                        // The value arrives as a string inside "result" and is parsed to an
                        // integer.
                        minBidAmount = Integer.parseInt(result.getString("minBidAmount"));


                    } else {
                        // On a non-success status the default or earlier minimum stays and the
                        // server message is shown.
                        Utils.showToast(PlayBidJackpotGamesActivity.this, "Message : " + jsonObj.getString("message"));

                    }

                } catch (JSONException e) {
                    Utils.showToast(PlayBidJackpotGamesActivity.this, "Exception :" + e.getMessage());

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
                Map<String, String> params = new HashMap<>();
                params.put("userId", Constants.USER_ID);
                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);

    }

    /**
     * Fills the date spinner from currentDate. The two named bazaars pass 6 to
     * DateUtility.getNextWeekDays and all others pass 0; submitGame sends the chosen day only for
     * those two names.
     */
    private void setDate() {
        List<BidDate> days;
        if (bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games") || bazar.getBazaarName().equalsIgnoreCase("FF Exchange 2  games night")) {

            days = DateUtility.getNextWeekDays(currentDate, 6);
        } else {
            days = DateUtility.getNextWeekDays(currentDate, 0);
        }


        ArrayAdapter<BidDate> arrayAdapter = new ArrayAdapter<BidDate>(this, android.R.layout.simple_list_item_1, days);
        spBidDate.setAdapter(arrayAdapter);
    }

    /**
     * Starts the number request first, then sets limits that do not need its reply: one character
     * for gameId 1, three for 2, 3 and 4, and relabelled fields plus a visible close field for 6
     * and 7.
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
     * Loads the numbers for this game and bazaar and turns them into suggestion lists, which the
     * lookups in setSelectedDigit and isFormValid depend on.
     */
    private void getBazaarNumbers() {
        String tag_json_obj = "login_req";
        String url = "https://bidserver.example/jackpot_api/get_game_number";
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
                        // "result" is read as a string and parsed again as its own JSON object.
                        JSONObject result = new JSONObject(jsonObj.getString("result"));

                        if (gameId == 6) {
                            openAnkList = JsonUtil.jsonToList(result.getString("openAnk"), Ank.class);
                            closeAnkList = JsonUtil.jsonToList(result.getString("closeAnk"), Ank.class);
                            // Open is checked here, so the radio buttons and the matching labels
                            // start in a known state once the lists arrive.
                            radioButtonOpen.setChecked(true);
                            tvDigit.setText("Open Digit");
                            tvCloseDigit.setText("Close Pana");
                            ArrayAdapter<Ank> arrayAdapterOpen = new ArrayAdapter<>(PlayBidJackpotGamesActivity.this,
                                    android.R.layout.simple_list_item_1, openAnkList);
                            // A threshold of 0 is treated by AutoCompleteTextView as 1, so
                            // suggestions appear after the first typed character.
                            etDigits.setThreshold(0);
                            etDigits.setAdapter(arrayAdapterOpen);
                            Utils.setMaxtLength(1, etDigits);
                            ArrayAdapter<Ank> arrayAdapterClose = new ArrayAdapter<>(PlayBidJackpotGamesActivity.this,
                                    android.R.layout.simple_list_item_1, closeAnkList);
                            etCloseDigits.setThreshold(0);
                            etCloseDigits.setAdapter(arrayAdapterClose);
                            Utils.setMaxtLength(3, etCloseDigits);
                        } else if (gameId == 7) {
                            openAnkList = JsonUtil.jsonToList(result.getString("openAnk"), Ank.class);
                            closeAnkList = JsonUtil.jsonToList(result.getString("closeAnk"), Ank.class);
                            ArrayAdapter<Ank> arrayAdapterOpen = new ArrayAdapter<>(PlayBidJackpotGamesActivity.this,
                                    android.R.layout.simple_list_item_1, openAnkList);
                            etDigits.setThreshold(0);
                            etDigits.setAdapter(arrayAdapterOpen);
                            Utils.setMaxtLength(3, etDigits);
                            ArrayAdapter<Ank> arrayAdapterClose = new ArrayAdapter<>(PlayBidJackpotGamesActivity.this,
                                    android.R.layout.simple_list_item_1, closeAnkList);
                            etCloseDigits.setThreshold(0);
                            etCloseDigits.setAdapter(arrayAdapterClose);
                            Utils.setMaxtLength(3, etCloseDigits);
                        } else if (gameId == 4 || gameId == 1 || gameId == 3) {
                            singleDoublePanaList = JsonUtil.jsonToList(result.getString("number"), SingleDoublePana.class);
                            ArrayAdapter<SingleDoublePana> arrayAdapter = new ArrayAdapter<>(PlayBidJackpotGamesActivity.this,
                                    android.R.layout.simple_list_item_1, singleDoublePanaList);
                            etDigits.setThreshold(0);
                            etDigits.setAdapter(arrayAdapter);

                        } else {
                            // The remaining case offers every ank of every number as a suggestion.
                            // ankList is added to, not replaced, on each successful reply.
                            singleDoublePanaList = JsonUtil.jsonToList(result.getString("number"), SingleDoublePana.class);

                            for (SingleDoublePana singleDoublePana : singleDoublePanaList) {
                                ankList.addAll(singleDoublePana.getAnk());
                            }


                            ArrayAdapter<Ank> arrayAdapter = new ArrayAdapter<>(PlayBidJackpotGamesActivity.this,
                                    android.R.layout.simple_list_item_1, ankList);
                            etDigits.setThreshold(0);
                            etDigits.setAdapter(arrayAdapter);
                        }
                    } else {
                        // On failure the whole error object is shown once, then each of its values
                        // in a separate toast.
                        JSONObject object = jsonObj.getJSONObject("error");
                        Toast.makeText(PlayBidJackpotGamesActivity.this, "" + object, Toast.LENGTH_SHORT).show();
                        Iterator<String> iter = object.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            String value = object.getString(key);
                            Utils.showToast(PlayBidJackpotGamesActivity.this, "Value  :" + value);
                        }

                    }

                    // Reached on every path without a JSON exception; the catch and the error
                    // listener close the dialog themselves.
                    pDialog.dismiss();

                } catch (JSONException e) {
                    pDialog.dismiss();
                    Utils.showToast(PlayBidJackpotGamesActivity.this, "Exception : " + e.getMessage());

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("onErrorResponse", "Error: " + error.getMessage());
                pDialog.dismiss();
                Utils.showToast(PlayBidJackpotGamesActivity.this, "Error : " + error.getMessage());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("gameId", gameId + "");
                params.put("bazaarId", bazar.getId());
                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_json_obj);

    }

    /**
     * Linear search by numberId; returns the first match, or null when no ank has that id.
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
     * Exact string comparison against each ank number; an empty list returns false.
     */
    public static boolean contains(List<Ank> list, String number) {
        for (Ank item : list) {
            if (item.getNumber().equals(number))
                return true;
        }
        return false;
    }

    /**
     * Same exact match as contains, but over number entries, for gameId 1 and 4.
     */
    public static boolean containsSingleDoublePana(List<SingleDoublePana> list, String number) {
        for (SingleDoublePana item : list) {
            if (item.getNumber().equals(number))
                return true;
        }
        return false;
    }

}
