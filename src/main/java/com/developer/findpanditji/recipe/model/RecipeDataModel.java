/*
 * Holds the recipe list response read by Gson: a result string, a message string and a list of
 * Data entries, each holding one recipe's fields. SerializedName keys must match the JSON names
 * exactly; a missing key leaves its field null, zero or false. Both classes are Serializable, so
 * instances can be put into Android Intents or Bundles.
 */
package com.developer.findpanditji.recipe.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RecipeDataModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {

        @SerializedName("prasad_recipes_id")
        public int prasad_recipes_id;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        /**
         * Arrives as a list of strings, unlike ingredients and method, which are single strings.
         */
        @SerializedName("prasad_details")
        public ArrayList<String> prasad_details;

        @SerializedName("ingredients")
        public String ingredients;

        @SerializedName("cooking_time")
        public String cooking_time;

        @SerializedName("preparation_time")
        public String preparation_time;

        @SerializedName("total_time")
        public String total_time;

        @SerializedName("method")
        public String method;

        @SerializedName("language")
        public String language;

        @SerializedName("video_url")
        public String video_url;

        @SerializedName("media_url")
        public String media_url;

        @SerializedName("is_active")
        public boolean is_active;

        @SerializedName("is_deleted")
        public boolean is_deleted;

        /**
         * createdAt and updatedAt are kept as raw strings; no date parsing happens here.
         */
        @SerializedName("createdAt")
        public String createdAt;

        @SerializedName("updatedAt")
        public String updatedAt;

        /**
         * RecipeListAdapter shows this number as the view count beside the title.
         */
        @SerializedName("count")
        public int count;
    }

}
