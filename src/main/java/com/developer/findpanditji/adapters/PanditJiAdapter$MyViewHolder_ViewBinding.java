/*
 * Looks up each view of a pandit list row by id inside the given root view and stores it in the
 * matching field of a PanditJiAdapter.MyViewHolder, then sets those fields back to null when
 * unbound. The constructor does all the lookups at once and keeps the holder in target. unbind
 * relies on that field to tell a first call from a repeated one.
 */
package com.developer.findpanditji.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

public class PanditJiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It is set by the constructor and cleared by the first unbind, so
   * null here means the bindings are already gone.
   */
  private PanditJiAdapter.MyViewHolder target;

  public PanditJiAdapter$MyViewHolder_ViewBinding(PanditJiAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing from source
    // or the view found there is not of the given class, so the row layout must contain every one
    // of these ids with matching view types.
    target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
    target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", AppCompatImageView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", AppCompatImageView.class);
    target.ic_map = Utils.findRequiredViewAsType(source, R.id.ic_map, "field 'ic_map'", AppCompatImageView.class);
    // The location and experience views must be TextViewDrawable in the layout, not plain text
    // views, or the typed lookup fails.
    target.txt_experience = Utils.findRequiredViewAsType(source, R.id.txt_experience, "field 'txt_experience'", TextViewDrawable.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextViewDrawable.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    // cb_fav is bound as an image view, so the adapter shows the favourite state by swapping its
    // image resource rather than by a checked state.
    target.cb_fav = Utils.findRequiredViewAsType(source, R.id.cb_fav, "field 'cb_fav'", AppCompatImageView.class);
    target.ll_video_call = Utils.findRequiredViewAsType(source, R.id.ll_video_call, "field 'll_video_call'", LinearLayout.class);
    target.ll_appointment = Utils.findRequiredViewAsType(source, R.id.ll_appointment, "field 'll_appointment'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", AppCompatImageView.class);
    target.iv_verified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'iv_verified'", AppCompatImageView.class);
    target.txt_online_offline = Utils.findRequiredViewAsType(source, R.id.txt_online_offline, "field 'txt_online_offline'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local so the field can be cleared before the views are released.
    // This makes any later unbind on this object hit the exception below.
    PanditJiAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer points at the row's views once
    // unbinding is done.
    target.iv_pandit = null;
    target.txt_pandit_name = null;
    target.iv_message = null;
    target.iv_call = null;
    target.ic_map = null;
    target.txt_experience = null;
    target.txt_location = null;
    target.ll_message = null;
    target.ll_call = null;
    target.ll_map = null;
    target.cb_fav = null;
    target.ll_video_call = null;
    target.ll_appointment = null;
    target.ll_head = null;
    target.iv_status = null;
    target.iv_verified = null;
    target.txt_online_offline = null;
  }
}
