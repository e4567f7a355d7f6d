/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), whose account picker
 * and account service cannot be had here. GoogleSignInOptions and GoogleSignInAccount are the real
 * classes from play-services-base.
 *
 * getClient(...).getSignInIntent() opens GoogleSignInActivity, which answers with the account
 * given by the system property
 *   standin.google.account = "id|display name|email|photo url"
 * (no setting: the sign-in is cancelled). getSignedInAccountFromIntent() turns that answer into a
 * GoogleSignInAccount whose id token is "standin-google." + base64url(the same record); the
 * Firebase Auth stand-in accepts exactly such tokens. A cancelled sign-in fails the task with
 * ApiException status 12501 (sign-in cancelled).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Entry point of Google sign-in. */
public final class GoogleSignIn {

    /** Status code of a sign-in the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String TOKEN_PREFIX = "standin-google.";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account the sign-in activity answered with, or an ApiException if it was cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String record = data == null ? null : data.getStringExtra(GoogleSignInActivity.EXTRA_ACCOUNT);
        if (record == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        String[] p = record.split("\\|", -1);
        try {
            JSONObject json = new JSONObject();
            json.put("id", p[0]);
            json.put("tokenId", TOKEN_PREFIX
                    + Base64.getUrlEncoder().withoutPadding().encodeToString(record.getBytes(StandardCharsets.UTF_8)));
            json.put("displayName", p[1]);
            json.put("email", p[2]);
            json.put("photoUrl", p[3]);
            json.put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            json.put("obfuscatedIdentifier", p[0]);
            json.put("grantedScopes", new JSONArray().put("openid").put("profile").put("email"));
            // The served GoogleSignInAccount has no public constructor; its public static zab(String)
            // reads the JSON form in which it stores accounts.
            return Tasks.forResult(GoogleSignInAccount.zab(json.toString()));
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, e.getMessage())));
        }
    }
}
