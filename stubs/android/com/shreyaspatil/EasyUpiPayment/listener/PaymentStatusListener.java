/*
 * Stand-in for the EasyUpiPayment library's listener (see EasyUpiPayment.java): the answers of a
 * payment that the app handles.
 */
package com.shreyaspatil.EasyUpiPayment.listener;

public interface PaymentStatusListener {
    void onTransactionSuccess();

    void onTransactionFailed();
}
