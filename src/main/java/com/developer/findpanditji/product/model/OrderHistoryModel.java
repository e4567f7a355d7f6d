/*
 * A plain holder for one product line in an order history list, with getters and setters for every
 * field. product_img is an int, unlike the string image fields in the Gson models. Like
 * OrderDetailModel, it has no annotations and does not implement Serializable.
 */
package com.developer.findpanditji.product.model;

public class OrderHistoryModel {
    int product_img, qty, product_amt;
    String product_name, sub_qty;

    /**
     * The constructor's parameter order (product_img, product_name, qty, sub_qty, product_amt)
     * differs from the field declaration order. Because qty and product_amt are both ints,
     * swapping them by mistake still compiles.
     */
    public OrderHistoryModel(int product_img, String product_name, int qty, String sub_qty, int product_amt) {
        this.product_img = product_img;
        this.product_name = product_name;
        this.qty = qty;
        this.sub_qty = sub_qty;
        this.product_amt = product_amt;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getProduct_amt() {
        return product_amt;
    }

    public void setProduct_amt(int product_amt) {
        this.product_amt = product_amt;
    }

    public String getSub_qty() {
        return sub_qty;
    }

    public void setSub_qty(String sub_qty) {
        this.sub_qty = sub_qty;
    }

    public int getProduct_img() {
        return product_img;
    }

    public void setProduct_img(int product_img) {
        this.product_img = product_img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
