/*
 * Defines the Gson shape of the response that starts a payment: res, message and a Data record.
 * Data holds the amount as an int, the payment provider's order id as a string, and the cart and
 * user it belongs to.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProceedToPayModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ProceedToPayModel.Data data;
    @SerializedName("message")
    public String message;


    public static class Data  {
        @SerializedName("amount")
        public int amount;
        @SerializedName("razorpay_order_id")
        public String razorpay_order_id;
        @SerializedName("cart_id")
        public int cart_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
    }
}
