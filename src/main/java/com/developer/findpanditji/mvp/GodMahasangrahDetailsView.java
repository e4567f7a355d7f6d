/*
 * Mahasangrah details callbacks; the progress method names match CommonView, so a class
 * implementing both gets one method each.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GodMahasangrahDetailsView {
    void onShowProgress();
    void onGodMahasangrahDetailsSuccess(JSONObject object);
    void onGodMahasangrahDetailsFailure(ANError anError);
    void onHideProgress();
}
