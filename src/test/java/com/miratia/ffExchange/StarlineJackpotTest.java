/*
 * Robolectric tests of the Starline and Jackpot markets. Each test goes from the home tab to a
 * list of time slots, then to the dashboard of the last slot, which is the open one. From there it
 * opens a game tile to a bid form. checkSlotList() and tiles() hold the checks shared by both
 * markets; the form helpers come from BidForms. Bids are checked through bids(), which reads the
 * stub server's recorded bids as one line each, along with the server's wallet for the user.
 */
package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratia.ffExchange.models.BazaarList;
import com.miratia.ffExchange.views.activities.BidHistoryAryanStarActivity;
import com.miratia.ffExchange.views.activities.BidHistoryJackpotActivity;
import com.miratia.ffExchange.views.activities.JackpotGamesDashboardActivity;
import com.miratia.ffExchange.views.activities.JackpotGamesList;
import com.miratia.ffExchange.views.activities.PlayBidJackpotGamesActivity;
import com.miratia.ffExchange.views.activities.PlayBidJackpotJodiGameActivity;
import com.miratia.ffExchange.views.activities.PlayBidStarlineActivity;
import com.miratia.ffExchange.views.activities.StarLineGamesDashboardActivity;
import com.miratia.ffExchange.views.activities.StarLineGamesListActivity;
import com.miratia.ffExchange.views.activities.WinningHistoryAryanStarActivity;
import com.miratia.ffExchange.views.activities.WinningHistoryJackpotActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.State;

public class StarlineJackpotTest extends BidForms {

    /** Amit's home tab link (Starline or Jackpot) to this list of slots, loaded. */
    private Activity slots(int link, Class<? extends Activity> cls) {
        // The link id picks the market: textViewStarline or textViewJackpotGame.
        click(home(AMIT), link);
        Activity list = follow(cls);
        // The slot list loads from the server, so the test waits until its first row exists.
        waitFor(() -> row(list, R.id.recyclerView, 0) != null);
        return list;
    }

    /** The dashboard of the last slot of this list, which is open. */
    private Activity dashboard(int link, Class<? extends Activity> list, Class<? extends Activity> cls) {
        Activity slots = slots(link, list);
        // The last row is used because it is the open slot. Play on the first row only shows
        // "Bazaar is closed".
        row(slots, R.id.recyclerView, rows(slots, R.id.recyclerView) - 1).findViewById(R.id.buttonPlay).performClick();
        return follow(cls);
    }

    private Activity starline() {
        return dashboard(R.id.textViewStarline, StarLineGamesListActivity.class, StarLineGamesDashboardActivity.class);
    }

    private Activity jackpot() {
        return dashboard(R.id.textViewJackpotGame, JackpotGamesList.class, JackpotGamesDashboardActivity.class);
    }

    /**
     * What a slot list does: each slot's close time and result, Play on a closed and on an open
     * slot, pull to refresh, the two history links and the up arrow.
     */
    private void checkSlotList(int link, Class<? extends Activity> cls, List<State.Bazaar> slots, Class<?> dashboard,
                         Class<?> bidHistory, Class<?> winHistory) throws Exception {
        Activity list = slots(link, cls);
        for (int i = 0; i < slots.size(); i++) {
            assertEquals(slots.get(i).closeTime, text(row(list, R.id.recyclerView, i), R.id.textViewTime));
            assertEquals(slots.get(i).result, text(row(list, R.id.recyclerView, i), R.id.textViewDigit));
        }
        // The first slot is closed, so Play only shows a toast and starts nothing.
        row(list, R.id.recyclerView, 0).findViewById(R.id.buttonPlay).performClick();
        assertEquals("Bazaar is closed", customToast());
        assertNull(peekStarted());
        State.Bazaar open = slots.get(slots.size() - 1);
        row(list, R.id.recyclerView, slots.size() - 1).findViewById(R.id.buttonPlay).performClick();
        Intent intent = nextStarted(dashboard);
        // The dashboard receives the slot as a serializable BazaarList under "bazar", and a
        // display name of "FF Exchange 2 (close time)" under "bazarName".
        assertEquals(open.id, ((BazaarList) intent.getSerializableExtra("bazar")).getId());
        assertEquals("FF Exchange 2 (" + open.closeTime + ")", intent.getStringExtra("bazarName"));

        // Changing the result on the server lets the refresh be seen in the last row.
        open.result = "99";
        // The refresh listener is held in SwipeRefreshLayout's private mListener field. Reflection
        // reads it so onRefresh() can be called directly, and a renamed field makes
        // getDeclaredField throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.refreshLayout))).onRefresh();
        waitFor(() -> "99".equals(text(row(list, R.id.recyclerView, slots.size() - 1), R.id.textViewDigit)));

        click(list, R.id.textViewBidHistory);
        nextStarted(bidHistory);
        click(list, R.id.textViewWinHistory);
        nextStarted(winHistory);
        assertTrue(shadowOf(list).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(),
                ((AppCompatActivity) list).getSupportParentActivityIntent().getComponent().getClassName());
    }

