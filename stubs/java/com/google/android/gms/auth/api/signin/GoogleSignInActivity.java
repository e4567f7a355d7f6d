/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose account picker
 * and account service cannot be had here.
 *
 * The account chooser: it finishes at once. With the system property
 *   standin.google.account = "id|display name|email|photo url"
 * it returns RESULT_OK with that account (read back by GoogleSignIn.getSignedInAccountFromIntent);
 * without it the sign-in is cancelled (RESULT_CANCELED).
 * The manifest must declare this activity:
 *   <activity android:name="com.google.android.gms.auth.api.signin.GoogleSignInActivity"/>
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Answers a sign-in request with the account given by the setting, or cancels it. */
public class GoogleSignInActivity extends Activity {

    static final String SETTING = "standin.google.account";
    static final String EXTRA_ACCOUNT = "standin.google.account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty(SETTING);
        if (account != null && account.split("\\|", -1).length == 4 && !account.startsWith("|")) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
