/*
 * Callbacks for a cart-count request: show and hide progress, a JSONObject on success, an ANError
 * on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface CartCountView {
    void onCartCountShowProgress();
    void onCartCountSuccess(JSONObject response);
    void onCartCountFailure(ANError anError);
    void onCartCountHideProgress();
}
