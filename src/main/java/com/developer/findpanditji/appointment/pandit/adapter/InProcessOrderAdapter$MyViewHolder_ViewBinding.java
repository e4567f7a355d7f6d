/*
 * Fills and later clears the view fields of an in-process order row holder. The constructor looks
 * up each of the fourteen row views by id in the source view and stores it in the matching holder
 * field. unbind nulls the same fourteen fields, so the holder stops referencing the row's views.
 */
package com.developer.findpanditji.appointment.pandit.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Set only between construction and the first unbind; null afterwards marks the bindings as
 * cleared.
 */
public class InProcessOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InProcessOrderAdapter.MyViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. The quoted field
   * description goes into the exception ButterKnife raises when a required view is missing or has
   * another type.
   */
  public InProcessOrderAdapter$MyViewHolder_ViewBinding(InProcessOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
    target.tv_pujatype = Utils.findRequiredViewAsType(source, R.id.tv_pujatype, "field 'tv_pujatype'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_mobile_no = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txt_mobile_no'", AppCompatTextView.class);
    target.txt_puja = Utils.findRequiredViewAsType(source, R.id.txt_puja, "field 'txt_puja'", AppCompatTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
    target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", LinearLayoutCompat.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", LinearLayoutCompat.class);
    target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", AppCompatTextView.class);
    target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", AppCompatTextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", AppCompatImageView.class);
    target.txt_online_offline = Utils.findRequiredViewAsType(source, R.id.txt_online_offline, "field 'txt_online_offline'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InProcessOrderAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails at the check above
    // instead of running the clearing again.
    this.target = null;

    target.txt_pandit_name = null;
    target.tv_pujatype = null;
    target.txt_address = null;
    target.txt_mobile_no = null;
    target.txt_puja = null;
    target.txt_date = null;
    target.txt_time = null;
    target.iv_pandit = null;
    target.btn_finish = null;
    target.btn_start = null;
    target.txt_start_time = null;
    target.txt_end_time = null;
    target.iv_status = null;
    target.txt_online_offline = null;
  }
}
