/*
 * Callback that receives a broadcast Intent for the implementer to handle.
 */
package com.developer.findpanditji.utility;

import android.content.Intent;

public interface MyBroadcastListener {

    public void doSomething(Intent intent);
}
