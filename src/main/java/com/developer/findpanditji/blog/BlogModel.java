/*
 * Gson models for blog responses: a res/message/data envelope holding blog entries, each with an
 * optional like record for the current user and a list of media items. Every class is
 * Serializable, so a single entry can be passed as an Intent extra, as BlogDetailActivity does.
 */
package com.developer.findpanditji.blog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BlogModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {
        @SerializedName("blog_id")
        public int blog_id;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("bloglikes")
        public String bloglikes;
        @SerializedName("read_count")
        public String read_count;
        @SerializedName("share_count")
        public String share_count;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("blog_like")
        public Blog_like blog_like;
        @SerializedName("blog_master")
        public ArrayList<Blog_master> blog_master;
    }

    public static class Blog_like implements Serializable {
        @SerializedName("blog_like_id")
        public int blog_like_id;
        @SerializedName("blog_id")
        public int blog_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("is_like")
        public int is_like;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }

    public static class Blog_master implements Serializable {
        @SerializedName("blog_media_id")
        public int blog_media_id;
        @SerializedName("blog_id")
        public int blog_id;
        @SerializedName("media_type")
        public int media_type;
        @SerializedName("media_url")
        public String media_url;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
