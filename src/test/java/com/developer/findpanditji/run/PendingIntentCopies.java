package com.developer.findpanditji.run;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * The device keeps a copy of the intent a PendingIntent is made with (registered in
 * robolectric.properties): Robolectric keeps the app's own Intent object, so a change the app makes
 * to it afterwards (the audio call's Accept button, made from the intent of its Decline button)
 * would reach the PendingIntent made before.
 */
@Implements(PendingIntent.class)
public class PendingIntentCopies extends ShadowPendingIntent {

    @Implementation
    protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return ShadowPendingIntent.getActivity(context, requestCode, new Intent(intent), flags);
    }

    @Implementation
    protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags, Bundle options) {
        return ShadowPendingIntent.getActivity(context, requestCode, new Intent(intent), flags, options);
    }

    @Implementation
    protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return ShadowPendingIntent.getBroadcast(context, requestCode, new Intent(intent), flags);
    }

    @Implementation
    protected static PendingIntent getService(Context context, int requestCode, Intent intent, int flags) {
        return ShadowPendingIntent.getService(context, requestCode, new Intent(intent), flags);
    }
}
