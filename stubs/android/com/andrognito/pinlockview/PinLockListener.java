/*
 * Stand-in for the PinLockView library (com.andrognito.pinlockview), which no registry serves:
 * what the keypad tells its listener.
 */
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
