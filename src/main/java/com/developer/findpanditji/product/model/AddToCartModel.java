/*
 * Defines the Gson shape of the add-to-cart response: a res status string, a message, and one Data
 * record for the cart that received the item. Data carries cart_id and the owning user's id and
 * type, with order_id and transaction_id kept as strings. Missing keys stay null, 0 or false.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddToCartModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public AddToCartModel.Data data;
    @SerializedName("message")
    public String message;

    public static class Data implements Serializable {
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("order_id")
        public String order_id;
        @SerializedName("transaction_id")
        public String transaction_id;
        @SerializedName("cart_id")
        public int cart_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("user_id")
        public int user_id;
    }
}
