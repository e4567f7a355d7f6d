/*
 * Gson target for a monthly response. Unlike the daily model, prediction here is a list of text
 * strings rather than named sections.
 */
package com.developer.findpanditji.horoscope;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MonthlyHoroscopeModel implements Serializable {
    @SerializedName("prediction")
    public List<String> prediction;

    @SerializedName("status")
    public boolean status;
    @SerializedName("sun_sign")
    public String sun_sign;
    @SerializedName("prediction_month")
    public String prediction_month;

}
