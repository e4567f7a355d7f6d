/*
 * Defines the Gson shape of a cart listing: res, message and a list of carts. The nesting runs
 * Data, then Cart_items, then Product_details, then Sub_product_details, so each cart item carries
 * a full copy of its product including every size. Every nested class implements Serializable,
 * which Java serialization of the whole tree needs. Under Gson, absent keys leave objects and
 * lists null, ints 0 and booleans false.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CartDataModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;


    /**
     * One size of a product. Its fields mirror ProductModel.Sub_product_details, but it is a
     * separate class, so values from the two models cannot be assigned to each other.
     */
    public static class Sub_product_details implements Serializable{
        @SerializedName("image")
        public String image;
        /**
         * The product list adapter treats a value below 1 in the matching ProductModel field as
         * out of stock.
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
        @SerializedName("size")
        public String size;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
    }


    /**
     * Product snapshot nested in each cart item.
     */
    public static class Product_details implements Serializable{
        @SerializedName("image")
        public String image;
        @SerializedName("total_amount")
        public int total_amount;
        /**
         * gst is a string while the amounts are ints, so it must be parsed before any arithmetic.
         */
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
        @SerializedName("sub_product_details")
        public ArrayList<Sub_product_details> sub_product_details;
        @SerializedName("is_returnable")
        public boolean is_returnable;
        @SerializedName("is_multiple_quantity")
        public boolean is_multiple_quantity;
        @SerializedName("max_quantity")
        public int max_quantity;
        @SerializedName("return_days")
        public int return_days;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
    }


    /**
     * One line in a cart, with a quantity and the sub_product_id of the chosen size. net_amount is
     * an int here, while discount and gst are strings.
     */
    public static class Cart_items implements Serializable{
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("cart_item_id")
        public int cart_item_id;
        @SerializedName("discount")
        public String discount;
        @SerializedName("quantity")
        public int quantity;
        @SerializedName("product_details")
        public Product_details product_details;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("sub_product_id")
        public int sub_product_id;
        @SerializedName("gst")
        public String gst;
        @SerializedName("cart_id")
        public int cart_id;
        @SerializedName("product_id")
        public int product_id;
        @SerializedName("net_amount")
        public int net_amount;
    }


    /**
     * One cart owned by a user, identified by cart_id. order_id and transaction_id are strings in
     * this model.
     */
    public static class Data implements Serializable{
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("transaction_id")
        public String transaction_id;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("order_id")
        public String order_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("cart_id")
        public int cart_id;
        /**
         * This list is null when the key is missing and empty when the server sends an empty
         * array, so callers must handle both cases.
         */
        @SerializedName("cart_items")
        public ArrayList<Cart_items> cart_items;
    }
}
