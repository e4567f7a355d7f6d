/*
 * Callbacks for a get-all-mantra request: progress show and hide, a JSONObject reply on success,
 * an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetAllMantraView {
    void onGetAllMantraShowProgress();
    void onGetAllMantraSuccess(JSONObject object);
    void onGetAllMantraFailure(ANError anError);
    void onGetAllMantraHideProgress();
}
