/*
 * Callback contract for a sign-out request: progress show and hide, JSON success, ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface SignOutView {

    void onSignOutShowProgress();

    void onSignOutHideProgress();

    void onSignOutSuccess(JSONObject object);

    void onSignOutFailure(ANError anError);
}
