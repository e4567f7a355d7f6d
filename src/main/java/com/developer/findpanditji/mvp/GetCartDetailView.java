/*
 * Callbacks for a cart-detail request: progress show and hide, a JSONObject reply on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetCartDetailView {
    void onGetCartDetailShowProgress();
    void onGetCartDetailSuccess(JSONObject response);
    void onGetCartDetailFailure(ANError anError);
    void onGetCartDetailHideProgress();
}
