/*
 * Holds the quote-category listing response parsed by Gson: a status string, a message and one
 * Data entry per category, with each field read from the JSON key named in its SerializedName.
 */
package com.developer.findpanditji.quotes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuoteCategoryDataModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    /**
     * One category; QuotesActivity uses category_name as a tab label and hands the whole entry to
     * that tab's page.
     */
    public static class Data implements Serializable {
        @SerializedName("quotes_category_id")
        public int quotes_category_id;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }

}
