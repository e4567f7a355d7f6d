/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose account service
 * cannot be reached here. See GoogleSignIn for how the signed-in account is chosen.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Starts a sign-in and signs out. */
public class GoogleSignInClient {

    private final Activity activity;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    /** An intent for {@link GoogleSignInActivity}; start it for result. */
    public Intent getSignInIntent() {
        return new Intent(activity, GoogleSignInActivity.class);
    }

    /** Nothing is kept between sign-ins, so signing out only completes. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
