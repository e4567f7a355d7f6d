/*
 * Callbacks for a dashboard image request: show and hide progress, a JSONObject on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface DashboardImageView {
    void onImageShowProgress();
    void onImageSuccess(JSONObject response);
    void onImageFailure(ANError anError);
    void onImageHideProgress();
}
