/*
 * Callback contract for a quotes category listing request: show and hide progress, JSON success,
 * and an ANError failure hook.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface QuotesCategoryListingView {

    void onQuotesCategoryListingViewShowProgress();

    void onQuotesCategoryListingViewHideProgress();

    void onQuotesCategoryListingViewSuccess(JSONObject object);

    void onQuotesCategoryListingViewFailure(ANError anError);
}
