/*
 * Fills a list row holder's six view fields from its item view by id and type, and sets them to
 * null on unbind. Each lookup is required, so a row layout that lacks one of these ids, or holds
 * it as another view type, fails when the holder is bound.
 */
package com.developer.findpanditji.livestreaming;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.TextViewDrawable;

public class LiveStreamingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveStreamingAdapter.ViewHolder target;

  public LiveStreamingAdapter$ViewHolder_ViewBinding(LiveStreamingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", AppCompatTextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", AppCompatTextView.class);
    target.txt_body = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txt_body'", AppCompatTextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", TextViewDrawable.class);
  }

  @Override
  public void unbind() {
    LiveStreamingAdapter.ViewHolder target = this.target;
    // Unbind works only once; after target is cleared, a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_month = null;
    target.txt_title = null;
    target.txt_body = null;
    target.txt_time = null;
    target.btn_start = null;
  }
}
