/*
 * Callbacks for a checkout request: progress show and hide, a JSONObject reply on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface CheckOutView {

    void onCheckOutViewShowProgress();
    void onCheckOutViewSuccess(JSONObject response);
    void onCheckOutViewFailure(ANError anError);
    void onCheckOutViewHideProgress();
}
