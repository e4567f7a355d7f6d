/*
 * Mahasangrah master details callbacks; the progress names match CommonView, so a class
 * implementing both shares one method each.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface MahasangrahMasterDetailsView {
    void onShowProgress();
    void onMahasangrahMasterDetailsSuccess(JSONObject object);
    void onMahasangrahMasterDetailsFailure(ANError anError);
    void onHideProgress();
}
