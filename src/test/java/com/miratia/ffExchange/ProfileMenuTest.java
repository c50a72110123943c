/*
 * Robolectric tests of the profile tab's menu: bank and payment details, game rates, how-to-play
 * text and the notice board. fromMenu() opens a menu row and follows it to its screen. Bank-detail
 * tests read the SECTIONS table, where each row gives a header, a body, a save button and then the
 * fields that button sends. fields() joins every field's text so a whole form can be compared with
 * one string. Each test signs in first and then checks the screen against the stub server's state.
 */
package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miratia.ffExchange.views.activities.BankDetailActivity;
import com.miratia.ffExchange.views.activities.GameRateActivity;
import com.miratia.ffExchange.views.activities.HowToPlayActivity;
import com.miratia.ffExchange.views.activities.NoticeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

public class ProfileMenuTest extends HomeTabs {

    /** Per section: header, body, save button, then its fields. */
    private static final int[][] SECTIONS = {
            {R.id.linearLayoutHeaderBankAddressDetail, R.id.linearLayoutBankAddressDetail, R.id.buttonSaveBankAddress,
                    R.id.editTextAddress, R.id.editTextCity, R.id.editTextPincode},
            {R.id.linearLayoutHeaderAddBankDetail, R.id.linearLayoutAddBankDetail, R.id.buttonSaveBankDetail,
                    R.id.editTextAccountNumber, R.id.editTextBankName, R.id.editTextIfscCode, R.id.editTextAcHolderName},
            {R.id.linearLayoutHeaderAddPaytmNumber, R.id.linearLayoutAddPaytmNumber, R.id.buttonPaytm, R.id.editTextPaytmNumber},
            {R.id.linearLayoutHeaderAddGooglePay, R.id.linearLayoutAddGooglePay, R.id.buttonGooglePayNumber,
                    R.id.editTextGooglePayNumber},
            {R.id.linearLayoutHeaderAddPhonePayNumber, R.id.linearLayoutAddPhonePay, R.id.buttonPonePayNumber,
                    R.id.editTextPhonePayNumber}};

    private static <T extends Activity> T fromMenu(int position, Class<T> cls) {
        // Position is the row index in the profile tab's menu list: 0 is bank details, 1 game
        // rates, 2 how to play and 3 notice.
        return open(row(home(R.id.navigation_profile).findViewById(R.id.recyclerView), position), cls);
    }

    private static String fields(Activity a) {
        StringBuilder all = new StringBuilder();
        for (int[] section : SECTIONS) {
            for (int i = 3; i < section.length; i++) {
                // Each field's text is followed by ';', so the joined string ends with ';' and an
                // empty field shows as ";;".
                all.append(text(a, section[i])).append(';');
            }
        }
        return all.toString();
    }

    @Test
    public void bankDetailsOpenFilledAndEachSectionSaves() {
        State.User rahul = signIn(RAHUL);
        BankDetailActivity bank = fromMenu(0, BankDetailActivity.class);
        // The form is filled by a server call, so the test waits until the first field has text.
        waitFor(() -> !text(bank, R.id.editTextAddress).isEmpty());
        assertEquals("12 MG Road;Pune;411001;123456789012;State Bank of India;SBIN0000123;Rahul Sharma;"
                + "9876543210;9876543210;9876543210;", fields(bank));

        String[] messages = {"Address updated successfully", "Bank details updated successfully",
                "Paytm number updated successfully", "Google Pay number updated successfully",
                "PhonePe number updated successfully"};
        for (int s = 0; s < SECTIONS.length; s++) {
            int[] section = SECTIONS[s];
            // Each body starts hidden, and clicking its header shows it.
            assertEquals(View.GONE, bank.findViewById(section[1]).getVisibility());
            bank.findViewById(section[0]).performClick();
            assertEquals(View.VISIBLE, bank.findViewById(section[1]).getVisibility());
            for (int i = 3; i < section.length; i++) {
                // The typed value is "section-field", for example "1-6" for the account holder
                // name. This makes each saved value traceable to its field.
                type(bank, section[i], s + "-" + i);
            }
            bank.findViewById(section[2]).performClick();
            String message = messages[s];
            // Each section's save shows its own success message, and the test waits for that
            // message before moving to the next section.
            waitFor(() -> message.equals(toast()));
        }
        // Clicking a header again hides its body.
        bank.findViewById(SECTIONS[0][0]).performClick();
        assertEquals(View.GONE, bank.findViewById(SECTIONS[0][1]).getVisibility());
        String saved = "0-3;0-4;0-5;1-3;1-4;1-5;1-6;2-3;3-3;4-3;";
        // These user fields on the server hold what their sections sent, for example address "0-3"
        // and pin code "0-5".
        assertEquals(Arrays.asList("0-3", "0-5", "1-3", "1-6", "2-3", "3-3", "4-3"), Arrays.asList(rahul.address,
                rahul.pinCode, rahul.accNo, rahul.holderName, rahul.paytmNo, rahul.googleNo, rahul.phonePayNo));

        // A freshly started screen loads the saved values back from the server.
        BankDetailActivity again = start(BankDetailActivity.class);
        waitFor(() -> !text(again, R.id.editTextAddress).isEmpty());
        assertEquals(saved, fields(again));
    }

