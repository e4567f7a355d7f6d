/*
 * Callbacks for an FCM token request: progress show and hide, a JSONObject on success, an ANError
 * on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface FCMTokenView {
    void onShowFCMProgress();
    void onFCMSuccess(JSONObject object);
    void onFCMFailure(ANError anError);
    void onHideFCMProgress();
}
