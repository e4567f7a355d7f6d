/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout), a billing service that cannot be
 * reached here. See Checkout.
 */
package com.razorpay;

/** Implemented by the activity that opens Checkout; told how the payment ended. */
public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
