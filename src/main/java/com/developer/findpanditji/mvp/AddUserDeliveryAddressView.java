/*
 * Callbacks for adding a user delivery address: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AddUserDeliveryAddressView {
    void onAddUserDeliveryAddressViewShowProgress();
    void onAddUserDeliveryAddressViewSuccess(JSONObject response);
    void onAddUserDeliveryAddressViewFailure(ANError anError);
    void onAddUserDeliveryAddressViewHideProgress();
}
