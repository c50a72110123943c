/*
 * Robolectric tests of betting on the main bazaars. Each test opens a bazaar's dashboard from the
 * home tab, opens a game tile, adds numbers on a bid form and submits. It then checks the bids and
 * the wallet that the stub server recorded. bids() turns the server state into one text line per
 * bid, so a whole list can be compared in one assertion. Some tests change the static
 * Constants.CURRENT_TIME, and restoreTime() puts it back after each test so the next test starts
 * from the same clock.
 */
package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;

import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.activities.MainGameDashboardActivity;
import com.miratia.ffExchange.views.activities.PlayBidMainGameActivity;
import com.miratia.ffExchange.views.activities.SpDpMotorActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.State;

public class MainGameBidTest extends BidForms {

    /**
     * TILES and GAMES are parallel arrays: index i of one matches index i of the other, and open()
     * also relies on these indexes. Indexes 7 and 8 are the two motor games.
     */
    private static final int[] TILES = {R.id.singleDigitGame, R.id.jodiAnk, R.id.singlePana, R.id.doublePana,
            R.id.triplePana, R.id.halfSangam, R.id.fullSanagam, R.id.spMotor, R.id.dpMotor};
    private static final String[] GAMES = {"Single Digit", "Jodi Digit", "Single Panna", "Double Panna",
            "Triple Panna", "Half Sangam", "Full Sangam", "SP Motor", "DP Motor"};

    /**
     * JUnit 4 creates a new instance for each test, so this field holds the clock value from
     * before that test's body runs, ready for restoreTime().
     */
    private final String now = Constants.CURRENT_TIME;

    /** The dashboard of the bazaar at this row of Rahul's home tab. */
    private MainGameDashboardActivity dashboard(int row) {
        // The row index picks the bazaar. In these tests row 2 leads to FF Night and row 1 leads
        // to FF Day.
        MainActivity main = home(RAHUL);
        row(main, R.id.recyclerView, row).findViewById(R.id.buttonPlay).performClick();
        return follow(MainGameDashboardActivity.class);
    }

    /** Opens this game's tile and waits for the numbers it offers. */
    private Activity open(MainGameDashboardActivity dashboard, int game) {
        click(dashboard, TILES[game]);
        // The motor tiles (indexes 7 and 8) open SpDpMotorActivity. Every other tile opens
        // PlayBidMainGameActivity, so the class that form() waits for must match the index.
        return game >= 7 ? form(SpDpMotorActivity.class) : form(PlayBidMainGameActivity.class);
    }

    /** What the server holds now: one "game session number amount" line per bid. */
    private List<String> bids() {
        List<String> out = new ArrayList<>();
        for (State.Bid b : server.state.bids) {
            // Each recorded bid must carry bazaar id "3". Every test in this class that calls
            // bids() places its bids through dashboard row 2.
            assertEquals("3", b.bazaarId);
            // An empty session leaves two spaces in a row, as in "Jodi Digit  42 10" and "Full
            // Sangam  123-456 10".
            out.add(b.gameName + " " + b.session + " " + b.number + " " + b.amount);
        }
        return out;
    }

    @Test
    public void dashboardTilesOpenTheirGameForTheBazaar() {
        MainGameDashboardActivity dashboard = dashboard(2);
        assertTitle("FF Night", dashboard);
        for (int game = 0; game < GAMES.length; game++) {
            assertTitle("FF Night (" + GAMES[game] + ")", open(dashboard, game));
        }
    }

