/*
 * Connects EventCalendarActivity's annotated view fields to views in its layout and later clears
 * them. The one-argument constructor searches the activity window's decor view; the two-argument
 * one looks up each ID under the given root and casts it to the field's type. unbind nulls every
 * bound field and can run only once.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

public class EventCalendarActivity_ViewBinding implements Unbinder {
  private EventCalendarActivity target;

  public EventCalendarActivity_ViewBinding(EventCalendarActivity target) {
    // The window's decor view holds the whole layout, so every bound ID is searched from there.
    this(target, target.getWindow().getDecorView());
  }

  public EventCalendarActivity_ViewBinding(EventCalendarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found or the view has another type; the text names the
    // field in that error.
    target.compactcalendar_view = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactcalendar_view'", CompactCalendarView.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", AppCompatTextView.class);
    target.textViewDateRange = Utils.findRequiredViewAsType(source, R.id.tv_DateRange, "field 'textViewDateRange'", AppCompatTextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", AppCompatTextView.class);
    target.li_date = Utils.findRequiredViewAsType(source, R.id.li_date, "field 'li_date'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    EventCalendarActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compactcalendar_view = null;
    target.mCenterTitleToolbar = null;
    target.tv_title = null;
    target.div_no_data = null;
    target.textViewMessage = null;
    target.textViewDateRange = null;
    target.tv_msg = null;
    target.li_date = null;
  }
}
