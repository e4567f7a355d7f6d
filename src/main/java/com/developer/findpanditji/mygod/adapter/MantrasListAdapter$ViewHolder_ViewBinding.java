/*
 * ButterKnife binding for a mantra category row: the constructor assigns the image found under
 * iv_type to iv_god and the text view under txt_puja_type to txt_god_name, and unbind nulls both.
 */
package com.developer.findpanditji.mygod.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class MantrasListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MantrasListAdapter.ViewHolder target;

  @UiThread
  public MantrasListAdapter$ViewHolder_ViewBinding(MantrasListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The IDs differ from the field names because the row uses the god-list layout; either lookup
    // fails if its view is missing or of another type.
    target.iv_god = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_god'", AppCompatImageView.class);
    target.txt_god_name = Utils.findRequiredViewAsType(source, R.id.txt_puja_type, "field 'txt_god_name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MantrasListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_god = null;
    target.txt_god_name = null;
  }
}
