/*
 * Binds FestivalImageActivity's image, toolbar and share views and clears them on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup throws if its id is
 * missing or the view is not of the declared type.
 */
package com.developer.findpanditji.festivalcalendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class FestivalImageActivity_ViewBinding implements Unbinder {
  private FestivalImageActivity target;

  public FestivalImageActivity_ViewBinding(FestivalImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FestivalImageActivity_ViewBinding(FestivalImageActivity target, View source) {
    this.target = target;

    target.iv_festival_image = Utils.findRequiredViewAsType(source, R.id.iv_festival_image, "field 'iv_festival_image'", AppCompatImageView.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FestivalImageActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_festival_image = null;
    target.mCenterTitleToolbar = null;
    target.iv_share = null;
  }
}
