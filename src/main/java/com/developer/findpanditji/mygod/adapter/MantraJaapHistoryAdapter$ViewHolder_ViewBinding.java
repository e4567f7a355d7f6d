/*
 * ButterKnife binding for a history row: the constructor finds the date, month, title, count,
 * completion, start time and end time views in the inflated row and assigns them to the holder's
 * fields, and unbind releases them.
 */
package com.developer.findpanditji.mygod.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.TextViewDrawable;

public class MantraJaapHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MantraJaapHistoryAdapter.ViewHolder target;

  @UiThread
  public MantraJaapHistoryAdapter$ViewHolder_ViewBinding(MantraJaapHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is by view ID with the expected class; a missing view, or one of another type,
    // makes the lookup fail with the quoted field name in its message.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", AppCompatTextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", AppCompatTextView.class);
    target.txt_body = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txt_body'", AppCompatTextView.class);
    target.txt_done_count = Utils.findRequiredViewAsType(source, R.id.txt_done_count, "field 'txt_done_count'", AppCompatTextView.class);
    target.tv_jaap_complete = Utils.findRequiredViewAsType(source, R.id.tv_jaap_complete, "field 'tv_jaap_complete'", AppCompatTextView.class);
    // The two time fields use the app's TextViewDrawable type, so the row layout must declare
    // those IDs with that class.
    target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextViewDrawable.class);
    target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", TextViewDrawable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MantraJaapHistoryAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call fails at once
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_month = null;
    target.txt_title = null;
    target.txt_body = null;
    target.txt_done_count = null;
    target.tv_jaap_complete = null;
    target.txt_start_time = null;
    target.txt_end_time = null;
  }
}
