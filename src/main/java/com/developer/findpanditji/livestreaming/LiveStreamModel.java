package com.developer.findpanditji.livestreaming;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pandit's scheduled live streams; the response's "res" is read from the JSON itself.
 */
public class LiveStreamModel implements Serializable {

    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {
        @SerializedName("live_streaming_id")
        public int live_streaming_id;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        @SerializedName("createdAt")
        public String createdAt;
    }
}
