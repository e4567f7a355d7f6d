/*
 * Defines the Gson shape of the product order history: res, message and a list of orders. Each
 * Data links an order to its delivery address in Order_address and to its source cart in
 * Order_cart, whose Cart_items each embed a smaller Product_details with its sizes. Several field
 * types differ from the cart and product models: price and net_amount are strings, order_id is an
 * int rather than a string, and order_status and payment_mode are ints. Values therefore cannot be
 * copied across models without conversion.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductOrderHistoryModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;


    /**
     * A smaller set of size fields than the product and cart models, with no mrp and no active or
     * deleted flags.
     */
    public static class Sub_product_details implements Serializable{
        @SerializedName("image")
        public String image;
        @SerializedName("max_quantity")
        public int max_quantity;
        @SerializedName("price")
        public int price;
        @SerializedName("product_id")
        public int product_id;
        @SerializedName("size")
        public String size;
        @SerializedName("sub_product_id")
        public int sub_product_id;
    }


    public static class Product_details implements Serializable{
        @SerializedName("image")
        public String image;
        @SerializedName("product_category_id")
        public int product_category_id;
        @SerializedName("product_id")
        public int product_id;
        /**
         * price is a string in this model only, so it must be parsed before arithmetic, for
         * example "250" to 250.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("product_name")
        public String product_name;
        @SerializedName("sub_product_details")
        public ArrayList<Sub_product_details> sub_product_details;
        @SerializedName("max_quantity")
        public int max_quantity;
        @SerializedName("is_multiple_quantity")
        public boolean is_multiple_quantity;
    }


    public static class Cart_items implements Serializable{
        /**
         * net_amount is a string here but an int in CartDataModel.Cart_items.
         */
        @SerializedName("net_amount")
        public String net_amount;
        @SerializedName("gst")
        public String gst;
        @SerializedName("quantity")
        public int quantity;
        @SerializedName("product_details")
        public Product_details product_details;
        @SerializedName("discount")
        public String discount;
        @SerializedName("sub_product_id")
        public int sub_product_id;
        @SerializedName("cart_id")
        public int cart_id;
        @SerializedName("product_id")
        public int product_id;
        @SerializedName("cart_item_id")
        public int cart_item_id;
    }


    public static class Order_cart implements Serializable{
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("cart_items")
        public ArrayList<Cart_items> cart_items;
        @SerializedName("cart_id")
        public int cart_id;
        @SerializedName("user_id")
        public int user_id;
        /**
         * order_id is an int here, while CartDataModel.Data.order_id is a string.
         */
        @SerializedName("order_id")
        public int order_id;
    }


    /**
     * A copy of the delivery address kept with the order. lat, lan and pincode are all strings.
     */
    public static class Order_address implements Serializable{
        @SerializedName("city")
        public String city;
        @SerializedName("area")
        public String area;
        @SerializedName("lan")
        public String lan;
        @SerializedName("landmark")
        public String landmark;
        @SerializedName("country")
        public String country;
        @SerializedName("address_id")
        public int address_id;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("address")
        public String address;
        @SerializedName("state")
        public String state;
        @SerializedName("lat")
        public String lat;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("name")
        public String name;
        @SerializedName("pincode")
        public String pincode;
    }


    /**
     * One past order. order_status and payment_mode are raw ints, while OrderDetailModel stores
     * status and payment mode as strings, so moving data between the two needs a mapping.
     */
    public static class Data implements Serializable{
        @SerializedName("address_id")
        public int address_id;
        @SerializedName("instruction")
        public String instruction;
        @SerializedName("user_type")
        public int user_type;
        @SerializedName("amount")
        public int amount;
        @SerializedName("order_cart")
        public Order_cart order_cart;
        @SerializedName("order_status")
        public int order_status;
        @SerializedName("order_address")
        public Order_address order_address;
        @SerializedName("payment_mode")
        public int payment_mode;
        /**
         * This is the same key as order_cart.cart_id. Gson fills each one separately from its own
         * JSON object, so they agree only when the server sends matching values. The same applies
         * to address_id and order_address.
         */
        @SerializedName("cart_id")
        public int cart_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("order_id")
        public int order_id;
        /**
         * A raw timestamp string with no parsing applied.
         */
        @SerializedName("createdAt")
        public String createdAt;
    }
}
