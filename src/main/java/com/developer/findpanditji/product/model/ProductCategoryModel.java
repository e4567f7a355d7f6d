/*
 * Defines the Gson shape of the product category list: res, message and a list of categories. Each
 * category has an integer id, a name, an image string, active and deleted flags, and timestamps
 * kept as strings. Absent keys leave the flags false and the id 0.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductCategoryModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;


    public static class Data implements Serializable {
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("image")
        public String image;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("product_category_id")
        public int product_category_id;
        @SerializedName("product_category_name")
        public String product_category_name;
        @SerializedName("is_deleted")
        public boolean is_deleted;
    }
}
