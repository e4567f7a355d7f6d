/*
 * Checks network connectivity and shows a non-cancellable alert whose button opens the wireless
 * settings screen. The alert and its builder are kept in static fields, so a single dialog is
 * tracked across all callers. The dialog's dismiss listener clears that reference, which lets the
 * next call build a fresh dialog.
 */
package com.developer.findpanditji.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.developer.findpanditji.R;

public class ConnectionDetector {

    private static AlertDialog.Builder builder;
    private static AlertDialog alert;

    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * both available and connected. A missing service counts as offline.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if (cm != null) {
            netInfo = cm.getActiveNetworkInfo();
        }

        return netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
    }

    /**
     * Treats network type 0 or 1 being connected or connecting as online. Every other state,
     * including a missing service, returns false.
     */
    private static boolean checkInternetConnection(Context _context) {
        ConnectivityManager cm = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if ((NetworkInfo.State.CONNECTED == cm.getNetworkInfo(0).getState())
                    || (NetworkInfo.State.CONNECTING == cm.getNetworkInfo(0)
                    .getState())
                    || (NetworkInfo.State.CONNECTED == cm.getNetworkInfo(1)
                    .getState())
                    || (NetworkInfo.State.CONNECTING == cm.getNetworkInfo(1)
                    .getState())) {

                return true;
            } else if (NetworkInfo.State.DISCONNECTED == cm.getNetworkInfo(0).getState()
                    || NetworkInfo.State.DISCONNECTED == cm.getNetworkInfo(1).getState()) {
                return false;
            }
            return false;
        } else {
            return false;
        }

    }

    public static void showAlertDialog(final Context context, String title, String message,
                                       Boolean status) {
        try {
            // While an alert is showing, a new one is skipped unless its owner activity exists and
            // is finishing or destroyed. A null owner also skips, so repeated calls don't stack
            // dialogs.
            if (alert != null && alert.isShowing()) {
                Activity owner = alert.getOwnerActivity();
                if (owner == null || !(owner.isFinishing() || owner.isDestroyed())) {
                    return;
                }
            }
            builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setOnDismissListener(d -> {
                // Only the currently tracked dialog clears the field, so dismissing an older
                // dialog can't drop the reference to a newer one.
                if (alert == d) {
                    alert = null;
                }
            });
            builder.setPositiveButton(context.getString(R.string.msg_goto_settings), (dialog, which) -> {
                dialog.dismiss();
                context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            });

            // Showing Alert Message
            alert = builder.create();
            builder = null;
            if (!alert.isShowing()) {
                alert.show();
            }

        } catch (Exception e) {
            // Any failure while building or showing the dialog is only printed, and the caller
            // gets no signal.
            e.printStackTrace();
        }
    }

}
