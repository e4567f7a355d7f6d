/*
 * Stand-in for TedPermission 2.x (gun0912:tedpermission), which no registry serves (version 3 is
 * served under another package and needs an unserved core artifact). It grants what the app's
 * manifest declares: a permission listed in <uses-permission> is granted, any other is denied.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Entry point: TedPermission.with(context).setPermissions(...).setPermissionListener(...).check().
 */
public class TedPermission {

    private TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Collects the request and answers it when check() is called. */
    public static class Builder {

        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions != null ? permissions : new String[0];
            return this;
        }

        /** The settings button belongs to the denial dialog, which this stand-in does not show. */
        public Builder setGotoSettingButton(boolean hasSettingBtn) {
            return this;
        }

        /**
         * Grants every requested permission the manifest declares. The answer is posted to the main
         * thread, as the library answers after its own permission screen.
         */
        public void check() {
            Set<String> declared = declaredPermissions();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!declared.contains(permission)) {
                    denied.add(permission);
                }
            }
            if (listener == null) {
                return;
            }
            final PermissionListener target = listener;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (denied.isEmpty()) {
                    target.onPermissionGranted();
                } else {
                    target.onPermissionDenied(denied);
                }
            });
        }

        private Set<String> declaredPermissions() {
            Set<String> declared = new HashSet<>();
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                if (info.requestedPermissions != null) {
                    declared.addAll(Arrays.asList(info.requestedPermissions));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // No package information: nothing counts as declared.
            }
            return declared;
        }
    }
}
