package com.developer.findpanditji.run;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * The device keeps a copy of the intent a PendingIntent is made with (registered in
 * robolectric.properties): Robolectric keeps the app's own Intent object, so a change the app makes
 * to it afterwards (the audio call's Accept button, made from the intent of its Decline button)
 * would reach the PendingIntent made before. As Android 12 on, it refuses one that an app targeting
 * SDK 31 or later makes without saying whether it is mutable.
 */
@Implements(PendingIntent.class)
public class PendingIntentCopies extends ShadowPendingIntent {

    @Implementation
    protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return ShadowPendingIntent.getActivity(context, requestCode, new Intent(intent), checked(context, flags));
    }

    @Implementation
    protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags, Bundle options) {
        return ShadowPendingIntent.getActivity(context, requestCode, new Intent(intent), checked(context, flags), options);
    }

    @Implementation
    protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return ShadowPendingIntent.getBroadcast(context, requestCode, new Intent(intent), checked(context, flags));
    }

    @Implementation
    protected static PendingIntent getService(Context context, int requestCode, Intent intent, int flags) {
        return ShadowPendingIntent.getService(context, requestCode, new Intent(intent), checked(context, flags));
    }

    @Implementation
    protected static PendingIntent getActivities(Context context, int requestCode, Intent[] intents, int flags) {
        return ShadowPendingIntent.getActivities(context, requestCode, intents, checked(context, flags));
    }

    private static int checked(Context context, int flags) {
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S
                && (flags & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) == 0) {
            throw new IllegalArgumentException(context.getPackageName() + ": Targeting S+ (version 31 and above) requires"
                    + " that one of FLAG_IMMUTABLE or FLAG_MUTABLE be specified when creating a PendingIntent.");
        }
        return flags;
    }
}