    /** Each tile opens its game's screen for the slot, titled "slot (game)". */
    private static void tiles(Activity dashboard, String slot, int[] tiles, String[] games, Class<?>... screens) {
        // games and screens are indexed with the same i as tiles, so all three must have the same
        // length.
        for (int i = 0; i < tiles.length; i++) {
            click(dashboard, tiles[i]);
            Intent intent = nextStarted(screens[i]);
            assertEquals(games[i], intent.getStringExtra("gameName"));
            // The form receives the slot's own name, such as "FF Star 01:00 PM", which differs
            // from the dashboard title.
            assertEquals(slot, ((BazaarList) intent.getSerializableExtra("bazar")).getBazaarName());
        }
    }

    /** What the server holds now: one "market slot game number amount" line per bid. */
    private List<String> bids() {
        List<String> out = new ArrayList<>();
        for (State.Bid b : server.state.bids) {
            // bazaarId is the slot id: 4 for the open Starline slot and 3 for the open Jackpot
            // slot in these tests.
            out.add(b.market + " " + b.bazaarId + " " + b.gameName + " " + b.number + " " + b.amount);
        }
        return out;
    }

    @Test
    public void starlineListShowsTheSlotsAndOpensOnlyAnOpenOne() throws Exception {
        checkSlotList(R.id.textViewStarline, StarLineGamesListActivity.class, server.state.starlineSlots,
                StarLineGamesDashboardActivity.class, BidHistoryAryanStarActivity.class,
                WinningHistoryAryanStarActivity.class);
    }

    @Test
    public void starlineDashboardOpensItsFourGamesAndTheOtherMarkets() {
        Activity dashboard = starline();
        assertTitle("FF Exchange 2 (01:00 PM)", dashboard);
        tiles(dashboard, "FF Star 01:00 PM",
                new int[]{R.id.singleDigitGame, R.id.singlePana, R.id.doublePana, R.id.triplePana},
                new String[]{"Single Digit", "Single Panna", "Double Panna", "Triple Panna"},
                PlayBidStarlineActivity.class, PlayBidStarlineActivity.class, PlayBidStarlineActivity.class,
                PlayBidStarlineActivity.class);
        click(dashboard, R.id.textViewMainGame);
        nextStarted(MainActivity.class);
        click(dashboard, R.id.textViewJackpotGame);
        nextStarted(JackpotGamesList.class);
    }

    @Test
    public void starlineBidsOfEachGameArePlacedForTheSlot() {
        Activity dashboard = starline();
        int[] tiles = {R.id.singleDigitGame, R.id.singlePana, R.id.doublePana, R.id.triplePana};
        String[] numbers = {"5", "123", "112", "777"};
        int wallet = 1200;
        for (int i = 0; i < tiles.length; i++) {
            click(dashboard, tiles[i]);
            Activity form = form(PlayBidStarlineActivity.class);
            add(form, numbers[i], "10");
            // Only the Single Digit form gets a second bid (8 for 20), so its total is 30 and the
            // other three are 10 each.
            if (i == 0) {
                add(form, "8", "20");
            }
            int total = i == 0 ? 30 : 10;
            // The wallet is appended before "wallet -= total" lowers it, which gives 1200 1170,
            // 1170 1160, 1160 1150 and 1150 1140.
            submit(form, "FF Star 01:00 PM " + (i == 0 ? 2 : 1) + " " + total + " " + wallet + " " + (wallet -= total));
            if (i == 0) {
                assertEquals("2 bid(s) of 30 points placed on FF Star 01:00 PM (Single Digit), wallet balance 1170",
                        customToast());
            }
        }
        assertEquals(List.of("starline 4 Single Digit 5 10", "starline 4 Single Digit 8 20",
                "starline 4 Single Panna 123 10", "starline 4 Double Panna 112 10", "starline 4 Triple Panna 777 10"),
                bids());
        assertEquals(1140, server.state.userByMobile(AMIT).wallet);
    }

