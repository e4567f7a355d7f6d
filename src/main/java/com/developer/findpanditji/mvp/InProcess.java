/*
 * Callbacks for an in-process request: show and hide progress, a JSONObject on success, an ANError
 * on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface InProcess {
    void onInProcessShowProgress();
    void onInProcessSuccess(JSONObject object);
    void onInProcessFailure(ANError anError);
    void onInProcessHideProgress();
}
