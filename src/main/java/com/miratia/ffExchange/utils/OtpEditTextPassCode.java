package com.miratia.ffExchange.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A numeric field for the 4-digit passcode.
 */
public class OtpEditTextPassCode extends OtpEditText {

    public OtpEditTextPassCode(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }
}
