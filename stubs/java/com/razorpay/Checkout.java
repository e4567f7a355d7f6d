/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout), a billing service that cannot be
 * reached here (no payment can be made).
 *
 * A billing stand-in: open() answers UNPAID. After open() returns, on the main thread, it calls
 * the activity's PaymentResultWithDataListener.onPaymentError(0 = payment cancelled, a description,
 * PaymentData {"razorpay_order_id": the options' order_id}). The only way to get a paid answer is
 * for test code to set Checkout.paid = true; the stand-in never sets it itself. Then
 * onPaymentSuccess(payment id, PaymentData {"razorpay_order_id", "razorpay_payment_id"}) is called
 * instead.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** Opens a payment for an order and reports its outcome to the activity. */
public class Checkout {

    /**
     * The one billing decision: false (the default) answers every payment as not made. Only test
     * code sets it to true.
     */
    public static volatile boolean paid = false;

    private static final String TAG = "Checkout";
    /** Error code of a payment that was not completed (cancelled). */
    private static final int PAYMENT_CANCELED = 0;

    public Checkout() {
    }

    /** Nothing to warm up here. */
    public static void preload(Context context) {
    }

    /** Reports the payment's outcome to the activity on the main thread. */
    public void open(final Activity activity, JSONObject options) {
        final boolean isPaid = paid;
        final JSONObject data = new JSONObject();
        final String paymentId = "pay_standin_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        try {
            data.put("razorpay_order_id", options.optString("order_id", ""));
            if (isPaid) {
                data.put("razorpay_payment_id", paymentId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(activity instanceof PaymentResultWithDataListener)) {
                Log.w(TAG, activity.getClass().getName() + " does not take payment results");
                return;
            }
            PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
            if (isPaid) {
                listener.onPaymentSuccess(paymentId, new PaymentData(data));
            } else {
                listener.onPaymentError(PAYMENT_CANCELED,
                        "Payment not completed: no billing service is available (billing stand-in answers unpaid)",
                        new PaymentData(data));
            }
        });
    }
}
