/*
 * Checks the home screen's tabs against the stub server: the home tab's bazaar list, wallet and
 * contact number, the wallet, history and profile tabs and the screens they open, the alerts list,
 * and how a push message becomes a notification. Most tests sign in a seeded user, start the main
 * activity on a tab and wait for the server's replies before reading views. opens() then taps each
 * view in turn and checks the target of the intent that was started. Server state is changed
 * before the screen loads, or before a refresh, so that the reply carries the value the test
 * checks.
 */
package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.miratia.ffExchange.models.BazaarList;
import com.miratia.ffExchange.services.MyFirebaseMessagingService;
import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.activities.AddFundActivity;
import com.miratia.ffExchange.views.activities.AddFundActivity_request;
import com.miratia.ffExchange.views.activities.BankDetailActivity;
import com.miratia.ffExchange.views.activities.BidHistoryActivity;
import com.miratia.ffExchange.views.activities.ChangePasswordActivity;
import com.miratia.ffExchange.views.activities.FundRequestHistoryActivity;
import com.miratia.ffExchange.views.activities.FundRequestHistoryActivityUPI;
import com.miratia.ffExchange.views.activities.GameRateActivity;
import com.miratia.ffExchange.views.activities.HowToPlayActivity;
import com.miratia.ffExchange.views.activities.JackpotGamesList;
import com.miratia.ffExchange.views.activities.MainGameDashboardActivity;
import com.miratia.ffExchange.views.activities.NoticeActivity;
import com.miratia.ffExchange.views.activities.PointTransferActivity;
import com.miratia.ffExchange.views.activities.StarLineGamesListActivity;
import com.miratia.ffExchange.views.activities.WinningHistoryActivity;
import com.miratia.ffExchange.views.activities.WithdrawFundActivity;
import com.miratia.ffExchange.views.fragments.AlertsActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h2000dp")
public class HomeTest extends WithServer {

    /**
     * The main activity of the current test, set by home() and read by list() and opens().
     */
    private MainActivity main;

    /** The home screen of the signed-in user, on the given tab, once its replies have landed. */
    private void home(String mobile, int tab) {
        signIn(mobile);
        main = start(MainActivity.class);
        // Selecting the tab builds its views, and the short idle lets the replies that tab asks
        // for land.
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(tab);
        idle();
    }

    private static void idle() {
        // idleFor also moves the paused main looper's clock 100 ms ahead and runs what falls due
        // in that time, where a plain idle runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The rows of the tab's list, once count of them are shown. */
    private RecyclerView list(int count) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The count check waits out the reply, the idle lets the list lay out, and the child count
        // check relies on the tall screen so that every row is a child.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        idle();
        assertEquals(count, list.getChildCount());
        return list;
    }

