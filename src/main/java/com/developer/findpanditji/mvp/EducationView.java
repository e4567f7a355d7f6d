/*
 * Callbacks for an education request: show and hide progress, a JSONObject on success, an ANError
 * on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface EducationView {
    void onEducationShowProgress();
    void onEducationSuccess(JSONObject object);
    void onEducationFailure(ANError anError);
    void onEducationHideProgress();
}
