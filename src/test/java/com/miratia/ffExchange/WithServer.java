package com.miratia.ffExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.miratia.ffExchange.utils.Constants;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/**
 * What the tests share: a fresh server stand-in per test with server.url pointed at it, and the
 * host's part of running screens (starting the activities the app asks for, waiting for replies).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WithServer {
    protected static final String RAHUL = "9876543210";
    protected static final String AMIT = "9123456780";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("server.url", server.url());
        Constants.USER_ID = Constants.MPIN = Constants.USER_NAME = Constants.MOBILE_NO = null;
        Constants.USER_STATUS = Constants.WALLET_BALANCE = Constants.WHATSAPP_MOBILE_NO = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("server.url");
    }

    /**
     * The session that a login leaves behind, for the seeded user with this mobile.
     */
    protected State.User signIn(String mobile) {
        State.User user = server.state.userByMobile(mobile);
        Constants.USER_ID = user.id;
        Constants.USER_NAME = user.fullName;
        Constants.MOBILE_NO = user.contact;
        Constants.USER_STATUS = user.status;
        Constants.MPIN = "1234";
        Constants.WALLET_BALANCE = String.valueOf(user.wallet);
        Constants.WHATSAPP_MOBILE_NO = server.state.contact;
        return user;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds; replies come in on other threads. Fails
     * after 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * The next activity the app asked for, which must be of this class.
     */
    protected static Intent nextStarted(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Starts the activity the app asked for, as the system would.
     */
    protected static <T extends Activity> T follow(Class<T> cls) {
        return start(cls, nextStarted(cls));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the view with this id below parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * The error the field shows, or null.
     */
    protected static String error(Activity screen, int id) {
        CharSequence error = ((TextView) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
