/*
 * Callbacks for a notification setting request: progress show and hide, the JSONObject reply on
 * success, an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface NotificationSettingView {
    void onNotificationSettingShowProgress();
    void onNotificationSettingSuccess(JSONObject response);
    void onNotificationSettingFailure(ANError anError);
    void onNotificationSettingHideProgress();
}
