/*
 * Callback contract for a rate-us request: progress show and hide, JSON success, ANError failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface RateUsView {

    void onRateUsViewShowProgress();

    void onRateUsViewHideProgress();

    void onRateUsViewSuccess(JSONObject object);

    void onRateUsViewFailure(ANError anError);
}
