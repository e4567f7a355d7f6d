/*
 * Callbacks for an add-view-count request: progress show and hide, the JSONObject reply on
 * success, and an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AddViewCountView {
    void onAddViewCountViewShowProgress();
    void onAddViewCountViewSuccess(JSONObject response);
    void onAddViewCountViewFailure(ANError anError);
    void onAddViewCountViewHideProgress();
}
