/*
 * OTP request callbacks: show and hide progress, a JSONObject on success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface OtpView {

    void onShowOTPProgress();
    void onOtpSuccess(JSONObject object);
    void onOtpFailure(ANError anError);
    void onHideOTPProgress();
}
