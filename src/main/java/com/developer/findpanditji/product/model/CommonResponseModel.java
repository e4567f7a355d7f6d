/*
 * Defines the Gson shape of responses whose data is only a list of integers, together with the res
 * status and message strings.
 */
package com.developer.findpanditji.product.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonResponseModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public List<Integer> data;
    @SerializedName("message")
    public String message;
}
