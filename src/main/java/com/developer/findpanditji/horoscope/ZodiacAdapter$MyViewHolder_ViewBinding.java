/*
 * Binds a ZodiacAdapter.MyViewHolder to its row view. The constructor fills the holder's image,
 * label and selection-marker fields from the row, and unbind clears them, once only.
 */
package com.developer.findpanditji.horoscope;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class ZodiacAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZodiacAdapter.MyViewHolder target;

  public ZodiacAdapter$MyViewHolder_ViewBinding(ZodiacAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the row lacks the id. vw_selected is kept as a
    // plain View because only its visibility is changed.
    target.iv_zodiac = Utils.findRequiredViewAsType(source, R.id.iv_zodiac, "field 'iv_zodiac'", AppCompatImageView.class);
    target.tv_zodiac = Utils.findRequiredViewAsType(source, R.id.tv_zodiac, "field 'tv_zodiac'", AppCompatTextView.class);
    target.vw_selected = Utils.findRequiredView(source, R.id.vw_selected, "field 'vw_selected'");
  }

  @Override
  public void unbind() {
    ZodiacAdapter.MyViewHolder target = this.target;
    // A second unbind throws here instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_zodiac = null;
    target.tv_zodiac = null;
    target.vw_selected = null;
  }
}
