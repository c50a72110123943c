/*
 * Robolectric tests of where the splash screen sends the user. It goes to login on a fresh
 * install, to the update screen when the server reports another app version, and to the MPIN
 * screen when an id and MPIN are already saved. When the server cannot be reached, it stays put
 * and shows a failure toast. Each test starts SplashActivity and waits for the next started
 * activity or for a toast.
 */
package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.miratia.ffExchange.views.activities.LogInActivity;
import com.miratia.ffExchange.views.activities.MpinActivity;
import com.miratia.ffExchange.views.activities.SplashActivity;
import com.miratia.ffExchange.views.activities.UpdateAppActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends WithServer {

    @Test
    public void freshInstallRoutesToLogin() {
        start(SplashActivity.class);
        waitFor(() -> peekStarted() != null);
        LogInActivity login = follow(LogInActivity.class);
        for (int id : new int[]{R.id.textInputEditTextMobileNo, R.id.textInputEditTextPassword, R.id.textInputMpin,
                R.id.buttonSignIn, R.id.buttonSignUp, R.id.textViewForgotPassword}) {
            assertTrue(login.findViewById(id).isShown());
        }
    }

    @Test
    public void anotherVersionOpensUpdateScreenAndItsDownloadLink() {
        // A version string other than the app's own sends the splash screen to UpdateAppActivity.
        server.state.appVersion = "1.0.4";
        start(SplashActivity.class);
        waitFor(() -> peekStarted() != null);
        UpdateAppActivity update = follow(UpdateAppActivity.class);

        // Update now starts an ACTION_VIEW intent for the download address.
        update.findViewById(R.id.update_now).performClick();
        Intent download = peekStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://downloads.example/landing/app.apk", download.getDataString());
    }

    @Test
    public void savedSessionRoutesToMpin() {
        // commit() writes the preferences synchronously, so the saved id and MPIN are in place
        // before the splash screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_crad", Context.MODE_PRIVATE).edit()
                .putString("USER_ID", "1").putString("MPIN", "1234").commit();
        start(SplashActivity.class);
        waitFor(() -> peekStarted() != null);
        MpinActivity mpin = follow(MpinActivity.class);
        assertEquals(View.VISIBLE, mpin.findViewById(R.id.pinView).getVisibility());
    }

    @Test
    public void unreachableServerShowsFailureAndStays() {
        // With the server stopped, the splash screen's request fails and it shows a toast starting
        // "Failure : ". No activity is started.
        server.stop();
        start(SplashActivity.class);
        waitFor(() -> toast() != null);
        assertTrue(toast(), toast().startsWith("Failure : "));
        assertNull(peekStarted());
    }
}
