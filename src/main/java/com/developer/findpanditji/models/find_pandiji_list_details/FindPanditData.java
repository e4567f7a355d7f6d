/*
 * Payload pairing a count with rows of FindPanditDataModel, both read by Gson from the count and
 * rows keys.
 */
package com.developer.findpanditji.models.find_pandiji_list_details;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FindPanditData {

    /**
     * Taken as sent, not computed from rows, so it can differ from getRows().size().
     */
    @SerializedName("count")
    private int mCount;

    @SerializedName("rows")
    private ArrayList<FindPanditDataModel> mRows;

    public int getCount() {
        return mCount;
    }

    public void setCount(int mCount) {
        this.mCount = mCount;
    }

    public ArrayList<FindPanditDataModel> getRows() {
        return mRows;
    }

    public void setRows(ArrayList<FindPanditDataModel> mRows) {
        this.mRows = mRows;
    }
}
