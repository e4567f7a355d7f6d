package com.developer.findpanditji.models.appoitment;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to an added appointment: the stored appointment under "data".
 */
public class AddAppoitmentResponseModel {

    @SerializedName("data")
    private AddAppoitmentDataModel addAppoitmentDataModel;

    public AddAppoitmentDataModel getAddAppoitmentDataModel() {
        return addAppoitmentDataModel;
    }
}
