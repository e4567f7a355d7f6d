/*
 * ButterKnife binding for the bead-list row holder: the constructor finds the image view in the
 * row and stores it on the holder, and unbind clears that reference.
 */
package com.developer.findpanditji.mygod.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class MalaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MalaAdapter.ViewHolder target;

  @UiThread
  public MalaAdapter$ViewHolder_ViewBinding(MalaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageMala = Utils.findRequiredViewAsType(source, R.id.iv_mala, "field 'imageMala'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MalaAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target is nulled during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageMala = null;
  }
}
