/*
 * Callback contract for a language update request: progress show and hide, JSON success, ANError
 * failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface UpdateLanguageView {

    void onLanguageShowProgress();

    void onLanguageHideProgress();

    void onLanguageSuccess(JSONObject object);

    void onLanguageFailure(ANError anError);
}
