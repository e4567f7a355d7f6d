/*
 * Callbacks for a recent mantra jaap request: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetRecentMantraJaapView {
    void onGetRecentMantraJaapShowProgress();
    void onGetRecentMantraJaapSuccess(JSONObject response);
    void onGetRecentMantraJaapFailure(ANError anError);
    void onGetRecentMantraJaapHideProgress();
}
