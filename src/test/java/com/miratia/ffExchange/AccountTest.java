/*
 * Robolectric tests that drive the account screens against the stub server from WithServer: log
 * in, sign up, OTP verification, setting and unlocking the MPIN, forgotten and changed password,
 * and log out. Each test types into the real layouts, clicks through them and uses waitFor to wait
 * for asynchronous replies. It then checks the next activity started, the session saved in
 * "user_crad" and the users and OTPs in server.state. pendingSignUp must run before otpScreen, so
 * the server holds the user and the code being verified.
 */
package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.miratia.ffExchange.views.activities.ChangePasswordActivity;
import com.miratia.ffExchange.views.activities.ForgotPasswordActivity;
import com.miratia.ffExchange.views.activities.LogInActivity;
import com.miratia.ffExchange.views.activities.MpinActivity;
import com.miratia.ffExchange.views.activities.OtpVerifyActivity;
import com.miratia.ffExchange.views.activities.SignUpActivity;
import com.miratia.ffExchange.views.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

public class AccountTest extends WithServer {

    /**
     * findViewById returns null for an id that isn't in the layout, so a wrong id fails here with
     * a NullPointerException.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Clicks and returns the error the click left on the field. */
    private static String submit(Activity a, int button, int field) {
        click(a, button);
        // The error is read at once without waiting, which suits the checks a form makes on the
        // click itself, before any request.
        return error(a, field);
    }

    private static SharedPreferences prefs() {
        // The same preferences file the session is saved to; tests read it to see what a screen
        // stored, and write it to seed a session.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_crad", Context.MODE_PRIVATE);
    }

    private static void logIn(LogInActivity login, String mobile, String password, String passcode) {
        type(login, R.id.textInputEditTextMobileNo, mobile);
        type(login, R.id.textInputEditTextPassword, password);
        type(login, R.id.textInputMpin, passcode);
        // It only clicks; callers wait for the asynchronous reply themselves.
        click(login, R.id.buttonSignIn);
    }

