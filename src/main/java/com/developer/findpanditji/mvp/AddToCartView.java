/*
 * Callbacks for an add-to-cart request: progress show and hide, a JSONObject reply on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AddToCartView {

    void onAddToCartViewShowProgress();
    void onAddToCartViewSuccess(JSONObject response);
    void onAddToCartViewFailure(ANError anError);
    void onAddToCartViewHideProgress();
}
