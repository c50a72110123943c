/*
 * Checks the wallet tab's add-fund request, UPI add-fund, withdrawal and point-transfer screens
 * against the stub server's state. Each test signs in RAHUL, whose seeded wallet is 5000. It opens
 * a screen from the wallet tab, types and clicks, then reads toasts, field errors and
 * server.state. Local validation shows as a field error right after the click. Anything decided by
 * a server reply is awaited with waitFor, because replies arrive on other threads.
 */
package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.miratia.ffExchange.views.activities.AddFundActivity;
import com.miratia.ffExchange.views.activities.AddFundActivity_request;
import com.miratia.ffExchange.views.activities.PointTransferActivity;
import com.miratia.ffExchange.views.activities.WithdrawFundActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

public class WalletTest extends HomeTabs {

    /**
     * Passes the wallet tab id and a row id to the inherited home and open helpers and returns the
     * screen as the requested class.
     */
    private static <T extends android.app.Activity> T fromWallet(int row, Class<T> cls) {
        return open(home(R.id.navigation_wallet), row, cls);
    }

    /**
     * Condenses the newest fund request into "type amount status mode", e.g. "1 500 0 null" or "2
     * 600 0 GPay", so one assertion checks all four fields; with no requests, get(-1) throws.
     */
    private String lastRequest() {
        State.FundRequest r = server.state.fundRequests.get(server.state.fundRequests.size() - 1);
        return r.requestType + " " + r.amount + " " + r.status + " " + r.withdrawMode;
    }

    @Test
    public void addFundRequestIsSentAndClosesTheScreen() {
        signIn(RAHUL);
        AddFundActivity_request add = fromWallet(R.id.linearLayoutAddFund, AddFundActivity_request.class);
        // The balance shown comes from the session signIn set up, i.e. the seeded 5000.
        assertEquals("₨ 5000 /-", text(add, R.id.textViewAmount_req));
        assertEquals("9988776655", text(add, R.id.textViewMobileNo_req));
        type(add, R.id.textfieldAmount_req, "500");
        add.findViewById(R.id.button_req).performClick();
        // The screen closes only after the server's reply is handled, so the main looper must run
        // until it finishes.
        waitFor(add::isFinishing);
        assertEquals("Add fund request of 500 points submitted, it will be processed soon", toast());
        // The request is recorded with type 1 and status 0; no withdraw mode is set for an add
        // request.
        assertEquals("1 500 0 null", lastRequest());
    }

