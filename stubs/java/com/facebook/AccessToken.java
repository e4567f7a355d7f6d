/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): Facebook's services cannot
 * be reached here. The token of the user signed in by the login stand-in (see
 * com.facebook.login.LoginManager); it also carries that user's profile, which GraphRequest
 * answers "me" requests from.
 */
package com.facebook;

import java.util.UUID;

/** A signed-in user's access token. */
public final class AccessToken {

    private static AccessToken current;

    private final String token;
    final String userId;
    final String firstName;
    final String lastName;
    final String email;

    private AccessToken(String userId, String firstName, String lastName, String email) {
        this.token = "standin-fb-" + UUID.randomUUID().toString().replace("-", "");
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    /** A new token for the user described by "id|first name|last name|email", or null if malformed. */
    public static AccessToken forAccount(String account) {
        String[] p = account == null ? new String[0] : account.split("\\|", -1);
        if (p.length != 4 || p[0].isEmpty()) {
            return null;
        }
        return new AccessToken(p[0], p[1], p[2], p[3]);
    }

    /** The signed-in user's token, or null. */
    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }
}
