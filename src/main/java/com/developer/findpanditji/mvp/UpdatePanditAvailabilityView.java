/*
 * Callback contract for updating a pandit's availability: progress show and hide hooks, JSON
 * success, and ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface UpdatePanditAvailabilityView {

    void onUpdatePanditAvailabilityShowProgress();

    void onUpdatePanditAvailabilityHideProgress();

    void onUpdatePanditAvailabilitySuccess(JSONObject object);

    void onUpdatePanditAvailabilityFailure(ANError anError);
}
