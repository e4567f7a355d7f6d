/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login): Facebook's
 * login and Graph services cannot be reached here. See com.facebook.login.LoginManager.
 */
package com.facebook;

import android.content.Context;

/** SDK set-up: remembers the application context. */
public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
