/*
 * Callbacks for checking social login credentials: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface CheckSocialLoginCredentialsView {
    void onCheckSocialLoginCredentialsShowProgress();
    void onCheckSocialLoginCredentialsSuccess(JSONObject response);
    void onCheckSocialLoginCredentialsFailure(ANError anError);
    void onCheckSocialLoginCredentialsHideProgress();
}
