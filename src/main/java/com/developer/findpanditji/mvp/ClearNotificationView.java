/*
 * Callbacks for a clear-notification request: progress show and hide, a JSONObject reply on
 * success, and an ANError on failure.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface ClearNotificationView {
    void onClearNotificationShowProgress();
    void onClearNotificationSuccess(JSONObject response);
    void onClearNotificationFailure(ANError anError);
    void onClearNotificationHideProgress();
}
