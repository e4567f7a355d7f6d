/*
 * Attaches the views of one in-process order row to the fields of a
 * YajmanInProcessOrderAdapter.MyViewHolder and detaches them again. The constructor looks up
 * fourteen views by id under the given root view and stores each one, cast to its widget type,
 * into the holder. unbind later nulls those same fields and drops the holder reference, so it can
 * succeed only once for each binding.
 */
package com.developer.findpanditji.appointment.yajman.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so the owner can release the views through that interface
 * without knowing the holder type.
 */
public class YajmanInProcessOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; it becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private YajmanInProcessOrderAdapter.MyViewHolder target;

  /**
   * Each lookup is required, so a view missing from source or of another widget type makes the
   * lookup throw, and the message names the quoted field; the row layout and these ids must
   * therefore stay in step.
   */
  public YajmanInProcessOrderAdapter$MyViewHolder_ViewBinding(
      YajmanInProcessOrderAdapter.MyViewHolder target, View source) {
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
    YajmanInProcessOrderAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer reaches the holder
    // even if a later step fails.
    this.target = null;

    // Nulling every view field lets the row views be released while the holder object itself may
    // still be referenced elsewhere.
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
