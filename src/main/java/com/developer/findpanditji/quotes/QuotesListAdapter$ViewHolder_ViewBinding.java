/*
 * Points a quote row holder's image view and share frame at their views in the row layout, and
 * clears both references again on unbind.
 */
package com.developer.findpanditji.quotes;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class QuotesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuotesListAdapter.ViewHolder target;

  @UiThread
  public QuotesListAdapter$ViewHolder_ViewBinding(QuotesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or names a view of another
    // type, so a bad row layout fails while the holder is built, not on first use.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
    target.fl_share = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'fl_share'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesListAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.fl_share = null;
  }
}
