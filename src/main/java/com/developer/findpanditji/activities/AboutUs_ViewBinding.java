/*
 * ButterKnife binder for AboutUs: the constructor finds the toolbar and text view in the layout
 * and assigns them to the activity, and unbind clears them again.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  public AboutUs_ViewBinding(AboutUs target) {
    // The decor view is the root of the whole window, so this works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUs_ViewBinding(AboutUs target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.txt_about_us = Utils.findRequiredViewAsType(source, R.id.txt_about_us, "field 'txt_about_us'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AboutUs target = this.target;
    // target is nulled on the first call, so a second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.txt_about_us = null;
  }
}
