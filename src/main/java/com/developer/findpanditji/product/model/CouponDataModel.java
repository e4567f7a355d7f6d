/*
 * Defines the Gson shape of a coupon list response: res, message and a list of promo codes. Each
 * entry carries its id and code, a minimum order amount, a maximum discount amount and a member
 * count as ints. promo_value and valid_till are kept as unparsed strings, so any comparison or
 * arithmetic on them needs parsing first.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponDataModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;

    public static class Data implements Serializable{
        @SerializedName("promo_type")
        public int promo_type;
        @SerializedName("max_discount_amount")
        public int max_discount_amount;
        @SerializedName("min_order_amount")
        public int min_order_amount;
        @SerializedName("promo_value")
        public String promo_value;
        @SerializedName("valid_till")
        public String valid_till;
        @SerializedName("promo_description")
        public String promo_description;
        @SerializedName("up_to_member")
        public int up_to_member;
        @SerializedName("promocode")
        public String promocode;
        @SerializedName("promocode_id")
        public int promocode_id;
    }
}
