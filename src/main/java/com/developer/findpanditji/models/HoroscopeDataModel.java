/*
 * Holds one horoscope reading that Gson fills from a flat JSON object; every value is a String, so
 * lucky_number arrives as text such as "7" and a caller needing a number must parse it.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HoroscopeDataModel implements Serializable {
    @SerializedName("description")
    public String description;
    @SerializedName("compatibility")
    public String compatibility;
    @SerializedName("mood")
    public String mood;
    @SerializedName("color")
    public String color;
    @SerializedName("lucky_number")
    public String lucky_number;
    @SerializedName("lucky_time")
    public String lucky_time;
    @SerializedName("date_range")
    public String date_range;
    @SerializedName("current_date")
    public String current_date;
}
