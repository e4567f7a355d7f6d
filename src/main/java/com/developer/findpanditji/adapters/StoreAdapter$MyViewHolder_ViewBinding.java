/*
 * Binds the seven view fields of a StoreAdapter.MyViewHolder to child views of an inflated list
 * item, and clears them again. The constructor looks up each id inside the source view and casts
 * it to the field's type, throwing if a required view is missing. unbind nulls every field and the
 * stored target, so it can run only once per binding.
 */
package com.developer.findpanditji.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.MyViewHolder target;

  public StoreAdapter$MyViewHolder_ViewBinding(StoreAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", RoundedImageView.class);
    target.txt_store_name = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txt_store_name'", AppCompatTextView.class);
    target.txt_store_location = Utils.findRequiredViewAsType(source, R.id.txt_store_location, "field 'txt_store_location'", AppCompatTextView.class);
    target.txt_vidhi = Utils.findRequiredViewAsType(source, R.id.txt_vidhi, "field 'txt_vidhi'", AppCompatTextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_profile = null;
    target.txt_store_name = null;
    target.txt_store_location = null;
    target.txt_vidhi = null;
    target.llMessage = null;
    target.llCall = null;
    target.llMap = null;
  }
}
