package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.activities.SpDpMotorActivity;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the bidding tests share: the home tab to start from, typing into a bid form, its review
 * dialog and the custom toasts.
 */
public abstract class BidForms extends WithServer {

    /** The home tab of this seeded user, with the bazaar list loaded. */
    protected MainActivity home(String mobile) {
        signIn(mobile);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> row(main, R.id.recyclerView, 0) != null);
        return main;
    }

    /** The row at this position of the list with this id, once it is laid out. */
    protected static android.view.View row(Activity screen, int list, int position) {
        RecyclerView view = screen.findViewById(list);
        view.measure(0, 0);
        view.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** How many rows the list with this id holds. */
    protected static int rows(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void add(Activity form, String digits, String points) {
        type(form, R.id.etDigits, digits);
        type(form, R.id.etPoints, points);
        click(form, R.id.buttonAdd);
    }

    /** The bid screen the app was asked to open, once its numbers and the wallet have come. */
    protected <T extends Activity> T form(Class<T> cls) {
        T form = follow(cls);
        String wallet = String.valueOf(server.state.user(Constants.USER_ID).wallet);
        waitFor(() -> wallet.equals(Constants.WALLET_BALANCE) && loaded(form));
        return form;
    }

    private static boolean loaded(Activity form) {
        if (form instanceof SpDpMotorActivity) {
            return true; // it asks for its numbers at each Add
        }
        AutoCompleteTextView digits = form.findViewById(R.id.etDigits);
        return digits == null ? rows(form, R.id.recyclerView) > 0 : digits.getAdapter() != null;
    }

    /**
     * The form's rules, with the server's minimum bid at 25 and a wallet of 60: empty points, an
     * unknown number (its message on the field, or a toast), points under the minimum and more
     * points than the wallet holds each show their message, and nothing reaches the server.
     */
    protected void formRules(Activity form, String unknown, String unknownMessage, String... valid) {
        add(form, valid[0], "");
        assertEquals("Required", error(form, R.id.etPoints));
        add(form, unknown, "30");
        assertEquals(unknownMessage, unknownMessage.startsWith("Enter") ? toast() : error(form, R.id.etDigits));
        waitFor(() -> {
            add(form, "", "20");
            return "Minimum bid amount is 25".equals(error(form, R.id.etPoints));
        });
        assertEquals(0, rows(form, R.id.rvSelectedBid));

        add(form, valid[0], "30");
        add(form, valid[1], "40");
        add(form, valid[2], "30");
        assertEquals("Wallet amount doesn't has sufficient amount.", error(form, R.id.etPoints));
        assertEquals(2, rows(form, R.id.rvSelectedBid));
        click(form, R.id.btnSubmitGame);
        assertEquals("Bid amount is greater than Wallet amount", dialogMessage());
        assertTrue(server.state.bids.isEmpty());
        assertEquals(60, server.state.user(Constants.USER_ID).wallet);
    }

    /** Submits the listed rows, checks the review and confirms; returns the fresh form. */
    protected static <T extends Activity> T submit(T form, String review) {
        click(form, form.findViewById(R.id.btnSubmitGame) != null ? R.id.btnSubmitGame : R.id.buttonAdd);
        assertEquals(review, review());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> peekStarted() != null);
        @SuppressWarnings("unchecked") Class<T> cls = (Class<T>) form.getClass();
        return start(cls, nextStarted(cls));
    }

    /** The review dialog's bazaar, count, total, wallet before and after, joined by spaces. */
    protected static String review() {
        Dialog d = ShadowAlertDialog.getLatestAlertDialog();
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tvTitle, R.id.tvTotalBids, R.id.tvTotalBidAmount, R.id.tvWalletBeforeDeduction,
                R.id.tvCurrentWalletAmount}) {
            s.append(s.length() == 0 ? "" : " ").append(((TextView) d.findViewById(id)).getText());
        }
        return s.toString();
    }

    /** The message of the latest plain dialog (Utils.showInfoDialog). */
    protected static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The text of the latest custom-view toast. */
    protected static String customToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString();
    }

    protected static void assertTitle(String title, Activity screen) {
        assertEquals(title, screen.getTitle().toString());
    }
}
