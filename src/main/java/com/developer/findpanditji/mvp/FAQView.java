/*
 * FAQ request callbacks: show and hide progress, a JSONObject on success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface FAQView {
    void onShowFAQProgress();
    void onFAQSuccess(JSONObject object);
    void onFAQFailure(ANError anError);
    void onHideFAQProgress();
}