    private static void press(MpinActivity mpin, String keys) {
        ViewGroup pad = mpin.findViewById(R.id.pinView);
        // Each key clicks every pad button labelled with that character, in order; e.g. "1234"
        // clicks 1, 2, 3 and 4. A key with no button clicks nothing, and every child of pinView
        // must be a Button or the cast fails.
        for (char key : keys.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                Button button = (Button) pad.getChildAt(i);
                if (button.getText().toString().equals(String.valueOf(key))) button.performClick();
            }
        }
    }

    /** A sign-up the server holds, not verified yet, with the OTP it issued. */
    private String pendingSignUp(String mobile) {
        State.User u = new State.User();
        // Id 3 is what the verification tests later expect in the USER_ID preference.
        u.id = "3";
        u.fullName = "Neha Joshi";
        u.contact = mobile;
        u.password = "neha@123";
        u.verified = false;
        server.state.users.add(u);
        State.Otp otp = new State.Otp();
        otp.code = "482913";
        // Request type "1" is the type a real sign-up leaves on its OTP, as
        // signUpRegistersAndOpensOtpScreen checks.
        otp.requestType = "1";
        server.state.otps.put(mobile, otp);
        return otp.code;
    }

    /** The "Set MPIN" dialog, once the verification reply has opened it. */
    private static Dialog mpinDialog() {
        // The wait also requires buttonSubmit, so it skips other dialogs the screen shows, such as
        // the one still latest after a refused OTP.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static OtpVerifyActivity otpScreen(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerifyActivity.class);
        // No action extra, so the screen opens straight on OTP entry for this mobile, unlike with
        // the forgotPassword action.
        return start(OtpVerifyActivity.class, intent.putExtra("mobileNo", mobile));
    }

    @Test
    public void logInStoresSessionAndOpensMpin() {
        LogInActivity login = start(LogInActivity.class);
        logIn(login, RAHUL, "rahul@123", "4321");
        // Log in answers asynchronously, so the test waits for the started activity before
        // checking it.
        waitFor(() -> peekStarted() != null);
        nextStarted(MpinActivity.class);
        assertTrue(login.isFinishing());
        SharedPreferences p = prefs();
        assertEquals("1", p.getString("USER_ID", null));
        assertEquals("Rahul Sharma", p.getString("USER_NAME", null));
        assertEquals(RAHUL, p.getString("MOBILE_NO", null));
        assertEquals("1", p.getString("USER_STATUS", null));
        // The passcode typed at login becomes the stored MPIN.
        assertEquals("4321", p.getString("MPIN", null));
        assertTrue(server.state.userByMobile(RAHUL).signedIn);
    }

    @Test
    public void logInFormMessagesWrongPasswordAndPasscodeInfo() {
        LogInActivity login = start(LogInActivity.class);
        // Messages come one at a time in field order: mobile, password, passcode, then passcode
        // length.
        assertEquals("Please Enter Mobile No.", submit(login, R.id.buttonSignIn, R.id.textInputEditTextMobileNo));
        type(login, R.id.textInputEditTextMobileNo, RAHUL);
        assertEquals("Please Enter Password", submit(login, R.id.buttonSignIn, R.id.textInputEditTextPassword));
        type(login, R.id.textInputEditTextPassword, "wrong");
        assertEquals("Please Enter Passcode", submit(login, R.id.buttonSignIn, R.id.textInputMpin));
        type(login, R.id.textInputMpin, "123");
        assertEquals("Please 4 digit valid Passcode", submit(login, R.id.buttonSignIn, R.id.textInputMpin));

        // With "1234" the form passes, so the request goes out and the server's refusal of the
        // wrong password shows on the password field, with no screen started.
        type(login, R.id.textInputMpin, "1234");
        click(login, R.id.buttonSignIn);
        waitFor(() -> error(login, R.id.textInputEditTextPassword).equals("Incorrect password"));
        assertNull(peekStarted());

        // The info icon explains the passcode in an alert titled PassCode.
        click(login, R.id.imageInfo);
        assertEquals("PassCode", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void signUpRegistersAndOpensOtpScreen() {
        click(start(LogInActivity.class), R.id.buttonSignUp);
        SignUpActivity signUp = follow(SignUpActivity.class);
        type(signUp, R.id.textInputEditTextName, "Neha Joshi");
        type(signUp, R.id.textInputEditTextUserName, "neha");
        type(signUp, R.id.textInputEditTextMobileNo, "9000011111");
        type(signUp, R.id.textInputEditTextPassword, "neha@123");
        click(signUp, R.id.buttonSignUp);
        waitFor(() -> peekStarted() != null);
        // The OTP screen gets the registered mobile through the mobileNo extra.
        assertEquals("9000011111", nextStarted(OtpVerifyActivity.class).getStringExtra("mobileNo"));

        State.User u = server.state.userByMobile("9000011111");
        assertEquals("Neha Joshi", u.fullName);
        assertEquals("neha", u.userName);
        assertEquals("neha@123", u.password);
        // Sign-up leaves the user unverified and issues an OTP of request type 1 for that mobile.
        assertFalse(u.verified);
        assertEquals("1", server.state.otps.get("9000011111").requestType);
    }

    @Test
    public void signUpFormMessagesAndTakenMobile() {
        SignUpActivity signUp = start(SignUpActivity.class);
        assertEquals("Please Enter Name", submit(signUp, R.id.buttonSignUp, R.id.textInputEditTextName));
        type(signUp, R.id.textInputEditTextName, "Rahul");
        assertEquals("Please Enter Unique Name", submit(signUp, R.id.buttonSignUp, R.id.textInputEditTextUserName));
        type(signUp, R.id.textInputEditTextUserName, "rahul2");
        assertEquals("Please Enter Mobile No.", submit(signUp, R.id.buttonSignUp, R.id.textInputEditTextMobileNo));
        type(signUp, R.id.textInputEditTextMobileNo, RAHUL);
        assertEquals("Please Enter Password", submit(signUp, R.id.buttonSignUp, R.id.textInputEditTextPassword));
        type(signUp, R.id.textInputEditTextPassword, "abc");
        // Three characters are refused; four pass the local check.
        assertEquals("Password length should be greater then 4.",
                submit(signUp, R.id.buttonSignUp, R.id.textInputEditTextPassword));

        type(signUp, R.id.textInputEditTextPassword, "abcd");
        click(signUp, R.id.buttonSignUp);
        // The server refuses the taken mobile. Its message is toasted after the "Error :" prefix,
        // nothing is started, and the user count stays at the two the server held.
        waitFor(() -> toast() != null && toast().startsWith("Error :"));
        assertEquals("Error :Mobile number " + RAHUL + " is already registered", toast());
        assertNull(peekStarted());
        assertEquals(2, server.state.users.size());
    }

    @Test
    public void issuedOtpVerifiesAndSetsMpin() {
        String otp = pendingSignUp("9000011111");
        OtpVerifyActivity screen = otpScreen("9000011111");
        // Typing all six digits submits the OTP without a click; the Set MPIN dialog opens from
        // the verification reply.
        type(screen, R.id.et_otp, otp);
        Dialog dialog = mpinDialog();
        assertEquals("Set MPIN", ((TextView) shadowOf((AlertDialog) dialog).getCustomTitleView()).getText().toString());
        assertTrue(server.state.userByMobile("9000011111").verified);
        // Verification saves the user's id and name before any MPIN is set.
        assertEquals("3", prefs().getString("USER_ID", null));
        assertEquals("Neha Joshi", prefs().getString("USER_NAME", null));

        ((TextView) dialog.findViewById(R.id.textInputMpin)).setText("5678");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        Intent next = nextStarted(MpinActivity.class);
        // The MPIN screen starts with FLAG_ACTIVITY_CLEAR_TASK, and the submitted MPIN is stored.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("5678", prefs().getString("MPIN", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mpinDialogMessagesAndCancelOpensHome() {
        String otp = pendingSignUp("9000011111");
        type(otpScreen("9000011111"), R.id.et_otp, otp);
        Dialog dialog = mpinDialog();
        TextInputLayout layout = dialog.findViewById(R.id.textInputMpinLayout);
        // An empty MPIN and a 2-digit one each leave an error on the layout and start nothing.
        dialog.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Please Enter MPIN", layout.getError().toString());
        ((TextView) dialog.findViewById(R.id.textInputMpin)).setText("12");
        dialog.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Please 4 digit valid Passcode", layout.getError().toString());
        assertNull(peekStarted());

        // Cancel skips the MPIN: home opens with the session saved by verification, but with no
        // MPIN preference.
        dialog.findViewById(R.id.buttonCancel).performClick();
        nextStarted(MainActivity.class);
        assertEquals("3", prefs().getString("USER_ID", null));
        assertNull(prefs().getString("MPIN", null));
    }

    @Test
    public void wrongOtpIsRefusedAndResendIssuesANewOneWithCountdown() {
        pendingSignUp("9000011111");
        OtpVerifyActivity screen = otpScreen("9000011111");
        assertEquals("Please Enter OTP", submit(screen, R.id.buttonVerifyOtp, R.id.et_otp));
        // Five digits fail the length check. Six wrong digits go to the server and come back as
        // Invalid OTP, with no Set MPIN dialog and the user still unverified.
        type(screen, R.id.et_otp, "12345");
        assertEquals("Please Enter a Valid OTP", submit(screen, R.id.buttonVerifyOtp, R.id.et_otp));
        type(screen, R.id.et_otp, "111111");
        waitFor(() -> "Invalid OTP".equals(toast()));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit));
        assertFalse(server.state.userByMobile("9000011111").verified);

        // Clearing the held OTPs lets the next check prove that the resend issued a new one.
        server.state.otps.clear();
        Button resend = screen.findViewById(R.id.buttonResendOtp);
        resend.performClick();
        waitFor(() -> "OTP sent to 9000011111".equals(toast()));
        assertEquals("1", server.state.otps.get("9000011111").requestType);
        // Resend is disabled during a countdown shown on its label. Ten seconds in, the label
        // reads 19 or 20, which allows for tick timing; 21 seconds later, 31 in all, the button is
        // enabled again with its plain label.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(resend.getText().toString().matches("Resend OTP (19|20)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(resend.isEnabled());
        assertEquals("Resend OTP", resend.getText().toString());
    }

    @Test
    public void refusalsSentWithAnErrorStatusShowTheServersMessage() {
        // From here the stub sends its refusals with an error HTTP status; each screen must still
        // show the server's message and leave the latest dialog not showing.
        server.state.codeAsHttpStatus = true;
        SignUpActivity signUp = start(SignUpActivity.class);
        type(signUp, R.id.textInputEditTextName, "Rahul");
        type(signUp, R.id.textInputEditTextUserName, "rahul2");
        type(signUp, R.id.textInputEditTextMobileNo, RAHUL);
        type(signUp, R.id.textInputEditTextPassword, "abcd");
        click(signUp, R.id.buttonSignUp);
        waitFor(() -> ("Error :Mobile number " + RAHUL + " is already registered").equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        pendingSignUp("9000011111");
        type(otpScreen("9000011111"), R.id.et_otp, "111111");
        waitFor(() -> "Invalid OTP".equals(toast()));

        // A resend for 9000022222, a mobile the server doesn't hold, is refused with the server's
        // message and starts nothing.
        click(otpScreen("9000022222"), R.id.buttonResendOtp);
        waitFor(() -> "Mobile number is not registered".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(peekStarted());
    }

    @Test
    public void mpinUnlocksAfterAWrongPinClearsThePad() {
        // The pad presses below show that this session's MPIN is 1234.
        signIn(RAHUL);
        MpinActivity mpin = start(MpinActivity.class);
        click(mpin, R.id.textViewChangeCode);
        nextStarted(LogInActivity.class);

        View error = mpin.findViewById(R.id.textViewError);
        // A wrong four-digit entry shows the error and starts nothing.
        press(mpin, "1111");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(peekStarted());
        // The next key hides the error and counts as the first of a fresh entry: "1" followed by
        // "234" unlocks to home.
        press(mpin, "1");
        assertEquals(View.GONE, error.getVisibility());
        press(mpin, "234");
        nextStarted(MainActivity.class);
        assertTrue(mpin.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItAndLoginTakesTheNewOne() {
        // The forgot-password link opens the OTP screen in its mobile entry mode.
        click(start(LogInActivity.class), R.id.textViewForgotPassword);
        OtpVerifyActivity otpScreen = follow(OtpVerifyActivity.class);
        type(otpScreen, R.id.textInputEditTextMobileNo, RAHUL);
        click(otpScreen, R.id.buttonSendOtp);
        // The OTP field appears once a code is sent; the test types the code server.state holds
        // for that mobile.
        waitFor(() -> otpScreen.findViewById(R.id.et_otp).isShown());
        type(otpScreen, R.id.et_otp, server.state.otps.get(RAHUL).code);
        waitFor(() -> peekStarted() != null);
        ForgotPasswordActivity reset = follow(ForgotPasswordActivity.class);
        type(reset, R.id.textInputEditTextNewPassword, "rahul@456");
        type(reset, R.id.textInputEditTextConfirmPassword, "rahul@456");
        click(reset, R.id.buttonSubmit);
        waitFor(() -> peekStarted() != null);
        // The new password reaches the server, and the reset screen finishes on its way to the
        // login screen, where the new password then logs in.
        assertEquals("rahul@456", server.state.userByMobile(RAHUL).password);
        assertTrue(reset.isFinishing());

        logIn(follow(LogInActivity.class), RAHUL, "rahul@456", "4321");
        waitFor(() -> peekStarted() != null);
        nextStarted(MpinActivity.class);
    }

    @Test
    public void forgotPasswordMobileAndFormMessages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerifyActivity.class);
        OtpVerifyActivity otpScreen = start(OtpVerifyActivity.class, intent.putExtra("action", "forgotPassword"));
        assertEquals("Please Enter Mobile No.",
                submit(otpScreen, R.id.buttonSendOtp, R.id.textInputEditTextMobileNo));
        // Five digits are refused as an invalid mobile.
        type(otpScreen, R.id.textInputEditTextMobileNo, "98765");
        assertEquals("Please Enter Valid Mobile No.",
                submit(otpScreen, R.id.buttonSendOtp, R.id.textInputEditTextMobileNo));

        // The reset form is opened directly with a mobile extra; its refusals leave the old
        // password on the server.
        passwordFormMessages(start(ForgotPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ForgotPasswordActivity.class).putExtra("mobileNo", RAHUL)));
        assertEquals("rahul@123", server.state.userByMobile(RAHUL).password);
    }

    /** The new / confirm password messages ForgotPassword and ChangePassword share. */
    private static void passwordFormMessages(Activity a) {
        assertEquals("Please Enter New Password.", submit(a, R.id.buttonSubmit, R.id.textInputEditTextNewPassword));
        // Four characters are refused and five pass.
        type(a, R.id.textInputEditTextNewPassword, "abcd");
        assertEquals("Password length must me greater then 5 digit.",
                submit(a, R.id.buttonSubmit, R.id.textInputEditTextNewPassword));
        type(a, R.id.textInputEditTextNewPassword, "abcde");
        assertEquals("Please Enter Confirm Password.",
                submit(a, R.id.buttonSubmit, R.id.textInputEditTextConfirmPassword));
        type(a, R.id.textInputEditTextConfirmPassword, "abcdf");
        assertEquals("Confirm password not match.",
                submit(a, R.id.buttonSubmit, R.id.textInputEditTextConfirmPassword));
        // Running the queued main-thread work first makes sure nothing posted during the checks
        // started a screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(peekStarted());
    }

    @Test
    public void changePasswordStoresTheNewOneAndOpensHome() {
        signIn(RAHUL);
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // With the current, new and confirm fields filled correctly, the server takes the new
        // password and home opens.
        type(change, R.id.textInputEditTextCurrentPassword, "rahul@123");
        type(change, R.id.textInputEditTextNewPassword, "rahul@789");
        type(change, R.id.textInputEditTextConfirmPassword, "rahul@789");
        click(change, R.id.buttonSubmit);
        waitFor(() -> peekStarted() != null);
        nextStarted(MainActivity.class);
        assertEquals("rahul@789", server.state.userByMobile(RAHUL).password);
    }

    @Test
    public void changePasswordFormMessages() {
        signIn(RAHUL);
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // The current password is checked first, then come the same new and confirm messages as on
        // the forgotten-password form.
        assertEquals("Please Enter Current Password.",
                submit(change, R.id.buttonSubmit, R.id.textInputEditTextCurrentPassword));
        type(change, R.id.textInputEditTextCurrentPassword, "rahul@123");
        passwordFormMessages(change);
        assertEquals("rahul@123", server.state.userByMobile(RAHUL).password);
    }

    @Test
    public void logOutClearsSessionAndNextStartRoutesToLogin() {
        State.User rahul = signIn(RAHUL);
        // Seeds both sides of a session: the server's signed-in flag, and the saved user id and
        // MPIN.
        rahul.signedIn = true;
        prefs().edit().putString("USER_ID", "1").putString("MPIN", "1234").commit();
        MainActivity main = start(MainActivity.class);
        // The log-out button sits on the profile tab, so the tab is selected and the looper idled
        // before the click.
        main.<BottomNavigationView>findViewById(R.id.bottomNavigationView)
                .setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.buttonLogOut);
        nextStarted(LogInActivity.class);
        assertTrue(main.isFinishing());
        // Log out empties the preferences file and, asynchronously, clears the server's signed-in
        // flag.
        assertTrue(prefs().getAll().isEmpty());
        waitFor(() -> !rahul.signedIn);

        // With no saved session, the splash screen routes to the login screen.
        start(SplashActivity.class);
        waitFor(() -> peekStarted() != null);
        nextStarted(LogInActivity.class);
    }
}
