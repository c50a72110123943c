/*
 * Checks the bid, win and fund-request history screens against the stub server. Each test first
 * places bids or requests through the real play and wallet screens, and sometimes sets a result on
 * the server. It then opens a history screen and compares its rows, flattened to text by the
 * inherited row helpers, with expected strings. Every test runs signed in as the first seeded
 * user, whose wallet starts at 5000, so each expected balance is 5000 less the points bid so far
 * plus any winnings. The date range search and the empty-list message are checked on each history
 * screen.
 */
package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.activities.AddFundActivity;
import com.miratia.ffExchange.views.activities.AddFundActivity_request;
import com.miratia.ffExchange.views.activities.BidHistoryActivity;
import com.miratia.ffExchange.views.activities.BidHistoryAryanStarActivity;
import com.miratia.ffExchange.views.activities.BidHistoryJackpotActivity;
import com.miratia.ffExchange.views.activities.FundRequestHistoryActivity;
import com.miratia.ffExchange.views.activities.FundRequestHistoryActivityUPI;
import com.miratia.ffExchange.views.activities.JackpotGamesDashboardActivity;
import com.miratia.ffExchange.views.activities.JackpotGamesList;
import com.miratia.ffExchange.views.activities.MainGameDashboardActivity;
import com.miratia.ffExchange.views.activities.PlayBidJackpotGamesActivity;
import com.miratia.ffExchange.views.activities.PlayBidMainGameActivity;
import com.miratia.ffExchange.views.activities.PlayBidStarlineActivity;
import com.miratia.ffExchange.views.activities.StarLineGamesDashboardActivity;
import com.miratia.ffExchange.views.activities.StarLineGamesListActivity;
import com.miratia.ffExchange.views.activities.WinningHistoryActivity;
import com.miratia.ffExchange.views.activities.WinningHistoryAryanStarActivity;
import com.miratia.ffExchange.views.activities.WinningHistoryJackpotActivity;
import com.miratia.ffExchange.views.activities.WithdrawFundActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class HistoryTest extends HomeTabs {

    /**
     * The server's day as dd-MM-yyyy, the form in which the main, jackpot and starline history
     * rows show it; set again before each test.
     */
    private String today;

    @Before
    public void signInToday() {
        signIn(RAHUL);
        // the app's today and the server's today, the day the bids are placed on
        Constants.CURRENT_DATE = server.state.today();
        // LocalDate.parse takes the server's day only in ISO form, yyyy-MM-dd, which is also how
        // the date labels show it.
        today = LocalDate.parse(server.state.today()).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** From a list of bazaars or slots: Play on this row, then this game's tile on its dashboard. */
    private static <T extends Activity> T play(Activity list, int row, Class<? extends Activity> dashboard, int tile,
                                               Class<T> cls) {
        // The adapter must be bound before rows are laid out, since row() returns null for a
        // position with no child; each open() taps and then starts the screen the app asked for,
        // so the three steps must run in this order.
        RecyclerView bazaars = list.findViewById(R.id.recyclerView);
        waitFor(() -> bazaars.getAdapter() != null);
        return open(open(row(bazaars, row).findViewById(R.id.buttonPlay), dashboard), tile, cls);
    }

    /** Adds each number with its points, submits them and confirms the review. */
    private static void bid(Activity play, String... numberThenPoints) {
        // Numbers are typed only once the digit field has its suggestion adapter, the same sign
        // BidForms uses that a form's numbers have arrived.
        waitFor(() -> ((android.widget.AutoCompleteTextView) play.findViewById(R.id.etDigits)).getAdapter() != null);
        // Arguments come in pairs, a number and then its points; an odd count throws when the
        // missing points are read.
        for (int i = 0; i < numberThenPoints.length; i += 2) {
            type(play, R.id.etDigits, numberThenPoints[i]);
            type(play, R.id.etPoints, numberThenPoints[i + 1]);
            play.findViewById(R.id.buttonAdd).performClick();
        }
        // Submitting opens the review dialog, and its submit button confirms the listed bids.
        play.findViewById(R.id.btnSubmitGame).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // Confirming ends by starting the same form afresh; consuming that start here keeps it
        // from being taken for the history screen a test opens next.
        waitFor(() -> peekStarted() != null);
        nextStarted(play.getClass());
    }

    private static void mainBids(String... numberThenPoints) {
        // Single digit game of the third bazaar on the home tab, which the expected rows list with
        // the Open session.
        bid(play(home(R.id.navigation_home), 2, MainGameDashboardActivity.class, R.id.singleDigitGame,
                PlayBidMainGameActivity.class), numberThenPoints);
    }

    private static void starlineBids(String... numberThenPoints) {
        // Single digit game of the third starline slot.
        bid(play(start(StarLineGamesListActivity.class), 2, StarLineGamesDashboardActivity.class, R.id.singleDigitGame,
                PlayBidStarlineActivity.class), numberThenPoints);
    }

    private static void jackpotBids(String... numberThenPoints) {
        // Left digit game of the second jackpot slot, played through the same form fields as the
        // others.
        bid(play(start(JackpotGamesList.class), 1, JackpotGamesDashboardActivity.class, R.id.leftDigit,
                PlayBidJackpotGamesActivity.class), numberThenPoints);
    }

    /** Waits for the list to show this many rows and returns them. */
    private static List<String> listed(Activity history, int count) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Waiting for the exact count, not just for an adapter, lets a test wait out a reload such
        // as a search that should empty the list; the rows come back newest first, as the expected
        // lists show.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return rows(list);
    }

    /** Picks January 2024 in the date pickers, where nothing was placed, and searches: no rows. */
    private static void searchJanuaryFindsNone(Activity history) {
        // Months are given from 1 here, since pick() subtracts one for the picker.
        pick(history, R.id.textViewStartDate, 2024, 1, 1);
        pick(history, R.id.textViewEndDate, 2024, 1, 31);
        // The labels show the picked days as yyyy-MM-dd, the same form the screens open with.
        assertEquals("2024-01-01 2024-01-31", text(history, R.id.textViewStartDate) + " "
                + text(history, R.id.textViewEndDate));
        history.findViewById(R.id.buttonSearch).performClick();
        // An empty list after this search shows that the list follows the range that was picked.
        assertEquals(0, listed(history, 0).size());
    }

    private static boolean messageShown(Activity history) {
        // Each history screen shows this message view when its reply has no rows.
        return history.findViewById(R.id.textViewMsg).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mainBidHistoryListsTheBidsInTheRangeAndReloadsOnPull() {
        // 5000 less 50 leaves 4950, then less 20 leaves 4930; each row carries the balance after
        // its own bid, and the later bid is listed first.
        mainBids("4", "50", "6", "20");
        BidHistoryActivity history = open(home(R.id.navigation_history), R.id.linearLayoutMainGameBidHistory,
                BidHistoryActivity.class);
        // Both labels open on the server's day, so the bids just placed are in range without a
        // search.
        assertEquals(server.state.today(), text(history, R.id.textViewStartDate));
        assertEquals(server.state.today(), text(history, R.id.textViewEndDate));
        assertEquals(Arrays.asList(today + " | FF Night | Open | Single Digit | 6 | 20 | 4930",
                today + " | FF Night | Open | Single Digit | 4 | 50 | 4950"), listed(history, 2));

        searchJanuaryFindsNone(history);

        LocalDate day = LocalDate.parse(server.state.today());
        // Only the end is moved back to today, so the range now runs from the January start picked
        // above to today and takes in both bids again.
        pick(history, R.id.textViewEndDate, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        SwipeRefreshLayout refresh = history.findViewById(R.id.refreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertEquals(2, listed(history, 2).size());
    }

    @Test
    public void jackpotAndStarlineBidHistoriesListTheirBids() {
        // 5000 less 25 is 4975, less 35 is 4940.
        jackpotBids("4", "25", "8", "35");
        BidHistoryJackpotActivity jackpot = open(start(JackpotGamesList.class), R.id.textViewBidHistory,
                BidHistoryJackpotActivity.class);
        assertEquals(Arrays.asList(today + " | FF Jackpot 12:30 PM | - | Left Digit | 8 | 35 | 4940",
                today + " | FF Jackpot 12:30 PM | - | Left Digit | 4 | 25 | 4975"), listed(jackpot, 2));
        searchJanuaryFindsNone(jackpot);

        // The starline bids draw on the same wallet: 4940 less 30 is 4910, less 40 is 4870.
        starlineBids("5", "30", "7", "40");
        BidHistoryAryanStarActivity starline = open(start(StarLineGamesListActivity.class), R.id.textViewBidHistory,
                BidHistoryAryanStarActivity.class);
        assertEquals(Arrays.asList(today + " | FF Star 12:00 PM | - | Single Digit | 7 | 40 | 4870",
                today + " | FF Star 12:00 PM | - | Single Digit | 5 | 30 | 4910"), listed(starline, 2));
        // The empty message stays hidden while rows are listed and appears once the January search
        // returns none.
        assertFalse(messageShown(starline));
        searchJanuaryFindsNone(starline);
        assertTrue(messageShown(starline));
    }

    @Test
    public void mainWinHistoryListsTheWinningBidsOnly() {
        // The three bids cost 80 and leave 4920; the two bids on 4 win nine times their points,
        // 450 and 180, so the rows show 5370 and then 5550, and the bid on 6 is left out.
        mainBids("4", "50", "6", "10", "4", "20");
        // The result is set only after the bids, on the bazaar they were placed on; the expected
        // rows show it makes 4 the winning number.
        server.state.bazaars.get(2).result = "130-4*-***";
        WinningHistoryActivity wins = open(home(R.id.navigation_history), R.id.linearLayoutMainGameWinHistory,
                WinningHistoryActivity.class);
        assertEquals(Arrays.asList(today + " | FF Night | Open | Single Digit | 4 | 20 | 5550 | 180",
                today + " | FF Night | Open | Single Digit | 4 | 50 | 5370 | 450"), listed(wins, 2));
        assertFalse(messageShown(wins));
        searchJanuaryFindsNone(wins);
        assertTrue(messageShown(wins));
        // A wallet of exactly 5550 shows that each win was credited once.
        assertEquals("credited once", 5550, server.state.user("1").wallet);
    }

    @Test
    public void jackpotAndStarlineWinHistoriesListTheWinningBids() {
        // The bids cost 70 and leave 4930; the two bids on 4 win 225 and 315, nine times 25 and
        // 35, giving 5155 and then 5470.
        jackpotBids("4", "25", "5", "10", "4", "35");
        server.state.jackpotSlots.get(1).result = "47";
        WinningHistoryJackpotActivity jackpot = open(start(JackpotGamesList.class), R.id.textViewWinHistory,
                WinningHistoryJackpotActivity.class);
        assertEquals(Arrays.asList(today + " | FF Jackpot 12:30 PM | - | Left Digit | 4 | 35 | 5470 | 315",
                today + " | FF Jackpot 12:30 PM | - | Left Digit | 4 | 25 | 5155 | 225"), listed(jackpot, 2));
        searchJanuaryFindsNone(jackpot);
        assertTrue(messageShown(jackpot));

        // These bids start from the 5470 left by the jackpot wins: less 70 is 5400, and the two
        // bids on 5 win 270 and 360, giving 5670 and then 6030.
        starlineBids("5", "30", "5", "40");
        server.state.starlineSlots.get(2).result = "140-5";
        WinningHistoryAryanStarActivity starline = open(start(StarLineGamesListActivity.class),
                R.id.textViewWinHistory, WinningHistoryAryanStarActivity.class);
        assertEquals(Arrays.asList(today + " | FF Star 12:00 PM | 12:00 PM | Single Digit | 5 | 40 | 6030 | 360",
                today + " | FF Star 12:00 PM | 12:00 PM | Single Digit | 5 | 30 | 5670 | 270"), listed(starline, 2));
        searchJanuaryFindsNone(starline);
    }

    @Test
    public void historiesShowADateInAnotherFormAsSent() {
        mainBids("4", "50");
        starlineBids("5", "30");
        server.state.bazaars.get(2).result = "130-4*-***";
        server.state.starlineSlots.get(2).result = "140-5";
        // The server now sends history dates as dd/MM/yyyy, and each of the four screens must show
        // that text as it came instead of reformatting it.
        server.state.historyDates = "dd/MM/yyyy";
        String sent = LocalDate.parse(server.state.today()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(listed(open(home(R.id.navigation_history), R.id.linearLayoutMainGameBidHistory,
                BidHistoryActivity.class), 1).get(0).startsWith(sent + " | FF Night"));
        assertTrue(listed(open(home(R.id.navigation_history), R.id.linearLayoutMainGameWinHistory,
                WinningHistoryActivity.class), 1).get(0).startsWith(sent + " | FF Night"));
        assertTrue(listed(open(start(StarLineGamesListActivity.class), R.id.textViewBidHistory,
                BidHistoryAryanStarActivity.class), 1).get(0).startsWith(sent + " | FF Star"));
        assertTrue(listed(open(start(StarLineGamesListActivity.class), R.id.textViewWinHistory,
                WinningHistoryAryanStarActivity.class), 1).get(0).startsWith(sent + " | FF Star"));

        // With no date sent, the date view stays in the row with empty text, so the joined row
        // starts with the separator.
        server.state.historyDates = null;
        assertTrue(listed(open(home(R.id.navigation_history), R.id.linearLayoutMainGameWinHistory,
                WinningHistoryActivity.class), 1).get(0).startsWith(" | FF Night"));
    }

    @Test
    public void historiesSayWhenTheServerCannotBeReached() {
        // With the server stopped, each screen's request fails and shows a toast with the failure
        // prefix; the toast count is cumulative, so the second screen is awaited at two.
        server.stop();
        start(BidHistoryAryanStarActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertTrue(toast(), toast().startsWith("Failure : "));
        start(WinningHistoryActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(toast(), toast().startsWith("Failure : "));
    }

    private static void request(int row, Class<? extends Activity> cls, int amount, int send, String points) {
        // Opens a wallet screen from its row, types the amount and sends; the screen finishing is
        // what the test waits for before it makes the next request.
        Activity screen = open(home(R.id.navigation_wallet), row, cls);
        type(screen, amount, points);
        screen.findViewById(send).performClick();
        waitFor(screen::isFinishing);
    }

    private static void payByUpi(String points) {
        AddFundActivity pay = open(home(R.id.navigation_wallet), R.id.linearLayoutAddFundUpi, AddFundActivity.class);
        type(pay, R.id.textfieldAmount, points);
        pay.findViewById(R.id.button).performClick();
        // The UPI screen shows this toast when the payment step returns without success; the test
        // then calls the success callback itself, which the UPI history later shows as a completed
        // request, and the screen closes.
        waitFor(() -> "Payment not completed: no fund was added.".equals(toast()));
        pay.onTransactionSuccess();
        waitFor(pay::isFinishing);
    }

    @Test
    public void fundRequestHistoriesListTheRequestsMadeFromTheWallet() {
        FundRequestHistoryActivity none = open(home(R.id.navigation_history), R.id.linearLayoutDebitPaymentHistory,
                FundRequestHistoryActivity.class);
        FundRequestHistoryActivityUPI noneUpi = open(home(R.id.navigation_history),
                R.id.linearLayoutDebitPaymentHistoryUpi, FundRequestHistoryActivityUPI.class);
        // Before any request is made, both screens show their empty message.
        waitFor(() -> messageShown(none) && messageShown(noneUpi));

        request(R.id.linearLayoutAddFund, AddFundActivity_request.class, R.id.textfieldAmount_req, R.id.button_req, "800");
        request(R.id.linearLayoutWithdrawFund, WithdrawFundActivity.class, R.id.textfieldAmount, R.id.button, "600");
        request(R.id.linearLayoutAddFund, AddFundActivity_request.class, R.id.textfieldAmount_req, R.id.button_req, "900");
        // The first request made, the one for 800, gets status "1", which the list then shows as
        // completed; the others stay pending.
        server.state.fundRequests.get(0).status = "1";
        payByUpi("700");
        payByUpi("1000");

        String date = server.state.today();
        FundRequestHistoryActivity requests = open(home(R.id.navigation_history), R.id.linearLayoutDebitPaymentHistory,
                FundRequestHistoryActivity.class);
        // Requests are listed newest first, and the UPI payments appear only in their own history.
        assertEquals(Arrays.asList("Request to add fund of Rs. 900/- is pending. | " + date,
                "Request to  withdraw fund of Rs. 600/- is pending. | " + date,
                "Request to add fund of Rs. 800/- is completed. | " + date), listed(requests, 3));
        assertFalse(messageShown(requests));
        FundRequestHistoryActivityUPI upi = open(home(R.id.navigation_history), R.id.linearLayoutDebitPaymentHistoryUpi,
                FundRequestHistoryActivityUPI.class);
        assertEquals(Arrays.asList("Request to add fund of Rs. 1000/- is completed. | " + date,
                "Request to add fund of Rs. 700/- is completed. | " + date), listed(upi, 2));
    }
}
