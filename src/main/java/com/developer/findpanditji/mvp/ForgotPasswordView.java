/*
 * Forgot-password callbacks; the progress methods share their names with CommonView, so an
 * implementer of both gets one method each.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface ForgotPasswordView {
    void onShowProgress();
    void onForgotPasswordSuccess(JSONObject object);
    void onForgotPasswordFailure(ANError anError);
    void onHideProgress();
}