    @Test
    public void starlineFormRulesShowTheirMessageAndSendNothing() {
        // A minimum of 25 and a wallet of 60 are the limits formRules is checked against.
        server.state.minBidAmount = 25;
        server.state.userByMobile(AMIT).wallet = 60;
        Activity dashboard = starline();
        click(dashboard, R.id.singlePana);
        // "112" is not offered on the Single Panna list, so it is refused with the selection
        // message.
        formRules(form(PlayBidStarlineActivity.class), "112", "Please select digit from selection list.",
                "123", "124", "125");
    }

    @Test
    public void starlineSubmitStaysOfferedWhileTheBidsAreNotPlaced() {
        click(starline(), R.id.singleDigitGame);
        Activity form = form(PlayBidStarlineActivity.class);
        add(form, "5", "10");
        click(form, R.id.btnSubmitGame);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnCancel).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnSubmitGame).getVisibility());
        // Slot index 3 is the one the dashboard opened. Giving it a result makes the server refuse
        // the submit, and Submit stays visible.
        server.state.starlineSlots.get(3).result = "123-6";
        click(form, R.id.btnSubmitGame);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> toast() != null && toast().startsWith("Failed to submit Game : "));
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnSubmitGame).getVisibility());
    }

    @Test
    public void starlineExchangeGamesSlotSendsTheBidDate() {
        // Renaming the open slot to an exchange name makes the bid carry today's posted date in
        // dd/MM/yyyy form.
        server.state.starlineSlots.get(3).bazaarName = "FF Exchange 2  Games";
        click(starline(), R.id.singleDigitGame);
        Activity form = form(PlayBidStarlineActivity.class);
        add(form, "5", "10");
        submit(form, "FF Exchange 2  Games 1 10 1200 1190");
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), server.state.bids.get(0).postedDate);
    }

    @Test
    public void jackpotListShowsTheSlotsAndOpensOnlyAnOpenOne() throws Exception {
        checkSlotList(R.id.textViewJackpotGame, JackpotGamesList.class, server.state.jackpotSlots,
                JackpotGamesDashboardActivity.class, BidHistoryJackpotActivity.class,
                WinningHistoryJackpotActivity.class);
    }

    @Test
    public void jackpotDashboardOpensItsThreeGamesAndTheOtherMarkets() {
        Activity dashboard = jackpot();
        assertTitle("FF Exchange 2 (02:30 PM)", dashboard);
        tiles(dashboard, "FF Jackpot 02:30 PM", new int[]{R.id.leftDigit, R.id.rightDigit, R.id.jodiAnk},
                new String[]{"Left Digit", "Right Digit", "Jodi Ank"}, PlayBidJackpotGamesActivity.class,
                PlayBidJackpotGamesActivity.class, PlayBidJackpotJodiGameActivity.class);
        click(dashboard, R.id.textViewStarline);
        nextStarted(StarLineGamesListActivity.class);
        click(dashboard, R.id.textViewMainGame);
        nextStarted(MainActivity.class);
    }

    @Test
    public void jackpotLeftAndRightDigitBidsArePlacedForTheSlot() {
        Activity dashboard = jackpot();
        click(dashboard, R.id.leftDigit);
        Activity left = form(PlayBidJackpotGamesActivity.class);
        assertTitle("FF Jackpot 02:30 PM (Left Digit)", left);
        add(left, "4", "10");
        add(left, "6", "20");
        submit(left, "FF Jackpot 02:30 PM 2 30 1200 1170");
        click(dashboard, R.id.rightDigit);
        Activity right = form(PlayBidJackpotGamesActivity.class);
        add(right, "7", "15");
        submit(right, "FF Jackpot 02:30 PM 1 15 1170 1155");
        assertEquals(List.of("jackpot 3 Left Digit 4 10", "jackpot 3 Left Digit 6 20", "jackpot 3 Right Digit 7 15"),
                bids());
        assertEquals(1155, server.state.userByMobile(AMIT).wallet);
    }

    @Test
    public void jackpotDigitFormRulesShowTheirMessageAndSendNothing() {
        server.state.minBidAmount = 25;
        server.state.userByMobile(AMIT).wallet = 60;
        Activity dashboard = jackpot();
        click(dashboard, R.id.rightDigit);
        // A two-digit "55" is not offered on a single-digit form, so it is refused.
        formRules(form(PlayBidJackpotGamesActivity.class), "55",
                "Enter Digit is not available, please check entered digit", "4", "5", "6");
    }

    @Test
    public void jackpotDigitNotOfferedIsRefusedAfterAnAddedBid() {
        click(jackpot(), R.id.rightDigit);
        Activity form = form(PlayBidJackpotGamesActivity.class);
        add(form, "7", "15");
        add(form, "55", "20");
        assertEquals("Enter Digit is not available, please check entered digit", toast());
        // The refused "55" leaves only the earlier 7/15 row, and only that bid is sent.
        assertEquals(1, rows(form, R.id.rvSelectedBid));
        submit(form, "FF Jackpot 02:30 PM 1 15 1200 1185");
        assertEquals(List.of("jackpot 3 Right Digit 7 15"), bids());
    }

    @Test
    public void jackpotExchangeGamesSlotOffersAWeekAndSendsTheChosenDay() {
        // Slot index 2 is the open Jackpot slot. An exchange name there makes the form offer a
        // date spinner.
        server.state.jackpotSlots.get(2).bazaarName = "FF Exchange 2  Games";
        click(jackpot(), R.id.leftDigit);
        Activity form = form(PlayBidJackpotGamesActivity.class);
        Spinner dates = form.findViewById(R.id.spBidDate);
        // The spinner offers 7 days, and selection 1 is tomorrow. That date reaches the server in
        // LocalDate's yyyy-MM-dd form under date, not postedDate.
        assertEquals(7, dates.getCount());
        dates.setSelection(1);
        add(form, "4", "10");
        submit(form, "FF Exchange 2  Games 1 10 1200 1190");
        assertEquals(LocalDate.now().plusDays(1).toString(), server.state.bids.get(0).date);
    }

    /** The points box of this jodi, with the board scrolled to it. */
    private static EditText points(Activity form, int jodi) {
        RecyclerView board = form.findViewById(R.id.recyclerView);
        // A RecyclerView only creates view holders for laid-out positions. Scrolling and then
        // measuring and laying out at a fixed 480 x 600 makes the holder for this position exist;
        // otherwise findViewHolderForAdapterPosition returns null.
        board.scrollToPosition(jodi);
        board.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 480, 600);
        return board.findViewHolderForAdapterPosition(jodi).itemView.findViewById(R.id.editTextPoints);
    }

    @Test
    public void jackpotJodiBidsOnlyTheJodisGivenPoints() {
        Activity dashboard = jackpot();
        click(dashboard, R.id.jodiAnk);
        Activity form = form(PlayBidJackpotJodiGameActivity.class);
        // The jodi board lists 100 numbers, one row each.
        assertEquals(100, rows(form, R.id.recyclerView));
        points(form, 5).setText("10");
        // 2000 points exceed the 1200 wallet, so Add shows the "greater than Wallet amount" dialog
        // and nothing is sent.
        points(form, 37).setText("2000");
        points(form, 0);
        click(form, R.id.buttonAdd);
        assertEquals("Bid amount is greater than Wallet amount", dialogMessage());
        points(form, 37).setText("20");
        points(form, 0);

        // After 37 is lowered to 20, the two filled jodis total 10 + 20 = 30, taking the wallet
        // from 1200 to 1170.
        Activity fresh = submit(form, "FF Jackpot 02:30 PM 2 30 1200 1170");
        // Jodis are sent as two digits, so position 5 goes as "05".
        assertEquals(List.of("jackpot 3 Jodi Ank 05 10", "jackpot 3 Jodi Ank 37 20"), bids());
        assertEquals(1170, server.state.userByMobile(AMIT).wallet);
        waitFor(() -> rows(fresh, R.id.recyclerView) == 100);
    }
}
