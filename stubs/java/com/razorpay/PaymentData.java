/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout), a billing service that cannot be
 * reached here. See Checkout.
 */
package com.razorpay;

import org.json.JSONObject;

/** The payment's details as JSON (razorpay_order_id, and razorpay_payment_id when paid). */
public class PaymentData {

    private final JSONObject data;

    PaymentData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
