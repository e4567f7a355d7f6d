/*
 * Requests runtime permissions through TedPermission and records the outcome in boolean flags that
 * the getters read. The check is asynchronous, and the flags change only when the listener is
 * called later. A getter read right after a check method therefore returns the earlier value,
 * which is false at first. Both check methods need the Activity constructor.
 */
package com.developer.findpanditji.utility;

import android.Manifest;
import android.app.Activity;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

public class PermisisonUtils {
    Activity activity;
    /**
     * Both flags are false until a grant arrives. IsPermissionGranted is only ever set to true, so
     * one grant keeps it true for the life of the object.
     */
    boolean IsPermissionGranted, isVideoCallPermissionGranted;

    public PermisisonUtils() {
    }

    public PermisisonUtils(Activity context) {
        this.activity = context;
    }

    /**
     * Requests camera and external storage write permissions. A denial is ignored and leaves the
     * flag as it was.
     */
    public void CheckPermissionGrantedOrNot() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                IsPermissionGranted = true;
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };

        TedPermission.with(activity)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();

    }

    /**
     * Requests the same two permissions as CheckPermissionGrantedOrNot plus the microphone, but a denial sets the flag
     * back to false.
     */
    public void checkVideoCallPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                isVideoCallPermissionGranted = true;
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                isVideoCallPermissionGranted = false;

            }
        };

        TedPermission.with(activity)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .check();

    }


    public boolean GetPermissionGranted() {
        return IsPermissionGranted;
    }
    public boolean getVideoCallPermissionGranted() {
        return isVideoCallPermissionGranted;
    }
}
