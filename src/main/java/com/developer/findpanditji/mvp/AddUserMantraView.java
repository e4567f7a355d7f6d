/*
 * Callbacks for an add-user-mantra request: progress show and hide, a JSONObject on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AddUserMantraView {
    void onAddUserMantraShowProgress();
    void onAddUserMantraSuccess(JSONObject object);
    void onAddUserMantraFailure(ANError anError);
    void onAddUserMantraHideProgress();
}
