/*
 * Looks up each view of one notification row by its id inside the given root view and stores it in
 * the matching field of a NotificationAdapter.ViewHolder. The constructor does every lookup at
 * once, and unbind clears the same fields again; unbind may run only once per instance.
 */
package com.developer.findpanditji.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private NotificationAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class,
   * naming the quoted field in the message, so the row layout must keep all thirteen ids with
   * these view types.
   */
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", AppCompatTextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", AppCompatTextView.class);
    target.txt_body = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txt_body'", AppCompatTextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
    target.li_btn = Utils.findRequiredViewAsType(source, R.id.li_btn, "field 'li_btn'", LinearLayoutCompat.class);
    target.btn_accept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btn_accept'", LinearLayoutCompat.class);
    target.btn_reject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btn_reject'", LinearLayoutCompat.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", LinearLayoutCompat.class);
    target.btn_review = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'btn_review'", LinearLayoutCompat.class);
    target.iv_view = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'iv_view'", AppCompatImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", AppCompatImageView.class);
    target.cb_remove_notification = Utils.findRequiredViewAsType(source, R.id.cb_remove_notification, "field 'cb_remove_notification'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // A second call fails at once instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the holder no longer references the
    // row's views after unbinding.
    target.tv_date = null;
    target.tv_month = null;
    target.txt_title = null;
    target.txt_body = null;
    target.txt_time = null;
    target.li_btn = null;
    target.btn_accept = null;
    target.btn_reject = null;
    target.btn_finish = null;
    target.btn_review = null;
    target.iv_view = null;
    target.iv_delete = null;
    target.cb_remove_notification = null;
  }
}
