package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The temples' live darshan videos (LiveDarshan), with the server's note in message.
 */
public class LiveDarshanModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {

        @SerializedName("templelivedarshan_id")
        public int templelivedarshan_id;
        /**
         * The temple's name.
         */
        @SerializedName("name")
        public String name;
        /**
         * The YouTube address of the video.
         */
        @SerializedName("link")
        public String link;
        /**
         * URL of the temple's picture.
         */
        @SerializedName("image")
        public String image;
        /**
         * How many times the video was opened.
         */
        @SerializedName("count")
        public int count;
    }
}
