/*
 * Assigns FAQImageActivity's image, toolbar and share-button fields from views looked up by id,
 * and sets them back to null in unbind. The image field is filled from the iv_festival_image id,
 * which matches the reused layout.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class FAQImageActivity_ViewBinding implements Unbinder {
  private FAQImageActivity target;

  public FAQImageActivity_ViewBinding(FAQImageActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FAQImageActivity_ViewBinding(FAQImageActivity target, View source) {
    this.target = target;

    target.iv_quote_image = Utils.findRequiredViewAsType(source, R.id.iv_festival_image, "field 'iv_quote_image'", AppCompatImageView.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FAQImageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_quote_image = null;
    target.mCenterTitleToolbar = null;
    target.iv_share = null;
  }
}
