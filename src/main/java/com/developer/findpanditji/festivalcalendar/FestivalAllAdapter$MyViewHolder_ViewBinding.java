/*
 * Copies the five text views of one festival row from the row view into the MyViewHolder fields by
 * resource id, and nulls them again on unbind. Unbind can run only once per binding: the second
 * call finds the target already cleared and throws IllegalStateException.
 */
package com.developer.findpanditji.festivalcalendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class FestivalAllAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FestivalAllAdapter.MyViewHolder target;

  public FestivalAllAdapter$MyViewHolder_ViewBinding(FestivalAllAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view that is not an AppCompatTextView makes
    // Utils throw, with the quoted field description in the message.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", AppCompatTextView.class);
    target.tv_month_short_name = Utils.findRequiredViewAsType(source, R.id.tv_month_short_name, "field 'tv_month_short_name'", AppCompatTextView.class);
    target.tv_festival_name = Utils.findRequiredViewAsType(source, R.id.tv_festival_name, "field 'tv_festival_name'", AppCompatTextView.class);
    target.tv_festival_desc = Utils.findRequiredViewAsType(source, R.id.tv_festival_desc, "field 'tv_festival_desc'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FestivalAllAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks this binding as spent, so a repeated unbind is
    // caught by the check above.
    this.target = null;

    target.tv_date = null;
    target.tv_day = null;
    target.tv_month_short_name = null;
    target.tv_festival_name = null;
    target.tv_festival_desc = null;
  }
}
