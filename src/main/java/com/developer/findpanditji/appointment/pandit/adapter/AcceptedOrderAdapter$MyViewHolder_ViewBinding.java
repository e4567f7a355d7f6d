/*
 * Copies every view a row holder needs out of an inflated row into the holder's nineteen fields,
 * then clears them again on unbind. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails with the quoted field description if the view is
 * missing or has another type. The field stays set until unbind, which nulls all nineteen view
 * fields and the holder reference, so unbind works only once per binding.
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

public class AcceptedOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null when unbind runs, and that null is how a
   * repeated unbind is detected.
   */
  private AcceptedOrderAdapter.MyViewHolder target;

  /**
   * Each lookup's class must match the type declared on the holder field, for example btn_start
   * and btn_cancel are looked up as LinearLayoutCompat rather than as buttons, so changing a
   * view's type in the layout means changing it on the field as well.
   */
  public AcceptedOrderAdapter$MyViewHolder_ViewBinding(AcceptedOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
    target.tv_pujatype = Utils.findRequiredViewAsType(source, R.id.tv_pujatype, "field 'tv_pujatype'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_mobile_no = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txt_mobile_no'", AppCompatTextView.class);
    target.txt_puja = Utils.findRequiredViewAsType(source, R.id.txt_puja, "field 'txt_puja'", AppCompatTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", LinearLayoutCompat.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", LinearLayoutCompat.class);
    target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
    target.li_otp = Utils.findRequiredViewAsType(source, R.id.li_otp, "field 'li_otp'", LinearLayoutCompat.class);
    target.li_btn = Utils.findRequiredViewAsType(source, R.id.li_btn, "field 'li_btn'", LinearLayoutCompat.class);
    target.tv_otp = Utils.findRequiredViewAsType(source, R.id.tv_otp, "field 'tv_otp'", AppCompatTextView.class);
    target.li_status_offline = Utils.findRequiredViewAsType(source, R.id.li_status_offline, "field 'li_status_offline'", LinearLayoutCompat.class);
    target.li_status = Utils.findRequiredViewAsType(source, R.id.li_status, "field 'li_status'", LinearLayoutCompat.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", AppCompatImageView.class);
    target.iv_status_offline = Utils.findRequiredViewAsType(source, R.id.iv_status_offline, "field 'iv_status_offline'", AppCompatImageView.class);
    target.txt_online_offline = Utils.findRequiredViewAsType(source, R.id.txt_online_offline, "field 'txt_online_offline'", AppCompatTextView.class);
    target.txt_online_offline_ = Utils.findRequiredViewAsType(source, R.id.txt_online_offline_, "field 'txt_online_offline_'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AcceptedOrderAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so any double release of the
    // holder shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // holder reachable once unbind has run.
    this.target = null;

    // Nulling each field lets the row's views be released even if the holder itself stays
    // referenced.
    target.txt_pandit_name = null;
    target.tv_pujatype = null;
    target.txt_address = null;
    target.txt_mobile_no = null;
    target.txt_puja = null;
    target.txt_date = null;
    target.txt_time = null;
    target.btn_start = null;
    target.btn_cancel = null;
    target.iv_pandit = null;
    target.li_otp = null;
    target.li_btn = null;
    target.tv_otp = null;
    target.li_status_offline = null;
    target.li_status = null;
    target.iv_status = null;
    target.iv_status_offline = null;
    target.txt_online_offline = null;
    target.txt_online_offline_ = null;
  }
}
