/*
 * Binds QuotesImageActivity's image, toolbar and share views, and clears them on unbind.
 */
package com.developer.findpanditji.quotes;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class QuotesImageActivity_ViewBinding implements Unbinder {
  private QuotesImageActivity target;

  public QuotesImageActivity_ViewBinding(QuotesImageActivity target) {
    // Looks views up from the decor view, so setContentView must already have run, as it does in
    // onCreate before init binds.
    this(target, target.getWindow().getDecorView());
  }

  public QuotesImageActivity_ViewBinding(QuotesImageActivity target, View source) {
    this.target = target;

    // The field named iv_quote_image is filled from the iv_festival_image id; a missing id or a
    // wrong view type makes the lookup throw.
    target.iv_quote_image = Utils.findRequiredViewAsType(source, R.id.iv_festival_image, "field 'iv_quote_image'", AppCompatImageView.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    QuotesImageActivity target = this.target;
    // Rejects a repeated unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_quote_image = null;
    target.mCenterTitleToolbar = null;
    target.iv_share = null;
  }
}
