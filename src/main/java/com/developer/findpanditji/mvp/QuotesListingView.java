/*
 * Callback contract for a quotes listing request: show and hide progress, success with JSON,
 * failure with ANError.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface QuotesListingView {

    void onQuotesListingViewShowProgress();

    void onQuotesListingViewHideProgress();

    void onQuotesListingViewSuccess(JSONObject object);

    void onQuotesListingViewFailure(ANError anError);
}
