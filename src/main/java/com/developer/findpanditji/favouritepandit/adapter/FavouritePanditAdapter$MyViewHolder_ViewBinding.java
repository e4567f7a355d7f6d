/*
 * Fills the sixteen view fields of one FavouritePanditAdapter.MyViewHolder from a row view and
 * clears them all on unbind. ButterKnife.bind(this, itemView) in the MyViewHolder constructor is
 * what reaches this constructor, with the row's itemView as source. Only fields are set here.
 * Click and check listeners are attached later by the adapter on every bind.
 */
package com.developer.findpanditji.favouritepandit.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

public class FavouritePanditAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null on unbind.
   */
  private FavouritePanditAdapter.MyViewHolder target;

  /**
   * There is only a two-argument constructor because a row holder has no window to search. source
   * must be the inflated item_fav_pandit row.
   */
  @UiThread
  public FavouritePanditAdapter$MyViewHolder_ViewBinding(FavouritePanditAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
    target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", AppCompatImageView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", AppCompatImageView.class);
    target.ic_map = Utils.findRequiredViewAsType(source, R.id.ic_map, "field 'ic_map'", AppCompatImageView.class);
    // txt_experience and txt_location are looked up as TextViewDrawable, so the row layout must
    // declare these ids with that class or the typed lookup throws.
    target.txt_experience = Utils.findRequiredViewAsType(source, R.id.txt_experience, "field 'txt_experience'", TextViewDrawable.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextViewDrawable.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
    // No listener is set on cb_fav here. The adapter removes and re-adds its check listener each
    // time a row is bound.
    target.cb_fav = Utils.findRequiredViewAsType(source, R.id.cb_fav, "field 'cb_fav'", AppCompatCheckBox.class);
    target.ll_video_call = Utils.findRequiredViewAsType(source, R.id.ll_video_call, "field 'll_video_call'", LinearLayout.class);
    target.ll_appointment = Utils.findRequiredViewAsType(source, R.id.ll_appointment, "field 'll_appointment'", LinearLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", AppCompatImageView.class);
    target.iv_verified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'iv_verified'", AppCompatImageView.class);
    target.txt_online_offline = Utils.findRequiredViewAsType(source, R.id.txt_online_offline, "field 'txt_online_offline'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritePanditAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled. Listeners the adapter put on these views stay on them.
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
    target.iv_status = null;
    target.iv_verified = null;
    target.txt_online_offline = null;
  }
}
