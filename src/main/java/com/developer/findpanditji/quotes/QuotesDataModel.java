/*
 * Holds a quote-list response parsed by Gson: a status string, a message and a list of quotes,
 * each with a title, a description, a media type and URL, and timestamps, every field read from
 * the JSON key in its SerializedName.
 */
package com.developer.findpanditji.quotes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuotesDataModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    /**
     * Serializable like the outer class, so an entry can be stored in a Bundle or an Intent extra.
     */
    public static class Data implements Serializable {
        @SerializedName("quotes_id")
        public int quotes_id;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("media_type")
        public int media_type;
        @SerializedName("media_url")
        public String media_url;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
