/*
 * One entry of the education reply, bound by Gson to JSON keys that match the field names exactly.
 * A missing int key reads as 0 and a missing name as null.
 */
package com.developer.findpanditji.models.education;

import com.google.gson.annotations.SerializedName;

public class EducationDataModel {

    @SerializedName("para_value_id")
    private int para_value_id;
    @SerializedName("para_value_name")
    private String para_value_name;
    /**
     * Ties the value to a parameter type id; when the key is absent the field stays 0.
     */
    @SerializedName("para_type_id")
    private int para_type_id;


    public int getPara_value_id() {
        return para_value_id;
    }

    public void setPara_value_id(int para_value_id) {
        this.para_value_id = para_value_id;
    }

    public String getPara_value_name() {
        return para_value_name;
    }

    public void setPara_value_name(String para_value_name) {
        this.para_value_name = para_value_name;
    }

    public int getPara_type_id() {
        return para_type_id;
    }

    public void setPara_type_id(int para_type_id) {
        this.para_type_id = para_type_id;
    }
}
