/*
 * God details callbacks; onShowProgress and onHideProgress share their names with CommonView, so
 * one implementation serves both.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GodDetailsView {
    void onShowProgress();
    void onGodDetailsSuccess(JSONObject object);
    void onGodDetailsFailure(ANError anError);
    void onHideProgress();
}
