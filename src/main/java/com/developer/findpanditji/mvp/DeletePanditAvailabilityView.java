/*
 * Callbacks for deleting a pandit availability: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface DeletePanditAvailabilityView {
    void onDeletePanditAvailabilityShowProgress();
    void onDeletePanditAvailabilitySuccess(JSONObject object);
    void onDeletePanditAvailabilityFailure(ANError anError);
    void onDeletePanditAvailabilityHideProgress();
}
