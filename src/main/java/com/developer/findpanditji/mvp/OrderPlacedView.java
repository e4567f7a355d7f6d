/*
 * Callbacks for an order-placed request: progress show and hide, the JSONObject reply on success,
 * and an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface OrderPlacedView {
    void onOrderPlacedViewShowProgress();
    void onOrderPlacedViewSuccess(JSONObject response);
    void onOrderPlacedViewFailure(ANError anError);
    void onOrderPlacedViewHideProgress();
}
