package com.developer.findpanditji.mygod.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A god's mahasangrah categories (Aarti, Chalisa, Mantra, ...), one tab each in MyGodActivity.
 * Serializable, as each entry travels to its page fragment in the arguments bundle.
 */
public class MahasangrahMasterModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {

        @SerializedName("mahasangrah_master_id")
        public int mahasangrah_master_id;
        @SerializedName("god_id")
        public int god_id;
        /**
         * Chooses the page type in PageCollectionAdapter and labels the tab.
         */
        @SerializedName("mahasangrah_category_name")
        public String mahasangrah_category_name;
        /**
         * URL of the tab's icon.
         */
        @SerializedName("icon")
        public String icon;
    }
}
