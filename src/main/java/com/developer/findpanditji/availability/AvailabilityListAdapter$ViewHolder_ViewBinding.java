/*
 * Binds the nine views of one availability row to the fields of
 * AvailabilityListAdapter.ViewHolder, and clears the same fields in unbind. The holder triggers
 * this by calling ButterKnife.bind with its item view in its constructor. Every lookup is required
 * and typed, so the item_availability layout inflated by the adapter must contain all nine ids
 * with matching view classes.
 */
package com.developer.findpanditji.availability;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.TextViewDrawable;

public class AvailabilityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value means this holder's views are no longer bound.
   */
  private AvailabilityListAdapter.ViewHolder target;

  @UiThread
  public AvailabilityListAdapter$ViewHolder_ViewBinding(AvailabilityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", AppCompatTextView.class);
    // The start date is looked up as a TextViewDrawable, while the end date is a plain
    // AppCompatTextView, so the layout must declare that class for tv_start_date or the typed
    // lookup fails.
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextViewDrawable.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", AppCompatTextView.class);
    target.tv_from_time = Utils.findRequiredViewAsType(source, R.id.tv_from_time, "field 'tv_from_time'", AppCompatTextView.class);
    target.tv_to_time = Utils.findRequiredViewAsType(source, R.id.tv_to_time, "field 'tv_to_time'", AppCompatTextView.class);
    target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", AppCompatTextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.li_reason = Utils.findRequiredViewAsType(source, R.id.li_reason, "field 'li_reason'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailabilityListAdapter.ViewHolder target = this.target;
    // Rejects a second unbind on the same holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_from_time = null;
    target.tv_to_time = null;
    target.txt_reason = null;
    target.ll_edit = null;
    target.ll_delete = null;
    target.li_reason = null;
  }
}