    @Test
    public void bankDetailsWithAnEmptyFieldShowItsMessageAndSendNothing() {
        State.User rahul = signIn(RAHUL);
        BankDetailActivity bank = start(BankDetailActivity.class);
        waitFor(() -> !text(bank, R.id.editTextAddress).isEmpty());
        String[] messages = {"Please Enter Address", "Please Enter City Name", "Please Enter Pincode",
                "Please Enter Account Number", "Please Enter Bank Name", "Please Enter IFSC Code",
                "Please Enter Account Holder Name", "Please Enter Number", "Please Enter Number", "Please Enter Number"};
        int m = 0;
        for (int[] section : SECTIONS) {
            for (int i = 3; i < section.length; i++) {
                // Only one field is empty at a time. The previous field is refilled with "x"
                // below, so each save click reaches the next field's check.
                type(bank, section[i], "");
                bank.findViewById(section[2]).performClick();
                // m runs over all 10 fields in table order, so the messages array follows that
                // order too.
                assertEquals(messages[m++], error(bank, section[i]));
                type(bank, section[i], "x");
            }
        }
        // No dialog is shown, and the server's user values are still the ones the form opened
        // with.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("12 MG Road;123456789012;9876543210;9876543210;9876543210",
                String.join(";", rahul.address, rahul.accNo, rahul.paytmNo, rahul.googleNo, rahul.phonePayNo));
    }

    @Test
    public void gameRatesListEachGameWithItsRate() {
        signIn(RAHUL);
        GameRateActivity rates = fromMenu(1, GameRateActivity.class);
        assertEquals("Game Rates", text(rates, R.id.tvMessage));
        // Each row reads "game : 1 pays N", one row per main game.
        assertEquals(Arrays.asList("Single Digit : 1 pays 9", "Jodi Digit : 1 pays 90", "Single Panna : 1 pays 140",
                "Double Panna : 1 pays 280", "Triple Panna : 1 pays 700", "Half Sangam : 1 pays 1000",
                "Full Sangam : 1 pays 10000"), rows(rates, R.id.rvGameRates));
    }

    @Test
    public void howToPlayShowsTheServersTextAndLinksAndGoesBackUp() {
        signIn(RAHUL);
        HowToPlayActivity how = fromMenu(2, HowToPlayActivity.class);
        waitFor(() -> !text(how, R.id.textView).isEmpty());
        assertEquals(server.state.howToPlay.playDetail, text(how, R.id.textView));
        // The links list is compared with the server's links as a whole list.
        assertEquals(server.state.howToPlay.links, rows(how, R.id.rvLinks));
        assertTrue(shadowOf(how).clickMenuItem(android.R.id.home));
        // The up arrow targets MainActivity as the parent screen.
        assertEquals(MainActivity.class.getName(), how.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void noticeShowsTheServersBoardAndOpensAWhatsAppChat() {
        signIn(RAHUL);
        NoticeActivity notice = fromMenu(3, NoticeActivity.class);
        State.Notice board = server.state.notice;
        // Waiting on the heading shows the board has loaded before the other three texts are
        // compared.
        waitFor(() -> board.boardHeading.equals(text(notice, R.id.tvHeading)));
        assertEquals(board.forNotice, text(notice, R.id.tvNotice));
        assertEquals(board.forWithdrow, text(notice, R.id.tvWithdrawal));
        assertEquals(board.contact, text(notice, R.id.textViewMobileNo));
        notice.findViewById(R.id.whatsAppChat).performClick();
        // The started intent carries the chat intent in EXTRA_INTENT. That inner intent holds the
        // smsto: address and the target package.
        Intent chat = peekStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("smsto:9988776655", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }
}
