/*
 * A plain holder for an order summary, filled by its constructor and changed through its setters.
 * It has no @SerializedName annotations, so Gson would use the field names themselves as JSON
 * keys. It does not implement Serializable, so it cannot be passed as a Serializable extra.
 */
package com.developer.findpanditji.product.model;

public class OrderDetailModel {
    int order_no,t_amt;
    /**
     * date_time is a plain string, so any sorting by time or reformatting is left to the caller.
     */
    String order_status,payment_mode,date_time;

    public OrderDetailModel(int order_no, int t_amt, String order_status, String payment_mode, String date_time) {
        this.order_no = order_no;
        this.t_amt = t_amt;
        this.order_status = order_status;
        this.payment_mode = payment_mode;
        this.date_time = date_time;
    }

    public int getOrder_no() {
        return order_no;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public int getT_amt() {
        return t_amt;
    }

    public void setT_amt(int t_amt) {
        this.t_amt = t_amt;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }
}
