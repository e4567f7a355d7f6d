/*
 * Connects ChangePassword's bound fields and its onClick handler to the views under a root view.
 * Each field is looked up by resource id with a required, type-checked lookup. The three eye icons
 * and the submit button each get a DebouncingOnClickListener that forwards to target.onClick. The
 * four clickable views are kept in fields so that unbind can remove their listeners, and unbind
 * then nulls every bound field; it may run only once.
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

/**
 * Construct this once when binding the activity and call unbind once when done; the target
 * reference also serves as the flag that tells whether the binding is still active.
 */
public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  /**
   * Kept only so unbind can clear the submit button's listener; the other three view fields do the
   * same for the eye icons.
   */
  private View view7f0a00e4;

  private View view7f0a02b7;

  private View view7f0a02b8;

  private View view7f0a02b6;

  public ChangePassword_ViewBinding(ChangePassword target) {
    // The activity form binds against the window's decor view, which contains every view added by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // mismatched layout fails at bind time instead of leaving a null field.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.edt_old_password = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edt_old_password'", AppCompatEditText.class);
    target.edt_new_password = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edt_new_password'", AppCompatEditText.class);
    // Clickable views are found and cast in two steps, so the same View can be stored for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_hide_show_password, "field 'iv_hide_show_password' and method 'onClick'");
    target.iv_hide_show_password = Utils.castView(view, R.id.iv_hide_show_password, "field 'iv_hide_show_password'", AppCompatImageView.class);
    view7f0a02b8 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread; this works together with the IsDobuleClick guard for btn_submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.div_new_password = Utils.findRequiredViewAsType(source, R.id.div_new_password, "field 'div_new_password'", LinearLayout.class);
    target.div_old_password = Utils.findRequiredViewAsType(source, R.id.div_old_password, "field 'div_old_password'", LinearLayout.class);
    target.edt_confirm_password = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edt_confirm_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password' and method 'onClick'");
    target.iv_hide_show_confirm_password = Utils.castView(view, R.id.iv_hide_show_confirm_password, "field 'iv_hide_show_confirm_password'", AppCompatImageView.class);
    view7f0a02b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide_show_old_password, "field 'iv_hide_show_old_password' and method 'onClick'");
    target.iv_hide_show_old_password = Utils.castView(view, R.id.iv_hide_show_old_password, "field 'iv_hide_show_old_password'", AppCompatImageView.class);
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.div_confirm_password = Utils.findRequiredViewAsType(source, R.id.div_confirm_password, "field 'div_confirm_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", AppCompatButton.class);
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassword target = this.target;
    // A second unbind fails fast, because target is cleared first to mark the binding as already
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.edt_old_password = null;
    target.edt_new_password = null;
    target.iv_hide_show_password = null;
    target.div_new_password = null;
    target.div_old_password = null;
    target.edt_confirm_password = null;
    target.iv_hide_show_confirm_password = null;
    target.iv_hide_show_old_password = null;
    target.div_confirm_password = null;
    target.btn_submit = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which they keep
    // through the captured target.
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
    view7f0a02b6.setOnClickListener(null);
    view7f0a02b6 = null;
    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
  }
}
