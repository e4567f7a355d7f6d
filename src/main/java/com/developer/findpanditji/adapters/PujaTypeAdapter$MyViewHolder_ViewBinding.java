/*
 * Finds the name, count and image views of a puja type row by id and stores them in
 * PujaTypeAdapter.MyViewHolder, clearing them again on unbind.
 */
package com.developer.findpanditji.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class PujaTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PujaTypeAdapter.MyViewHolder target;

  public PujaTypeAdapter$MyViewHolder_ViewBinding(PujaTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup throw with the quoted field
    // name, so list_item_puja_type must hold all three.
    target.txt_views = Utils.findRequiredViewAsType(source, R.id.txt_views, "field 'txt_views'", AppCompatTextView.class);
    target.txt_puja_type = Utils.findRequiredViewAsType(source, R.id.txt_puja_type, "field 'txt_puja_type'", AppCompatTextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PujaTypeAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_views = null;
    target.txt_puja_type = null;
    target.iv_type = null;
  }
}
