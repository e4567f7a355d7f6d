/*
 * Links an image holder to its layout by finding the zoomable image view by id. It throws an
 * exception if that view is missing or of another type. unbind clears the field and throws if
 * called a second time.
 */
package com.developer.findpanditji.product.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class CommonMediaViewAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private CommonMediaViewAdapter.ImageViewHolder target;

  @UiThread
  public CommonMediaViewAdapter$ImageViewHolder_ViewBinding(CommonMediaViewAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMediaViewAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
