/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-login): Facebook's login dialog and
 * service cannot be had here.
 *
 * As in the real SDK, logInWithReadPermissions() starts the login screen for result
 * (com.facebook.FacebookActivity, which must be declared in the manifest) and the activity passes
 * the result to its CallbackManager.onActivityResult, which calls the FacebookCallback registered
 * here: onSuccess with a LoginResult whose AccessToken belongs to the account given by the system
 * property standin.facebook.account = "id|first name|last name|email", or onCancel when there is
 * no such setting. The token becomes the current access token until logOut().
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Starts logins and logs out. */
public class LoginManager {

    /** Request code of the login screen (within the 16 bits FragmentActivity allows). */
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String EXTRA_PERMISSIONS = "standin.facebook.permissions";
    private static final LoginManager INSTANCE = new LoginManager();

    private Set<String> requestedPermissions = Collections.emptySet();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Starts the login screen for result; the outcome reaches the registered callback. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = permissions == null ? Collections.emptySet() : new HashSet<>(permissions);
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putExtra(EXTRA_PERMISSIONS, requestedPermissions.toArray(new String[0]));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /** Has the callback manager hand login results to the callback. */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        AccessToken token = resultCode == Activity.RESULT_OK && data != null
                ? AccessToken.forAccount(data.getStringExtra(FacebookActivity.EXTRA_ACCOUNT)) : null;
        if (token == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return true;
        }
        AccessToken.setCurrentAccessToken(token);
        if (callback != null) {
            callback.onSuccess(new LoginResult(token, requestedPermissions, Collections.emptySet()));
        }
        return true;
    }
}
