/*
 * Gson target for a daily prediction response: status and sun_sign, plus a nested Prediction with
 * six text sections. Keys absent from the JSON leave fields null or false. Both classes are
 * Serializable, so the whole object can go into a Bundle or Intent extra.
 */
package com.developer.findpanditji.horoscope;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HoroscopeModel implements Serializable {
    @SerializedName("prediction")
    public Prediction prediction;

    @SerializedName("status")
    public boolean status;
    @SerializedName("sun_sign")
    public String sun_sign;
    @SerializedName("prediction_date")
    public String prediction_date;

    public static class Prediction implements Serializable {
        @SerializedName("emotions")
        public String emotions;
        @SerializedName("health")
        public String health;
        @SerializedName("luck")
        public String luck;
        @SerializedName("personal_life")
        public String personal_life;
        @SerializedName("profession")
        public String profession;
        @SerializedName("travel")
        public String travel;

    }
}
