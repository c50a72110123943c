/*
 * Stand-in for the PinLockView library (com.andrognito.pinlockview), which no registry serves: a
 * keypad of the digits 0-9 and a delete key. Each key changes the PIN, the attached dots show its
 * length, and the listener hears each change and the complete 4-digit PIN.
 */
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

public class PinLockView extends GridLayout {

    /**
     * The PIN length is fixed at 4 in this stub, while the PinLockView library only defaults to 4
     * and lets it be changed with setPinLength or the pinLength attribute.
     */
    private static final int PIN_LENGTH = 4;
    private static final String DELETE = "Del";

    private String pin = "";
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", DELETE, "0"}) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(view -> onKey(key));
            addView(button);
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.showFilled(pin.length(), PIN_LENGTH);
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void resetPinLockView() {
        setPin("");
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            if (pin.isEmpty()) {
                return;
            }
            setPin(pin.substring(0, pin.length() - 1));
            if (listener != null) {
                if (pin.isEmpty()) {
                    listener.onEmpty();
                } else {
                    listener.onPinChange(pin.length(), pin);
                }
            }
        } else if (pin.length() < PIN_LENGTH) {
            setPin(pin + key);
            if (listener != null) {
                if (pin.length() == PIN_LENGTH) {
                    listener.onComplete(pin);
                } else {
                    listener.onPinChange(pin.length(), pin);
                }
            }
        }
    }

    private void setPin(String pin) {
        this.pin = pin;
        if (indicatorDots != null) {
            indicatorDots.showFilled(pin.length(), PIN_LENGTH);
        }
    }
}
