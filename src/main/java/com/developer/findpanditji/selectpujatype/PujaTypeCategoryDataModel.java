/*
 * Holds the puja category response read by Gson: a result string, a msg string and a list of Data.
 * Each Data is a puja type with its name, icon and nested Puja_master entries. Each Puja_master
 * carries a para_type_id alongside its own value id and name.
 */
package com.developer.findpanditji.selectpujatype;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PujaTypeCategoryDataModel implements Serializable {


    @SerializedName("res")
    public String res;

    /**
     * The key here is "msg", not "message" as in RecipeDataModel.
     */
    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public List<Data> data;

    public static class Puja_master implements Serializable {

        @SerializedName("para_value_id")
        public int para_value_id;

        @SerializedName("para_value_name")
        public String para_value_name;

        @SerializedName("para_type_id")
        public int para_type_id;

    }

    public static class Data implements Serializable {
        @SerializedName("para_type_id")
        public int para_type_id;

        @SerializedName("para_type_name")
        public String para_type_name;

        @SerializedName("icon")
        public String icon;

        @SerializedName("puja_master")
        public List<Puja_master> puja_master;

    }
}
