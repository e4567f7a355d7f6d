/*
 * Callback contract for a request-call submission: show and hide progress, JSON response on
 * success, ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface RequestCallView {

    void onShowRequestCallProgress();

    void onHideRequestCallProgress();

    void onRequestCallSuccess(JSONObject requestCallResponse);

    void onRequestCallFailure(ANError anError);
}
