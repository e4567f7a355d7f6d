/*
 * Callbacks for a notification request: progress show and hide, a JSONObject reply on success, an
 * ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface NotificationView {
    void onNotificationShowProgress();
    void onNotificationSuccess(JSONObject response);
    void onNotificationFailure(ANError anError);
    void onNotificationHideProgress();
}
