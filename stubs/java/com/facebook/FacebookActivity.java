/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-login): Facebook's login dialog and
 * service cannot be had here.
 *
 * The login screen LoginManager starts for result: it finishes at once. With the system property
 *   standin.facebook.account = "id|first name|last name|email"
 * it returns RESULT_OK with that account; without it the login is cancelled (RESULT_CANCELED).
 * The manifest must declare this activity:
 *   <activity android:name="com.facebook.FacebookActivity"/>
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Answers a login request with the account given by the setting, or cancels it. */
public class FacebookActivity extends Activity {

    /** The setting naming the account that signs in. */
    public static final String SETTING = "standin.facebook.account";
    /** Result extra holding that account. */
    public static final String EXTRA_ACCOUNT = "standin.facebook.account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty(SETTING);
        if (AccessToken.forAccount(account) != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
