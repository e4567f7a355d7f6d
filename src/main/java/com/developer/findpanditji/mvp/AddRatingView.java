/*
 * Callbacks for an add-rating request: show and hide progress, a JSONObject on success, an ANError
 * on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AddRatingView {
    void onAddRatingShowProgress();
    void onAddRatingSuccess(JSONObject object);
    void onAddRatingFailure(ANError anError);
    void onAddRatingHideProgress();
}
