/*
 * Decodes a count response: a res status, a message, and a Data holding one int count, which stays
 * 0 if the key is missing.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

public class CartCountModel {


    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("count")
        public int count;
    }
}
