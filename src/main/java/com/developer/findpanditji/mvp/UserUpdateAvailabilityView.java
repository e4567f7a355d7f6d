/*
 * Callback contract for a user availability update request: show and hide progress, JSON success,
 * and ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface UserUpdateAvailabilityView {

    void onUpdateAvailabilityShowProgress();

    void onUpdateAvailabilityHideProgress();

    void onUpdateAvailabilitySuccess(JSONObject object);

    void onUpdateAvailabilityFailure(ANError anError);
}
