/*
 * Online or offline status callbacks: show and hide progress, a JSONObject on success, an ANError
 * on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface OnlineOfflineView {
    void onStatusShowProgress();
    void onStatusSuccess(JSONObject object);
    void onStatusFailure(ANError anError);
    void onStatusHideProgress();
}
