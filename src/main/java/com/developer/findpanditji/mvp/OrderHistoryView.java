/*
 * Callbacks for an order history request: progress show and hide, a JSONObject reply on success,
 * an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface OrderHistoryView {
    void onOrderHistoryShowProgress();
    void onOrderHistorySuccess(JSONObject response);
    void onOrderHistoryFailure(ANError anError);
    void onOrderHistoryHideProgress();
}
