/*
 * A numeric-only text field whose length filter caps the digits; inflating it from a layout fixes
 * the cap at 6, and subclasses choose another cap through the protected constructor.
 */
package com.miratia.ffExchange.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A numeric field for the 6-digit OTP.
 */
public class OtpEditText extends AppCompatEditText {

    public OtpEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 6);
    }

    protected OtpEditText(Context context, AttributeSet attrs, int length) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Extra digits are cut, whether typed or pasted.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
