/*
 * Callbacks for a config request: progress show and hide, a JSONObject on success, an ANError on
 * failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface ConfigView {
    void onConfigViewShowProgress();
    void onConfigViewSuccess(JSONObject response);
    void onConfigViewFailure(ANError anError);
    void onConfigViewHideProgress();
}
