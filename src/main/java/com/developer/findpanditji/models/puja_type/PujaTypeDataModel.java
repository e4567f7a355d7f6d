/*
 * Holds one entry of the "data" array in a puja type reply. Gson binds it from the JSON keys
 * para_value_id, para_type_id and para_value_name, and the getters and setters only read and write
 * those three fields.
 */
package com.developer.findpanditji.models.puja_type;

import com.google.gson.annotations.SerializedName;

public class PujaTypeDataModel {

    /**
     * The ids are primitive ints, so a missing key reads as 0.
     */
    @SerializedName("para_value_id")
    private int ParaValueID;

    @SerializedName("para_type_id")
    private int ParaTypeID;

    @SerializedName("para_value_name")
    private String ParaValueName;

    public int getParaValueID() {
        return ParaValueID;
    }

    public void setParaValueID(int paraValueId) {
        ParaValueID = paraValueId;
    }

    public int getParaTypeID() {
        return ParaTypeID;
    }

    public void setParaTypeID(int paraTypeId) {
        ParaTypeID = paraTypeId;
    }

    public String getParaValueName() {
        return ParaValueName;
    }

    public void setParaValueName(String paraValueName) {
        ParaValueName = paraValueName;
    }
}
