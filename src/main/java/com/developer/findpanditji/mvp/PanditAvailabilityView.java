/*
 * Callbacks for a pandit availability request: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface PanditAvailabilityView {
    void onPanditAvailabilityShowProgress();
    void onPanditAvailabilitySuccess(JSONObject object);
    void onPanditAvailabilityFailure(ANError anError);
    void onPanditAvailabilityHideProgress();
}
