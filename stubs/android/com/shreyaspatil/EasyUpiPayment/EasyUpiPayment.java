/*
 * Stand-in for the EasyUpiPayment library (com.shreyaspatil:EasyUpiPayment), which no registry
 * serves: a UPI payment service. It keeps only what the app calls, and it always answers that the
 * payment was not made: no UPI app or bank stands behind it.
 */
package com.shreyaspatil.EasyUpiPayment;

import android.app.Activity;

import com.shreyaspatil.EasyUpiPayment.listener.PaymentStatusListener;

public class EasyUpiPayment {

    private PaymentStatusListener listener;

    private EasyUpiPayment() {
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for the payment; the answer, always "not paid", goes to the listener.
     */
    public void startPayment() {
        listener.onTransactionFailed();
    }

    public static class Builder {
        public Builder with(Activity activity) {
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setAmount(String amount) {
            return this;
        }

        public EasyUpiPayment build() {
            return new EasyUpiPayment();
        }
    }
}
