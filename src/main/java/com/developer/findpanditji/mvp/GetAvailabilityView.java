/*
 * Callbacks for a get-availability request: progress show and hide, the JSONObject reply on
 * success, and an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetAvailabilityView {
    void onGetAvailabilityShowProgress();
    void onGetAvailabilitySuccess(JSONObject object);
    void onGetAvailabilityFailure(ANError anError);
    void onGetAvailabilityHideProgress();
}
