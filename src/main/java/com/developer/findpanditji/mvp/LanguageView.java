/*
 * Callbacks for a language request: show and hide progress, a JSONObject on success, an ANError on
 * failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface LanguageView {
    void onLanguageShowProgress();
    void onLanguageSuccess(JSONObject object);
    void onLanguageFailure(ANError anError);
    void onLanguageHideProgress();
}
