/*
 * Wraps a drawable resource id for one slide of the dashboard slider and supplies a fixed starting
 * set of slides. The static factory builds a list of seven slides, img1 through img7, in that
 * order.
 */
package com.developer.findpanditji.models.dashboard_image;

import android.content.Context;

import com.developer.findpanditji.R;

import java.util.ArrayList;

public class DashboardSliderImage {


    /**
     * Holds an int id from R.drawable rather than image data, so it only has meaning within this
     * app's resource table.
     */
    private int imageID;


    public DashboardSliderImage(int imageID) {
        this.imageID = imageID;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    /**
     * Builds a new list on every call, so a caller may reorder or trim its copy without affecting
     * other callers; index 0 holds img1 and index 6 holds img7.
     */
    public static ArrayList<DashboardSliderImage> initAppTours(Context context) {
        ArrayList<DashboardSliderImage> tourArrayList = new ArrayList<>();
        tourArrayList.add(new DashboardSliderImage(R.drawable.img1));
        tourArrayList.add(new DashboardSliderImage(R.drawable.img2));
        tourArrayList.add(new DashboardSliderImage(R.drawable.img3));
        tourArrayList.add(new DashboardSliderImage(R.drawable.img4));
        tourArrayList.add(new DashboardSliderImage(R.drawable.img5));
        tourArrayList.add(new DashboardSliderImage(R.drawable.img6));
        tourArrayList.add(new DashboardSliderImage(R.drawable.img7));
        return tourArrayList;
    }


}
