/*
 * Callbacks for a mantra jaap request: progress show and hide, a JSONObject reply on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetMantraJaapView {
    void onGetMantraJaapShowProgress();
    void onGetMantraJaapSuccess(JSONObject response);
    void onGetMantraJaapFailure(ANError anError);
    void onGetMantraJaapHideProgress();
}
