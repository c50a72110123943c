package com.miratia.ffExchange.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.InputFilter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class Utils {

    /**
     * The server's replies carry "success" as their status when the call went through.
     */
    public static boolean isSuccess(String status) {
        return "success".equals(status);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An information dialog with the given title and message, closed by OK.
     */
    public static void showInfoDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Limits the field to max characters.
     */
    public static void setMaxtLength(int max, TextView textView) {
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
