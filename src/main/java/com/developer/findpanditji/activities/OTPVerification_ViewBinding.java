/*
 * Binds OTPVerification's four view fields by finding each by id under a source view and casting
 * it to the field's type, and clears them again on unbind.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.mukesh.OtpView;

public class OTPVerification_ViewBinding implements Unbinder {
  private OTPVerification target;

  @UiThread
  public OTPVerification_ViewBinding(OTPVerification target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPVerification_ViewBinding(OTPVerification target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or of another
    // type.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.otp_view = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otp_view'", OtpView.class);
    target.tv_resend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tv_resend'", AppCompatTextView.class);
    target.txt_timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txt_timer'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPVerification target = this.target;
    // A second unbind throws. Clearing target first marks the binding as used before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.otp_view = null;
    target.tv_resend = null;
    target.txt_timer = null;
  }
}