    @Test
    public void singleDigitBidsAreReviewedPlacedAndDeductedInBothSessions() {
        Activity form = open(dashboard(2), 0);
        add(form, "5", "20");
        add(form, "7", "30");
        add(form, "9", "40");
        assertEquals(3, rows(form, R.id.rvSelectedBid));
        // Removing row 1 drops the 7/30 bid and leaves 5/20 and 9/40.
        row(form, R.id.rvSelectedBid, 1).findViewById(R.id.ivRemove).performClick();
        assertEquals(2, rows(form, R.id.rvSelectedBid));

        // The figures line up with the two remaining rows: 2 bids, 20 + 40 = 60 points, and a
        // wallet of 5000 - 60 = 4940.
        Activity fresh = submit(form, "FF Night 2 60 5000 4940");
        // The wallet balance held by the app is checked separately from the server's copy, which
        // is asserted below.
        waitFor(() -> "4940".equals(Constants.WALLET_BALANCE));
        assertTrue(customToast(), customToast().startsWith("2 bid(s) of 60 points placed on FF Night"));
        assertEquals(List.of("Single Digit 1 5 20", "Single Digit 1 9 40"), bids());
        assertEquals(4940, server.state.userByMobile(RAHUL).wallet);

        // The form returned by submit starts with an empty list of selected bids.
        assertEquals(0, rows(fresh, R.id.rvSelectedBid));
        click(fresh, R.id.radioButtonClose);
        // Switching to the Close session reloads the list of offered numbers, so the test waits
        // for the adapter before typing.
        waitFor(() -> ((AutoCompleteTextView) fresh.findViewById(R.id.etDigits)).getAdapter() != null);
        add(fresh, "3", "10");
        submit(fresh, "FF Night 1 10 4940 4930");
        // The Close bid is recorded with session 2. The two Open bids before it have session 1.
        assertEquals("Single Digit 2 3 10", bids().get(2));
        assertEquals(4930, server.state.userByMobile(RAHUL).wallet);
    }

    @Test
    public void everyOtherGamePlacesItsNumbers() {
        MainGameDashboardActivity dashboard = dashboard(2);
        // Each entry is {game index, number, optional close number}. For example, {"5", "4",
        // "128"} is a Half Sangam Open bid of 4 with close 128, recorded as "4-128".
        String[][] bids = {{"1", "42"}, {"2", "123"}, {"3", "112"}, {"4", "777"}, {"5", "4", "128"},
                {"5", "148", "3"}, {"6", "123", "456"}};
        int wallet = 5000;
        for (String[] bid : bids) {
            Activity form = open(dashboard, Integer.parseInt(bid[0]));
            // A Half Sangam whose first number has three digits is played in the Close session.
            // {"5", "148", "3"} is therefore recorded with session 2 as "148-3".
            if (bid[1].length() == 3 && bid[0].equals("5")) {
                click(form, R.id.radioButtonClose);
            }
            if (bid.length == 3) {
                type(form, R.id.etCloseDigits, bid[2]);
            }
            add(form, bid[1], "10");
            // Java evaluates string concatenation from left to right, so the old wallet is
            // appended before "wallet -= 10" lowers it. The first bid reads "5000 4990", and after
            // seven bids the wallet is 4930.
            submit(form, "FF Night 1 10 " + wallet + " " + (wallet -= 10));
        }
        assertEquals(List.of("Jodi Digit  42 10", "Single Panna 1 123 10", "Double Panna 1 112 10",
                "Triple Panna 1 777 10", "Half Sangam 1 4-128 10", "Half Sangam 2 148-3 10",
                "Full Sangam  123-456 10"), bids());
        assertEquals(4930, server.state.userByMobile(RAHUL).wallet);
    }

