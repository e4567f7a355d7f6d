/*
 * Connects the twenty-four view fields of AllFestivalFragment to views in an inflated layout, and
 * later detaches them. ButterKnife.bind reaches the constructor, which looks up each id in source
 * and assigns the typed view to the matching fragment field. unbind reverses this by nulling the
 * same fields. Both member lists must stay in step with the @BindView fields of the fragment.
 */
package com.developer.findpanditji.festivalcalendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class AllFestivalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private AllFestivalFragment target;

  public AllFestivalFragment_ViewBinding(AllFestivalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is of another class, and the message names the quoted field. A layout lacking any
    // of these ids therefore stops binding at that line.
    target.rv_festival_jan = Utils.findRequiredViewAsType(source, R.id.rv_festival_jan, "field 'rv_festival_jan'", RecyclerView.class);
    target.rv_festival_feb = Utils.findRequiredViewAsType(source, R.id.rv_festival_feb, "field 'rv_festival_feb'", RecyclerView.class);
    target.rv_festival_march = Utils.findRequiredViewAsType(source, R.id.rv_festival_march, "field 'rv_festival_march'", RecyclerView.class);
    target.rv_festival_april = Utils.findRequiredViewAsType(source, R.id.rv_festival_april, "field 'rv_festival_april'", RecyclerView.class);
    target.rv_festival_may = Utils.findRequiredViewAsType(source, R.id.rv_festival_may, "field 'rv_festival_may'", RecyclerView.class);
    target.rv_festival_june = Utils.findRequiredViewAsType(source, R.id.rv_festival_june, "field 'rv_festival_june'", RecyclerView.class);
    target.rv_festival_july = Utils.findRequiredViewAsType(source, R.id.rv_festival_july, "field 'rv_festival_july'", RecyclerView.class);
    target.rv_festival_aug = Utils.findRequiredViewAsType(source, R.id.rv_festival_aug, "field 'rv_festival_aug'", RecyclerView.class);
    target.rv_festival_sep = Utils.findRequiredViewAsType(source, R.id.rv_festival_sep, "field 'rv_festival_sep'", RecyclerView.class);
    target.rv_festival_oct = Utils.findRequiredViewAsType(source, R.id.rv_festival_oct, "field 'rv_festival_oct'", RecyclerView.class);
    target.rv_festival_nov = Utils.findRequiredViewAsType(source, R.id.rv_festival_nov, "field 'rv_festival_nov'", RecyclerView.class);
    target.rv_festival_dec = Utils.findRequiredViewAsType(source, R.id.rv_festival_dec, "field 'rv_festival_dec'", RecyclerView.class);
    // Header views follow the same rule, and each must be an AppCompatTextView.
    target.tv_jan = Utils.findRequiredViewAsType(source, R.id.tv_jan, "field 'tv_jan'", AppCompatTextView.class);
    target.tv_feb = Utils.findRequiredViewAsType(source, R.id.tv_feb, "field 'tv_feb'", AppCompatTextView.class);
    target.tv_mar = Utils.findRequiredViewAsType(source, R.id.tv_mar, "field 'tv_mar'", AppCompatTextView.class);
    target.tv_apr = Utils.findRequiredViewAsType(source, R.id.tv_apr, "field 'tv_apr'", AppCompatTextView.class);
    target.tv_may = Utils.findRequiredViewAsType(source, R.id.tv_may, "field 'tv_may'", AppCompatTextView.class);
    target.tv_jun = Utils.findRequiredViewAsType(source, R.id.tv_jun, "field 'tv_jun'", AppCompatTextView.class);
    target.tv_july = Utils.findRequiredViewAsType(source, R.id.tv_july, "field 'tv_july'", AppCompatTextView.class);
    target.tv_aug = Utils.findRequiredViewAsType(source, R.id.tv_aug, "field 'tv_aug'", AppCompatTextView.class);
    target.tv_sep = Utils.findRequiredViewAsType(source, R.id.tv_sep, "field 'tv_sep'", AppCompatTextView.class);
    target.tv_oct = Utils.findRequiredViewAsType(source, R.id.tv_oct, "field 'tv_oct'", AppCompatTextView.class);
    target.tv_nov = Utils.findRequiredViewAsType(source, R.id.tv_nov, "field 'tv_nov'", AppCompatTextView.class);
    target.tv_dec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tv_dec'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AllFestivalFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // From here on the fragment's view fields are null. Code that reads them, such as
    // setFestivalAll, must not run after unbind.
    target.rv_festival_jan = null;
    target.rv_festival_feb = null;
    target.rv_festival_march = null;
    target.rv_festival_april = null;
    target.rv_festival_may = null;
    target.rv_festival_june = null;
    target.rv_festival_july = null;
    target.rv_festival_aug = null;
    target.rv_festival_sep = null;
    target.rv_festival_oct = null;
    target.rv_festival_nov = null;
    target.rv_festival_dec = null;
    target.tv_jan = null;
    target.tv_feb = null;
    target.tv_mar = null;
    target.tv_apr = null;
    target.tv_may = null;
    target.tv_jun = null;
    target.tv_july = null;
    target.tv_aug = null;
    target.tv_sep = null;
    target.tv_oct = null;
    target.tv_nov = null;
    target.tv_dec = null;
  }
}
