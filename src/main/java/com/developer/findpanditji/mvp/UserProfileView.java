/*
 * Callback contract for a user profile request: progress show and hide, JSON success, and ANError
 * failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface UserProfileView {

    void onUserProfileShowProgress();

    void onUserProfileHideProgress();

    void onUserProfileSuccess(JSONObject object);

    void onUserProfileFailure(ANError anError);
}