    @Test
    public void formRulesShowTheirMessageAndSendNothing() {
        // A minimum of 25 and a wallet of 60 let formRules exercise both the amount limit and the
        // wallet limit.
        server.state.minBidAmount = 25;
        server.state.userByMobile(RAHUL).wallet = 60;
        Activity form = open(dashboard(2), 2);
        add(form, "12", "30");
        // "12" is not one of the offered Single Panna numbers, so the field shows an error and no
        // row is added.
        assertEquals("Please select digit from selection list.", error(form, R.id.etDigits));
        formRules(form, "112", "Please select digit from selection list.", "123", "124", "125");
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnSubmitGame).getVisibility());

        click(form, R.id.radioButtonClose); // empties the list and its sum, and hides Submit
        assertEquals(View.GONE, form.findViewById(R.id.btnSubmitGame).getVisibility());
        add(form, "125", "30");
        // The Close bid of 30 leaves 60 - 30 = 30 and is recorded with session 2.
        submit(form, "FF Night 1 30 60 30");
        assertEquals(List.of("Single Panna 2 125 30"), bids());
    }

    @Test
    public void aSangamCloseNumberOutsideTheListIsNotAdded() {
        Activity form = open(dashboard(2), 5);
        // The close number "321" is typed before the open digit. It is not in the offered list, so
        // the add is refused with a toast.
        type(form, R.id.etCloseDigits, "321");
        add(form, "4", "10");
        assertEquals("Enter Digit is not available, please check entered digit", toast());
        assertEquals(0, rows(form, R.id.rvSelectedBid));
    }

    @Test
    public void aDeclaredSessionRefusesTheBidsAndKeepsTheWallet() {
        // Row 1 is FF Day, whose result is already declared, so the server refuses the submit.
        Activity form = open(dashboard(1), 0);
        add(form, "5", "20");
        click(form, R.id.btnSubmitGame);
        // Cancelling the confirmation dialog keeps the form as it was, with Submit still shown.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnSubmitGame).getVisibility());
        click(form, R.id.btnSubmitGame);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> toast() != null);
        assertEquals("Failed to submit Game : The result of FF Day is already declared, betting is closed", toast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnSubmitGame).getVisibility());
        assertTrue(server.state.bids.isEmpty());
        // A refused submit records no bid and leaves the wallet at its starting 5000.
        assertEquals(5000, server.state.userByMobile(RAHUL).wallet);
    }

    @Test
    public void motorsBidOnEveryPannaOfTheTypedDigitsAndOnlyCloseAfterOpenTime() {
        // At 06:00 PM the Open session is still selectable for FF Night.
        Constants.CURRENT_TIME = "06:00 PM";
        MainGameDashboardActivity dashboard = dashboard(2);
        Activity sp = open(dashboard, 7);
        assertTrue(sp.findViewById(R.id.radioButtonOpen).isEnabled());
        // "1234" expands to the four single pannas made of three distinct digits: 123, 124, 134
        // and 234. At 10 points each that totals 40.
        add(sp, "1234", "10");
        waitFor(() -> rows(sp, R.id.rvSelectedBid) == 4);
        submit(sp, "FF Night 4 40 5000 4960");

        // At 09:00 PM Open is disabled and Close is preselected, so the DP Motor bids are recorded
        // with session 2.
        Constants.CURRENT_TIME = "09:00 PM";
        Activity dp = open(dashboard, 8);
        assertFalse(dp.findViewById(R.id.radioButtonOpen).isEnabled());
        assertTrue(((RadioButton) dp.findViewById(R.id.radioButtonClose)).isChecked());
        add(dp, "12", "10");
        // A motor number needs at least three digits, so "12" is refused.
        assertEquals("Please enter greater then 3 digit.", error(dp, R.id.etDigits));
        add(dp, "123", "10");
        // "123" expands to six double pannas: 112, 113, 122, 133, 223 and 233. That is 60 points,
        // taking the wallet from 4960 to 4900.
        waitFor(() -> rows(dp, R.id.rvSelectedBid) == 6);
        submit(dp, "FF Night 6 60 4960 4900");
        assertEquals(List.of("SP Motor 1 123 10", "SP Motor 1 124 10", "SP Motor 1 134 10", "SP Motor 1 234 10",
                "DP Motor 2 112 10", "DP Motor 2 113 10", "DP Motor 2 122 10", "DP Motor 2 133 10",
                "DP Motor 2 223 10", "DP Motor 2 233 10"), bids());
        assertEquals(4900, server.state.userByMobile(RAHUL).wallet);
    }

    @Test
    public void aRefusedMotorSubmitKeepsTheMotorRules() {
        Constants.CURRENT_TIME = "06:00 AM";
        // The refused submit must leave the motor form still applying its three-digit rule.
        Activity sp = open(dashboard(1), 7); // FF Day's open result is declared
        add(sp, "123", "10");
        waitFor(() -> rows(sp, R.id.rvSelectedBid) == 1);
        click(sp, R.id.btnSubmitGame);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> toast() != null);
        add(sp, "12", "10");
        assertEquals("Please enter greater then 3 digit.", error(sp, R.id.etDigits));
    }

    @Test
    public void motorBidsOnTheExchangeBazaarsSendTheBidDate() {
        // The bazaar at index 2 is the one row 2 opens, as the bazaar name in the submit string
        // shows. Renaming it to an exchange name makes the bid carry a posted date.
        server.state.bazaars.get(2).bazaarName = "FF Exchange 2  games";
        Activity sp = open(dashboard(2), 7);
        add(sp, "123", "10");
        waitFor(() -> rows(sp, R.id.rvSelectedBid) == 1);
        submit(sp, "FF Exchange 2  games 1 10 5000 4990");
        // The posted date is today in dd/MM/yyyy form, taken from the device clock.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), server.state.bids.get(0).postedDate);
    }

    @After
    public void restoreTime() {
        Constants.CURRENT_TIME = now;
    }
}
