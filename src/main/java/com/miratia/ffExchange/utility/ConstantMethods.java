package com.miratia.ffExchange.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ConstantMethods {

    /**
     * True when the current time is at or after the open time (both "hh:mm a"), that is when a
     * bazaar's open session has already started. Times that cannot be read count as not started.
     */
    public static boolean checkTimings(String openTime, String currentTime) {
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        try {
            return !format.parse(currentTime).before(format.parse(openTime));
        } catch (ParseException e) {
            return false;
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
