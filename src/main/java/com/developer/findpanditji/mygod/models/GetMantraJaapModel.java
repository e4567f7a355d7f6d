/*
 * Gson maps a reply with res, message and one data record onto these fields; unlike the add reply,
 * the text key here is "message" rather than "msg". The record carries only ids, the user type and
 * the completed and target jap counts, with no flags or timestamps.
 */
package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMantraJaapModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {

        @SerializedName("mantrajap_id")
        public int mantrajap_id;
        @SerializedName("mahasangrah_details_id")
        public int mahasangrah_details_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("completed_jap_count")
        public int completed_jap_count;
        @SerializedName("actual_jap_count")
        public int actual_jap_count;
    }
}
