/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-login): Facebook's login service
 * cannot be reached here. The outcome of a successful login.
 */
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

/** The new access token and the permissions granted and declined. */
public class LoginResult {

    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;
    private final Set<String> recentlyDeniedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions,
                       Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
        this.recentlyDeniedPermissions = recentlyDeniedPermissions;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
