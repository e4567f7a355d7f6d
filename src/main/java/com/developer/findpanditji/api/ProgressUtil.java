/*
 * Shows and hides a loading indicator, which is either a KProgressHUD spinner or a plain
 * ProgressBar. initProgressBar builds a non-cancellable, half-dimmed spinner and shows it straight
 * away. showDialog and hideDialog then toggle whichever indicator the caller passes, through a
 * lazily created shared instance.
 */
package com.developer.findpanditji.api;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ProgressUtil {

    public static ProgressUtil mInstance;

    public static ProgressUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ProgressUtil();
        }
        return mInstance;
    }

    public static KProgressHUD initProgressBar(Context context) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setSize(100, 100)
                .setAnimationSpeed(1)
                .setDimAmount(.5f)
                .show();
    }

    /**
     * The ProgressBar is used only when no HUD is passed or the HUD is already showing, and then
     * only if isAdapter is true.
     */
    public void showDialog(KProgressHUD kProgressHUD, ProgressBar progressBar, boolean isAdapter) {
        if (kProgressHUD != null && !kProgressHUD.isShowing()) {
            kProgressHUD.show();
        } else {
            if (progressBar != null && isAdapter) {
                progressBar.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The ProgressBar is hidden only when the HUD is absent or not showing, so passing both never
     * hides both in one call.
     */
    public void hideDialog(KProgressHUD kProgressHUD, ProgressBar progressBar) {
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

        }

    }
}
