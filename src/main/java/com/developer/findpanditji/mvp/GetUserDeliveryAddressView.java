/*
 * Callbacks for fetching user delivery addresses: progress show and hide, the JSONObject reply on
 * success, and an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface GetUserDeliveryAddressView {
    void onGetUserDeliveryAddressViewShowProgress();
    void onGetUserDeliveryAddressViewSuccess(JSONObject response);
    void onGetUserDeliveryAddressViewFailure(ANError anError);
    void onGetUserDeliveryAddressViewHideProgress();
}
