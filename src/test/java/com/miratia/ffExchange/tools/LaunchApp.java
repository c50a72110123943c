/*
 * Drives the app screen by screen. Each pass builds the activity that the current intent names,
 * then polls for the next start request. It then prints the view tree and any new toast. A screen
 * is printed after its quiet period or after the next request appears, so the printout shows
 * replies that arrived in between.
 */
package com.miratia.ffExchange.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Not a test (surefire's default includes skip it): the body of RunApp, run in a Robolectric
 * sandbox. It does the host's part: starts the server stand-in and points server.url at it,
 * creates Firebase's provider, launches the manifest's launcher activity, and starts each activity
 * the app asks for, printing every screen it reaches, until the app has asked for nothing for a
 * few seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Without the stub.port system property, Integer.getInteger gives 0.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("server.url", server.url());
        System.out.println("Server stand-in at " + server.url());
        Robolectric.setupContentProvider(FirebaseInitProvider.class);

        Context ctx = RuntimeEnvironment.getApplication();
        // If the package has no launcher activity this is null and the loop never runs.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        String lastToast = null;
        while (intent != null) {
            // An intent without a component, such as an implicit one for another app, cannot be
            // built here, so the run ends with it.
            if (intent.getComponent() == null) {
                System.out.println("The app asks the system for: " + intent);
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Cleared so that the inner loop can tell whether the app asked for another activity
            // while this one ran.
            intent = null;
            long quietUntil = System.currentTimeMillis() + 4000;
            // Each pass runs pending main-looper work, then checks for a start request; after 4 s
            // with none, the outer loop ends.
            while (intent == null && System.currentTimeMillis() < quietUntil) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            System.out.println("\n== " + cls.getName() + " (title: " + activity.getTitle() + ")");
            dump(activity.getWindow().getDecorView(), "");
            String toast = ShadowToast.getTextOfLatestToast();
            // A toast is printed only when its text differs from the previous one, so the same
            // message shown on two screens appears once.
            if (toast != null && !toast.equals(lastToast)) System.out.println("Toast: " + toast);
            lastToast = toast;
        }
        server.stop();
    }

    private static void dump(View v, String indent) {
        // Returning here also skips the view's whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : safeName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // An empty EditText is shown by its hint in brackets instead of an empty quoted text.
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) text = " [" + ((EditText) v).getHint() + "]";
        // Views with neither id nor text are not printed, but their children still are.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        // getResourceEntryName throws for ids with no resource entry, such as ones set in code;
        // those views print without an id.
        try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }
}
