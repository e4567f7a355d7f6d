/*
 * Connects each view field of an EventCalendarAdapter row holder to the view with the matching id
 * in that row, and clears those fields again. The constructor does every lookup at once. unbind
 * nulls the same fields and refuses a second call, so each instance is used in this order:
 * construct, then unbind once.
 */
package com.developer.findpanditji.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EventCalendarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EventCalendarAdapter.MyViewHolder target;

  @UiThread
  public EventCalendarAdapter$MyViewHolder_ViewBinding(EventCalendarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the row has no view with this id, or if the
    // view is not of the given class. The quoted field name appears in that error message.
    target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_mobile_no = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txt_mobile_no'", AppCompatTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.txt_puja = Utils.findRequiredViewAsType(source, R.id.txt_puja, "field 'txt_puja'", AppCompatTextView.class);
    target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", AppCompatTextView.class);
    target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", AppCompatTextView.class);
    target.tv_reason_label = Utils.findRequiredViewAsType(source, R.id.tv_reason_label, "field 'tv_reason_label'", AppCompatTextView.class);
    target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", AppCompatTextView.class);
    target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", AppCompatImageView.class);
    target.li_end_time = Utils.findRequiredViewAsType(source, R.id.li_end_time, "field 'li_end_time'", LinearLayoutCompat.class);
    target.li_time = Utils.findRequiredViewAsType(source, R.id.li_time, "field 'li_time'", LinearLayoutCompat.class);
    target.li_reason = Utils.findRequiredViewAsType(source, R.id.li_reason, "field 'li_reason'", LinearLayoutCompat.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCalendarAdapter.MyViewHolder target = this.target;
    // A second call fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the views are no
    // longer reachable through this holder.
    target.txt_pandit_name = null;
    target.txt_address = null;
    target.txt_mobile_no = null;
    target.txt_date = null;
    target.txt_puja = null;
    target.txt_start_time = null;
    target.txt_end_time = null;
    target.tv_reason_label = null;
    target.txt_reason = null;
    target.iv_pandit = null;
    target.btn_cancel = null;
    target.li_end_time = null;
    target.li_time = null;
    target.li_reason = null;
    target.txt_time = null;
  }
}
