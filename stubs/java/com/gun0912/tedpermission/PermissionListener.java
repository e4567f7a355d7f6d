/*
 * Stand-in for TedPermission 2.x (gun0912:tedpermission), which no registry serves: the result
 * callback of TedPermission.check().
 */
package com.gun0912.tedpermission;

import java.util.List;

/** Told on the main thread whether all requested permissions were granted. */
public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