    @Test
    public void addFundRequestRefusesEmptyAndSmallAmountsAndOffersWhatsApp() {
        signIn(RAHUL);
        AddFundActivity_request add = fromWallet(R.id.linearLayoutAddFund, AddFundActivity_request.class);
        // An empty field is refused locally: the error is already set when performClick returns.
        add.findViewById(R.id.button_req).performClick();
        assertEquals("Required", error(add, R.id.textfieldAmount_req));
        type(add, R.id.textfieldAmount_req, "499");
        add.findViewById(R.id.button_req).performClick();
        assertEquals("Minimum Deposit Amount is Rs. 500.0", error(add, R.id.textfieldAmount_req));
        // 10000000000 is above Integer.MAX_VALUE (2147483647). Its refusal comes as a toast that
        // has to be awaited, not as a field error.
        type(add, R.id.textfieldAmount_req, "10000000000");
        add.findViewById(R.id.button_req).performClick();
        waitFor(() -> toast() != null);
        assertEquals("Invalid amount: 10000000000", toast());

        add.findViewById(R.id.whatsAppChat_req).performClick();
        // The started intent carries the WhatsApp chat intent in EXTRA_INTENT, so the test checks
        // the inner intent's target number and package.
        Intent chat = peekStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("smsto:+919988776655", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("WhatsApp not Installed", toast());
        // None of the three refusals nor the WhatsApp click closes the screen or records a
        // request.
        assertFalse(add.isFinishing());
        assertTrue(server.state.fundRequests.isEmpty());
    }

    @Test
    public void upiPaymentNotMadeAddsNothingAndAPaidOneIsPosted() {
        signIn(RAHUL);
        AddFundActivity pay = fromWallet(R.id.linearLayoutAddFundUpi, AddFundActivity.class);
        // With the field empty the UPI screen shows the same local "Required" error as the request
        // screen.
        pay.findViewById(R.id.button).performClick();
        assertEquals("Required", error(pay, R.id.textfieldAmount));
        type(pay, R.id.textfieldAmount, "700");
        pay.findViewById(R.id.button).performClick();
        waitFor(() -> toast() != null);
        assertEquals("Payment not completed: no fund was added.", toast());
        assertTrue(server.state.fundRequests.isEmpty());

        // Calling the success callback on the same screen posts the payment: 5000 + 700 gives
        // 5700, and the request is recorded with status 1 instead of the 0 of a plain request.
        pay.onTransactionSuccess();
        waitFor(pay::isFinishing);
        assertEquals("700 points added to your wallet", toast());
        assertEquals(5700, server.state.user("1").wallet);
        assertEquals("1 700 1 null", lastRequest());
    }

    @Test
    public void withdrawWithAChosenModeIsSentAndClosesTheScreen() {
        signIn(RAHUL);
        WithdrawFundActivity out = fromWallet(R.id.linearLayoutWithdrawFund, WithdrawFundActivity.class);
        assertEquals("₨ 5000 /-", text(out, R.id.textViewAmount));
        out.findViewById(R.id.radioButtonGpay).performClick();
        type(out, R.id.textfieldAmount, "600");
        out.findViewById(R.id.button).performClick();
        waitFor(out::isFinishing);
        assertEquals("Withdraw request of 600 points submitted, it will be processed soon", toast());
        assertEquals("2 600 0 GPay", lastRequest());
    }

    @Test
    public void withdrawRefusesEmptySmallAndTooLargeAmounts() {
        signIn(RAHUL);
        WithdrawFundActivity out = fromWallet(R.id.linearLayoutWithdrawFund, WithdrawFundActivity.class);
        // Each pair is the typed amount and the expected field error; 5000, equal to the shown
        // balance, is already refused as insufficient.
        String[][] cases = {{"", "Required"}, {"499", "Minimum withdrawal amount is Rs. 500.0"},
                {"5000", "Insufficient Balance In Your Wallet"},
                {"10000000000", "Insufficient Balance In Your Wallet"}};
        // The same screen is reused for every case, and no waitFor is needed, so all four checks
        // happen without the server.
        for (String[] c : cases) {
            type(out, R.id.textfieldAmount, c[0]);
            out.findViewById(R.id.button).performClick();
            assertEquals(c[1], error(out, R.id.textfieldAmount));
        }
        assertTrue(server.state.fundRequests.isEmpty());

        // the balance shown is older than the wallet: the server refuses, the screen stays
        server.state.user("1").wallet = 550;
        // 600 passes the local checks against the shown 5000, so only the server's reply with the
        // real 550 refuses it.
        type(out, R.id.textfieldAmount, "600");
        out.findViewById(R.id.button).performClick();
        waitFor(() -> toast() != null);
        assertEquals("Insufficient balance: your wallet has 550 points", toast());
        assertFalse(out.isFinishing());
        assertTrue(server.state.fundRequests.isEmpty());
    }

    @Test
    public void pointsGoToTheFoundUserAfterConfirmation() {
        signIn(RAHUL);
        PointTransferActivity send = fromWallet(R.id.linearLayoutTransferPoints, PointTransferActivity.class);
        View submit = send.findViewById(R.id.buttonSubmit);
        // Submit stays disabled until a mobile number has been looked up and found.
        assertFalse(submit.isEnabled());
        type(send, R.id.editTextMobileNo, AMIT);
        // The lookup of AMIT is answered on another thread, which enables submit and fills in the
        // name.
        waitFor(submit::isEnabled);
        assertEquals("Amit Verma", text(send, R.id.textViewName));
        type(send, R.id.editTextPoints, "300");
        submit.performClick();
        // Submitting valid points opens a confirmation dialog instead of transferring at once.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Amit Verma", text(confirm, R.id.textViewSenderName));
        assertEquals("will receive 300", text(confirm, R.id.textViewSenderAmount));
        assertEquals("in wallet linked to " + AMIT, text(confirm, R.id.textViewSenderNumber));
        confirm.findViewById(R.id.buttonSubmit).performClick();
        assertFalse("confirming closes the dialog, so it can't be confirmed twice", confirm.isShowing());
        // After confirming, the app asks for MainActivity; nextStarted also checks the class.
        waitFor(() -> peekStarted() != null);
        nextStarted(MainActivity.class);
        assertEquals("300 points transferred to Amit Verma", toast());
        // RAHUL goes from 5000 to 4700 and AMIT from his seeded 1200 to 1500.
        assertEquals(4700, server.state.user("1").wallet);
        assertEquals(1500, server.state.user("2").wallet);
    }

    @Test
    public void transferRefusesUnknownMobileFewPointsAndMoreThanTheWallet() {
        signIn(RAHUL);
        PointTransferActivity send = fromWallet(R.id.linearLayoutTransferPoints, PointTransferActivity.class);
        View submit = send.findViewById(R.id.buttonSubmit);
        type(send, R.id.editTextMobileNo, "9000000000");
        waitFor(() -> toast() != null);
        assertEquals("No user is registered with mobile number 9000000000", toast());
        // An unknown number leaves submit disabled.
        assertFalse(submit.isEnabled());

        type(send, R.id.editTextMobileNo, AMIT);
        waitFor(submit::isEnabled);
        submit.performClick();
        assertEquals("Please Enter Points", error(send, R.id.editTextPoints));
        type(send, R.id.editTextPoints, "99");
        submit.performClick();
        assertEquals("Minimum Points must be greater then 100", error(send, R.id.editTextPoints));
        // The latest dialog has no sender-name view, so 99 points opened no confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.textViewSenderName));

        // 5001 passes the local checks and reaches confirmation; only the server's reply refuses
        // it.
        type(send, R.id.editTextPoints, "5001");
        submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> toast().startsWith("Insufficient"));
        assertEquals("Insufficient balance: your wallet has 5000 points", toast());
        // Nothing is started and AMIT keeps his seeded 1200.
        assertNull(peekStarted());
        assertEquals(1200, server.state.user("2").wallet);
    }
}
