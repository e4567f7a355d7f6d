/*
 * Binds ChangeForgotPassword's eight view fields and sends clicks on the two show/hide icons and
 * the submit button to its single onClick. The constructor looks each view up by id and throws if
 * one is missing or has the wrong type. unbind nulls the fields, then removes the three listeners
 * it kept.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class ChangeForgotPassword_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value marks the bindings as already released.
   */
  private ChangeForgotPassword target;

  /**
   * These three Views are kept only so unbind can remove their click listeners.
   */
  private View ivHideShowPasswordView;

  private View ivHideShowConfirmPasswordView;

  private View btnSubmitView;

  public ChangeForgotPassword_ViewBinding(ChangeForgotPassword target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeForgotPassword_ViewBinding(final ChangeForgotPassword target, View source) {
    this.target = target;

    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.edt_new_password = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edt_new_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_show_password, "field 'iv_hide_show_password' and method 'onClick'");
    target.iv_hide_show_password = Utils.castView(view, R.id.iv_hide_show_password, "field 'iv_hide_show_password'", AppCompatImageView.class);
    ivHideShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onClick, which tells them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.div_new_password = Utils.findRequiredViewAsType(source, R.id.div_new_password, "field 'div_new_password'", LinearLayout.class);
    target.edt_confirm_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edt_confirm_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password' and method 'onClick'");
    target.iv_hide_show_confirm_password = Utils.castView(view, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password'", AppCompatImageView.class);
    ivHideShowConfirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.div_confirm_password = Utils.findRequiredViewAsType(source, R.id.div_confirm_password, "field 'div_confirm_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", AppCompatButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeForgotPassword target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.edt_new_password = null;
    target.iv_hide_show_password = null;
    target.div_new_password = null;
    target.edt_confirm_password = null;
    target.iv_hide_show_confirm_password = null;
    target.div_confirm_password = null;
    target.btn_submit = null;

    // Removing the listeners breaks each view's reference back to the activity, which the
    // anonymous listeners hold.
    ivHideShowPasswordView.setOnClickListener(null);
    ivHideShowPasswordView = null;
    ivHideShowConfirmPasswordView.setOnClickListener(null);
    ivHideShowConfirmPasswordView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
