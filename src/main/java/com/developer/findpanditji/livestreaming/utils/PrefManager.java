/*
 * Returns this app's private SharedPreferences file named "io.agora.openlive"; mode 0 is
 * Context.MODE_PRIVATE.
 */
package com.developer.findpanditji.livestreaming.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("io.agora.openlive", 0);
    }
}
