/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry
 * serves here and whose service cannot be reached.
 *
 * signInWithCredential() signs in the user the credential's id token names. Id tokens come from
 * the Google sign-in stand-in (com.google.android.gms.auth.api.signin.GoogleSignIn), which issues
 * "standin-google." + base64url("id|display name|email|photo url") for the account given by the
 * system property standin.google.account; any other token fails the sign-in. The user's uid is
 * derived from the provider and the account id, so the same account always gets the same uid.
 * The signed-in user is kept in memory for the life of the process, until signOut().
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/** Signs users in from provider credentials and remembers the current user. */
public class FirebaseAuth {

    private static final String GOOGLE_TOKEN_PREFIX = "standin-google.";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Signs in the user the credential names; the task fails for a token this stand-in did not issue. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = credential == null ? null : userFromCredential(credential);
        if (user == null) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    private static FirebaseUser userFromCredential(AuthCredential credential) {
        if (!GoogleAuthProvider.PROVIDER_ID.equals(credential.provider)
                || credential.idToken == null || !credential.idToken.startsWith(GOOGLE_TOKEN_PREFIX)) {
            return null;
        }
        String record;
        try {
            record = new String(Base64.getUrlDecoder().decode(credential.idToken.substring(GOOGLE_TOKEN_PREFIX.length())),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        // id|display name|email|photo url
        String[] parts = record.split("\\|", -1);
        if (parts.length < 4 || parts[0].isEmpty()) {
            return null;
        }
        String uid = UUID.nameUUIDFromBytes((credential.provider + ":" + parts[0]).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        return new FirebaseUser(uid, emptyToNull(parts[1]), emptyToNull(parts[2]),
                TextUtils.isEmpty(parts[3]) ? null : Uri.parse(parts[3]));
    }

    private static String emptyToNull(String s) {
        return s.isEmpty() ? null : s;
    }
}