    private static Intent next() {
        // Takes the next started intent whatever it targets, for the dial and chooser intents,
        // which name no activity class.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks each view and checks that it opens the given screen. */
    private void opens(Object... viewsAndScreens) {
        // Arguments alternate a view, given as an id or as a View, and the screen class it must
        // start; each start is consumed before the next tap.
        for (int i = 0; i < viewsAndScreens.length; i += 2) {
            View v = viewsAndScreens[i] instanceof Integer ? main.findViewById((Integer) viewsAndScreens[i])
                    : (View) viewsAndScreens[i];
            v.performClick();
            nextStarted((Class<?>) viewsAndScreens[i + 1]);
        }
    }

    @Test
    public void homeTabShowsWalletContactAndBazaarsAndPlaysAnOpenOne() {
        // The wallet is set before the screen loads, so the first reply already carries 4321.
        server.state.users.get(0).wallet = 4321;
        home(RAHUL, R.id.navigation_home);
        RecyclerView list = list(3);
        waitFor(() -> "4321".equals(text(main.getWindow().getDecorView(), R.id.textWalletBalance)));
        assertEquals("9988776655", text(main.getWindow().getDecorView(), R.id.textViewCall));
        main.findViewById(R.id.textViewCall).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9988776655", dial.getDataString());

        // Row 0 is a bazaar closed for today and shows red status text; row 1 is open, shows green
        // status and has a working Play button.
        View closed = list.getChildAt(0);
        assertEquals("FF Morning", text(closed, R.id.textViewGameName));
        assertEquals("Open Time- 10:00 AM", text(closed, R.id.textViewOpenTime));
        assertEquals("Close Time- 11:00 AM", text(closed, R.id.textViewCloseTime));
        assertEquals("237-22-589", text(closed, R.id.textViewDigit));
        TextView closedStatus = closed.findViewById(R.id.textViewBettingStatus);
        assertEquals("Betting is closed for today", closedStatus.getText().toString());
        assertEquals(main.getColor(R.color.colorRed), closedStatus.getCurrentTextColor());
        TextView openStatus = list.getChildAt(1).findViewById(R.id.textViewBettingStatus);
        assertEquals("Betting is running for today", openStatus.getText().toString());
        assertEquals(main.getColor(R.color.colorGreenLight), openStatus.getCurrentTextColor());

        // Play on the open row starts the game dashboard with the bazaar's name and its serialized
        // entry, whose id is 2.
        list.getChildAt(1).findViewById(R.id.buttonPlay).performClick();
        Intent game = nextStarted(MainGameDashboardActivity.class);
        assertEquals("FF Day", game.getStringExtra("bazarName"));
        assertEquals("2", ((BazaarList) game.getSerializableExtra("bazar")).getId());
    }

    @Test
    public void closedBazaarRefusesPlayAndPullToRefreshReloads() throws Exception {
        home(RAHUL, R.id.navigation_home);
        // Play on the closed row shows a dialog instead and starts nothing.
        list(3).getChildAt(0).findViewById(R.id.buttonPlay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bazaar is closed", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        assertEquals("Bazaar is closed right now.", text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertNull(peekStarted());

        // The server now reports a new wallet and the first bazaar with status 1; the refresh must
        // fetch both.
        server.state.users.get(0).wallet = 4200;
        server.state.bazaars.get(0).status = 1;
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // The listener is read by reflection from the layout's private field and called, doing
        // what a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> "4200".equals(MainActivity.textViewWalletBalance.getText().toString()));
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        waitFor(() -> { // the refreshed reply replaces the adapter, and with it the rows
            idle();
            View row = rows.getChildAt(0);
            return row != null && text(row, R.id.textViewBettingStatus).equals("Betting is running for today");
        });
    }

    @Test
    public void statusZeroUserGetsStarlineAndJackpotLinksAndNoPlayButtons() {
        // For the status-zero user, the Play button is removed from the layout, the status text is
        // hidden but keeps its space, and the starline section with links to both lists is shown.
        home(AMIT, R.id.navigation_home);
        View row = list(3).getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.buttonPlay).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.textViewBettingStatus).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.starline_layout).getVisibility());
        opens(R.id.textViewStarline, StarLineGamesListActivity.class, R.id.textViewJackpotGame, JackpotGamesList.class);
    }

    @Test
    public void walletTabShowsBalanceAndOpensItsFourScreens() {
        server.state.users.get(0).wallet = 4321;
        home(RAHUL, R.id.navigation_home);
        // Waits until the reply has set the shared balance before switching, so the wallet tab's
        // label can be checked right after the switch.
        waitFor(() -> "4321".equals(Constants.WALLET_BALANCE));
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView).setSelectedItemId(R.id.navigation_wallet);
        idle();
        assertEquals("\u20a8 4321", text(main.getWindow().getDecorView(), R.id.textViewWalletAmount));
        opens(R.id.linearLayoutAddFundUpi, AddFundActivity.class, R.id.linearLayoutAddFund, AddFundActivity_request.class,
                R.id.linearLayoutWithdrawFund, WithdrawFundActivity.class,
                R.id.linearLayoutTransferPoints, PointTransferActivity.class);
    }

    @Test
    public void historyTabOpensItsFourScreens() {
        home(RAHUL, R.id.navigation_history);
        opens(R.id.linearLayoutMainGameBidHistory, BidHistoryActivity.class,
                R.id.linearLayoutMainGameWinHistory, WinningHistoryActivity.class,
                R.id.linearLayoutDebitPaymentHistory, FundRequestHistoryActivity.class,
                R.id.linearLayoutDebitPaymentHistoryUpi, FundRequestHistoryActivityUPI.class);
    }

    @Test
    public void profileTabShowsUserWalletWinningsAndOpensItsMenu() {
        // A credited win of 900 is put straight into the server's bids; the profile shows it as
        // winnings while the wallet still reads 5000.
        State.Bid win = new State.Bid();
        win.userId = "1";
        win.market = "main";
        win.bazaarId = "1";
        win.credited = true;
        win.winAmount = 900;
        server.state.bids.add(win);
        home(RAHUL, R.id.navigation_profile);
        View screen = main.getWindow().getDecorView();
        assertEquals("Rahul Sharma", text(screen, R.id.textViewUserName));
        assertEquals(RAHUL, text(screen, R.id.textViewMobileNo));
        waitFor(() -> text(screen, R.id.textVieWinAmount).equals("\u20a8 900")
                && text(screen, R.id.textViewWalletAmount).equals("\u20a8 5000"));

        // The profile menu has six rows: the first five open screens, and the last shares the app
        // through a chooser.
        RecyclerView menu = list(6);
        opens(menu.getChildAt(0), BankDetailActivity.class, menu.getChildAt(1), GameRateActivity.class,
                menu.getChildAt(2), HowToPlayActivity.class, menu.getChildAt(3), NoticeActivity.class,
                menu.getChildAt(4), ChangePasswordActivity.class);
        menu.getChildAt(5).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must carry the store page address for this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.miratia.ffExchange"));
    }

    @Test
    public void alertsListTheUsersNotificationsOrTheMessage() {
        // The first user's alerts come back as two rows with the empty message hidden; the second
        // user has none, so the message is shown.
        signIn(RAHUL);
        AlertsActivity alerts = start(AlertsActivity.class);
        RecyclerView list = alerts.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        idle();
        assertEquals("Fund added", text(list.getChildAt(0), R.id.textViewTitle));
        assertEquals("5000 points were added to your wallet.", text(list.getChildAt(0), R.id.textViewMessage));
        assertEquals("Welcome", text(list.getChildAt(1), R.id.textViewTitle));
        assertEquals(View.GONE, alerts.findViewById(R.id.textViewMsg).getVisibility());

        signIn(AMIT);
        AlertsActivity none = start(AlertsActivity.class);
        waitFor(() -> none.findViewById(R.id.textViewMsg).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushPostsNotificationThatOpensAlerts() {
        Context app = RuntimeEnvironment.getApplication();
        // The Firebase provider is set up first so that the messaging service can be created.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A data-only message, with no notification fields, posts nothing.
        service.onMessageReceived(new RemoteMessage.Builder("123456789012@fcm.googleapis.com")
                .addData("title", "Result").build());
        assertEquals(0, shadowOf(manager).size());

        // These bundle keys are the notification fields RemoteMessage reads, so this message
        // carries a title and a body.
        Bundle push = new Bundle();
        push.putString("gcm.notification.e", "1");
        push.putString("gcm.notification.title", "Result declared");
        push.putString("gcm.notification.body", "FF Day: 148-3");
        service.onMessageReceived(new RemoteMessage(push));
        // The service posts under id 1005 on channel notify_001, with a custom content view.
        Notification n = shadowOf(manager).getNotification(1005);
        assertEquals("notify_001", n.getChannelId());
        // Applying the content view inflates it so its texts can be read; the timestamp must be a
        // 12-hour time such as 09:30 PM.
        View shown = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("Result declared", text(shown, R.id.content_title));
        assertEquals("FF Day: 148-3", text(shown, R.id.content_text));
        assertTrue(text(shown, R.id.timestamp).matches("\\d\\d:\\d\\d [AP]M"));
        // Tapping the notification opens the alerts screen.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AlertsActivity.class.getName(), tap.getComponent().getClassName());
    }
}
