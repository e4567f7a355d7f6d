/*
 * Callback contract for a mantra jaap update request: show and hide progress, JSON success, and
 * ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface UpdateMantraJaapView {

    void onUpdateMantraJaapShowProgress();

    void onUpdateMantraJaapHideProgress();

    void onUpdateMantraJaapSuccess(JSONObject jsonObject);

    void onUpdateMantraJaapFailure(ANError anError);
}
