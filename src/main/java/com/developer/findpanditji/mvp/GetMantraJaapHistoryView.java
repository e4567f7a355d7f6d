/*
 * Callbacks for a mantra jaap history request: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetMantraJaapHistoryView {
    void onGetMantraJaapHistoryShowProgress();
    void onGetMantraJaapHistorySuccess(JSONObject response);
    void onGetMantraJaapHistoryFailure(ANError anError);
    void onGetMantraJaapHistoryHideProgress();
}
