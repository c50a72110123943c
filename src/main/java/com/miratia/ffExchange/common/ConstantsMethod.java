/*
 * Helpers for screens: opening another activity, and turning a label into a date field whose tap
 * shows a picker and whose text becomes the chosen day.
 */
package com.miratia.ffExchange.common;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ConstantsMethod {

    /**
     * Opens the given screen from the activity; the caller finishes itself if it should close.
     */
    public static void openScreen(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /**
     * Makes a tap on the label open a date picker that writes the chosen date into it as
     * "yyyy-MM-dd".
     */
    public static void selectDate(Context context, TextView editText) {
        // One calendar per label, shared by both listeners: it starts at now and keeps the last
        // chosen day, so a reopened picker starts on that day.
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored as is; 2 stands
                // for March and prints as 03.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

            private void updateLabel() {
                String myFormat = "yyyy-MM-dd";
                // Locale.US keeps the digits Western whatever the device's language.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                editText.setText(sdf.format(myCalendar.getTime()));
            }
        };
        // Replaces any click listener the label had before.
        editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(context, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }
}
