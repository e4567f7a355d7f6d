/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): Facebook's services cannot
 * be reached here. Routes activity results to the callbacks registered with it.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/** Hands an activity result to the callback registered for its request code. */
public interface CallbackManager {

    /** Returns true when a registered callback took the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
