/*
 * Generic request callbacks; ForgotPasswordView and the God and Mahasangrah views reuse the same
 * progress method names.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface CommonView {

    void onShowProgress();
    void onSuccess(JSONObject object);
    void onFailure(ANError anError);
    void onHideProgress();
}
