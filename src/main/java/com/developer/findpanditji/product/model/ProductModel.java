/*
 * Defines the Gson shape of the product list that ProductListAdapter displays: res, message and a
 * list of Data. is_multiple_quantity decides whether the adapter shows a size spinner built from
 * sub_product_details or uses the product-level price and max_quantity. When sizes are shown, the
 * selected entry's price, max_quantity and sub_product_id are used instead, and its sub_product_id
 * is sent with add-to-cart.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;


    public static class Sub_product_details implements Serializable{
        @SerializedName("image")
        public String image;
        /**
         * The adapter compares this value against 1: 0 or below shows that size as out of stock
         * and hides the add-to-cart button.
         */
        @SerializedName("max_quantity")
        public int max_quantity;
        @SerializedName("price")
        public int price;
        @SerializedName("mrp")
        public int mrp;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("sub_product_id")
        public int sub_product_id;
        @SerializedName("product_id")
        public int product_id;
        /**
         * Used as the spinner label, added in list order. Spinner position i therefore always
         * refers to entry i of this list.
         */
        @SerializedName("size")
        public String size;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
    }


    public static class Data implements Serializable{
        @SerializedName("image")
        public String image;
        @SerializedName("total_amount")
        public int total_amount;
        @SerializedName("gst")
        public String gst;
        @SerializedName("product_category_id")
        public int product_category_id;
        @SerializedName("product_id")
        public int product_id;
        @SerializedName("price")
        public int price;
        @SerializedName("mrp")
        public int mrp;
        @SerializedName("description")
        public String description;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("product_name")
        public String product_name;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        /**
         * The adapter loops over this list whenever is_multiple_quantity is true. An empty list
         * makes it fall back to the product-level price and stock and send sub-product id 0.
         */
        @SerializedName("sub_product_details")
        public ArrayList<Sub_product_details> sub_product_details;
        @SerializedName("is_returnable")
        public boolean is_returnable;
        @SerializedName("return_days")
        public int return_days;
        @SerializedName("is_multiple_quantity")
        public boolean is_multiple_quantity;
        /**
         * Checked only when the adapter is not showing sizes. A value below 1 means out of stock.
         */
        @SerializedName("max_quantity")
        public int max_quantity;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
    }
}
