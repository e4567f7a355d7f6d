/*
 * Binds SettingsActivity's annotated view fields from a source view and connects six clickable
 * rows to its onClickEvent method. The constructor resolves each view by id, checks its class, and
 * stores it on the activity. For click targets it also keeps the View here so unbind can remove
 * the listener. unbind is valid once per binding: it clears the activity's fields, then detaches
 * and forgets each listener, and it throws if called again.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the binding as already released.
   */
  private SettingsActivity target;

  private View ll_change_password;

  private View ll_manage_address;

  private View ll_FAQ;

  private View ll_terms_condition;

  private View li_edit;

  /**
   * li_detail is only a click target. The activity has no field for it, so this is its only
   * reference.
   */
  private View li_detail;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as
    // SettingsActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, raises an exception whose message names the field,
    // so layout ids and field types must stay in step.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.switch_festival = Utils.findRequiredViewAsType(source, R.id.switch_festival, "field 'switch_festival'", SwitchButton.class);
    target.switch_muhurat = Utils.findRequiredViewAsType(source, R.id.switch_muhurat, "field 'switch_muhurat'", SwitchButton.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", AppCompatTextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", AppCompatTextView.class);
    target.iv_user_profile = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'iv_user_profile'", CircleImageView.class);
    // ll_change_language gets a field but no click listener, so clicks on it never reach
    // onClickEvent.
    target.ll_change_language = Utils.findRequiredViewAsType(source, R.id.ll_change_language, "field 'll_change_language'", LinearLayoutCompat.class);
    // The description names both the field and the method, and appears in the error message if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'll_change_password' and method 'onClickEvent'");
    target.ll_change_password = Utils.castView(view, R.id.ll_change_password, "field 'll_change_password'", LinearLayoutCompat.class);
    ll_change_password = view;
    // Each listener forwards to the same onClickEvent, which tells the rows apart by view id. The
    // debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage_address, "field 'll_manage_address' and method 'onClickEvent'");
    target.ll_manage_address = Utils.castView(view, R.id.ll_manage_address, "field 'll_manage_address'", LinearLayoutCompat.class);
    ll_manage_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_FAQ, "field 'll_FAQ' and method 'onClickEvent'");
    target.ll_FAQ = Utils.castView(view, R.id.ll_FAQ, "field 'll_FAQ'", LinearLayoutCompat.class);
    ll_FAQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_terms_condition, "field 'll_terms_condition' and method 'onClickEvent'");
    target.ll_terms_condition = Utils.castView(view, R.id.ll_terms_condition, "field 'll_terms_condition'", LinearLayoutCompat.class);
    ll_terms_condition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_edit, "field 'li_edit' and method 'onClickEvent'");
    target.li_edit = Utils.castView(view, R.id.li_edit, "field 'li_edit'", LinearLayoutCompat.class);
    li_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Found only for its click, so no cast is needed and nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.li_detail, "method 'onClickEvent'");
    li_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the guard above.
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.switch_festival = null;
    target.switch_muhurat = null;
    target.txt_username = null;
    target.txt_email = null;
    target.iv_user_profile = null;
    target.ll_change_language = null;
    target.ll_change_password = null;
    target.ll_manage_address = null;
    target.ll_FAQ = null;
    target.ll_terms_condition = null;
    target.li_edit = null;

    // Each stored View has its listener removed and its reference dropped, including li_detail,
    // which was never assigned on the activity.
    ll_change_password.setOnClickListener(null);
    ll_change_password = null;
    ll_manage_address.setOnClickListener(null);
    ll_manage_address = null;
    ll_FAQ.setOnClickListener(null);
    ll_FAQ = null;
    ll_terms_condition.setOnClickListener(null);
    ll_terms_condition = null;
    li_edit.setOnClickListener(null);
    li_edit = null;
    li_detail.setOnClickListener(null);
    li_detail = null;
  }
}
