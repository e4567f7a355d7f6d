/*
 * Callbacks for a my-order request: show and hide progress, a JSONObject on success, an ANError on
 * failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface MyOrder {
    void onMyOrderShowProgress();
    void onMyOrderSuccess(JSONObject response);
    void onMyOrderFailure(ANError anError);
    void onMyOrderHideProgress();
}
