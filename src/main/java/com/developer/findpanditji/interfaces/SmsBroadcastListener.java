/*
 * Declares success and failure callbacks for an SMS broadcast, passing the received Intent on
 * success.
 */
package com.developer.findpanditji.interfaces;

import android.content.Intent;

public interface SmsBroadcastListener {
    void onSuccess(Intent intent);

    void onFailure();
}
