/*
 * Wires a puja type card's rounded icon, title and card background to the PujaTypeViewHolder
 * fields and nulls them in unbind; a second unbind throws.
 */
package com.developer.findpanditji.selectpujatype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PujaTypeAdapter$PujaTypeViewHolder_ViewBinding implements Unbinder {
  private PujaTypeAdapter.PujaTypeViewHolder target;

  @UiThread
  public PujaTypeAdapter$PujaTypeViewHolder_ViewBinding(PujaTypeAdapter.PujaTypeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the named class;
    // for example, iv_icon must be a RoundedImageView.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.cv_background = Utils.findRequiredViewAsType(source, R.id.cv_background, "field 'cv_background'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PujaTypeAdapter.PujaTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.cv_background = null;
  }
}
