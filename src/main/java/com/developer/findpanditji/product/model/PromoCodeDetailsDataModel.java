/*
 * Defines the Gson shape of a promo code check: res, message and one Data record. Data combines
 * the code's rules (min_order_amount, max_discount_amount, promo_type, promo_value, valid_till,
 * up_to_member) with the amounts for the order it was checked against: total_amount,
 * discount_amount and net_amount. All amounts are ints, while promo_value and valid_till stay
 * unparsed strings.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoCodeDetailsDataModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public Data data;
    @SerializedName("message")
    public String message;


    public static class Data {
        @SerializedName("is_deleted")
        public boolean is_deleted;
        /**
         * discount_amount, total_amount and net_amount are all whole ints, so no fractional
         * amounts can be represented.
         */
        @SerializedName("discount_amount")
        public int discount_amount;
        @SerializedName("min_order_amount")
        public int min_order_amount;
        @SerializedName("promo_type")
        public int promo_type;
        @SerializedName("max_discount_amount")
        public int max_discount_amount;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("net_amount")
        public int net_amount;
        @SerializedName("promo_value")
        public String promo_value;
        @SerializedName("valid_till")
        public String valid_till;
        @SerializedName("total_amount")
        public int total_amount;
        @SerializedName("up_to_member")
        public int up_to_member;
        @SerializedName("promocode")
        public String promocode;
        @SerializedName("promocode_id")
        public int promocode_id;
    }
}
