/*
 * Callbacks for deleting a user delivery address: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface DeleteUserDeliveryAddressView {
    void onDeleteUserDeliveryAddressShowProgress();
    void onDeleteUserDeliveryAddressSuccess(JSONObject response);
    void onDeleteUserDeliveryAddressFailure(ANError anError);
    void onDeleteUserDeliveryAddressHideProgress();
}
