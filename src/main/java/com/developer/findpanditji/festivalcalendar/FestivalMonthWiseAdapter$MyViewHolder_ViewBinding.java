/*
 * Fills the six view fields of a FestivalMonthWiseAdapter row holder from its item view and nulls
 * them again on unbind. findRequiredViewAsType throws if an id is absent from the row or its view
 * is not the declared type. The row layout and the holder's field types must therefore stay in
 * step.
 */
package com.developer.findpanditji.festivalcalendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.joooonho.SelectableRoundedImageView;

public class FestivalMonthWiseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FestivalMonthWiseAdapter.MyViewHolder target;

  /**
   * The holder's constructor calls ButterKnife.bind, so these lookups run once per inflated row,
   * not on every bind to a new position.
   */
  public FestivalMonthWiseAdapter$MyViewHolder_ViewBinding(FestivalMonthWiseAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ll_month = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'll_month'", LinearLayoutCompat.class);
    target.tv_month_date = Utils.findRequiredViewAsType(source, R.id.tv_month_date, "field 'tv_month_date'", AppCompatTextView.class);
    target.tv_month_sort_name = Utils.findRequiredViewAsType(source, R.id.tv_month_sort_name, "field 'tv_month_sort_name'", AppCompatTextView.class);
    target.tv_month_festival_name = Utils.findRequiredViewAsType(source, R.id.tv_month_festival_name, "field 'tv_month_festival_name'", AppCompatTextView.class);
    target.tv_month_festival_desc = Utils.findRequiredViewAsType(source, R.id.tv_month_festival_desc, "field 'tv_month_festival_desc'", AppCompatTextView.class);
    target.iv_festival = Utils.findRequiredViewAsType(source, R.id.iv_festival, "field 'iv_festival'", SelectableRoundedImageView.class);
  }

  @Override
  public void unbind() {
    FestivalMonthWiseAdapter.MyViewHolder target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_month = null;
    target.tv_month_date = null;
    target.tv_month_sort_name = null;
    target.tv_month_festival_name = null;
    target.tv_month_festival_desc = null;
    target.iv_festival = null;
  }
}
