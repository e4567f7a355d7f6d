/*
 * Wires a row's views into YajmanOrderHistoryAdapter.MyViewHolder and later releases them. The
 * constructor looks up each view by its id inside the inflated row and stores it in the matching
 * holder field, and MyViewHolder starts this through ButterKnife.bind. unbind nulls the same
 * fields again, and it can succeed only once per binding because it clears target before anything
 * else.
 */
package com.developer.findpanditji.appointment.yajman.adapter;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

public class YajmanOrderHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it is set to null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private YajmanOrderHistoryAdapter.MyViewHolder target;

  /**
   * source is the row view that the ids are searched in, so it must be the inflated item layout.
   */
  public YajmanOrderHistoryAdapter$MyViewHolder_ViewBinding(YajmanOrderHistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class, so the layout must contain all eighteen ids with these
    // exact types.
    target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
    target.tv_pujatype = Utils.findRequiredViewAsType(source, R.id.tv_pujatype, "field 'tv_pujatype'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_mobile_no = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txt_mobile_no'", AppCompatTextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
    target.txt_puja = Utils.findRequiredViewAsType(source, R.id.txt_puja, "field 'txt_puja'", AppCompatTextView.class);
    target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", AppCompatTextView.class);
    target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", AppCompatTextView.class);
    target.tv_reason_label = Utils.findRequiredViewAsType(source, R.id.tv_reason_label, "field 'tv_reason_label'", AppCompatTextView.class);
    target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", AppCompatTextView.class);
    target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", AppCompatImageView.class);
    target.li_end_time = Utils.findRequiredViewAsType(source, R.id.li_end_time, "field 'li_end_time'", LinearLayoutCompat.class);
    target.li_time = Utils.findRequiredViewAsType(source, R.id.li_time, "field 'li_time'", LinearLayoutCompat.class);
    target.li_reason = Utils.findRequiredViewAsType(source, R.id.li_reason, "field 'li_reason'", LinearLayoutCompat.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.textViewReview = Utils.findRequiredViewAsType(source, R.id.textViewReview, "field 'textViewReview'", AppCompatTextView.class);
    target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", TextViewDrawable.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the views can still be released through it
    // afterwards.
    YajmanOrderHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After every view field is nulled, the holder no longer keeps any of the row's views
    // reachable.
    target.txt_pandit_name = null;
    target.tv_pujatype = null;
    target.txt_address = null;
    target.txt_mobile_no = null;
    target.txt_date = null;
    target.txt_puja = null;
    target.txt_start_time = null;
    target.txt_end_time = null;
    target.tv_reason_label = null;
    target.txt_reason = null;
    target.iv_pandit = null;
    target.btn_cancel = null;
    target.li_end_time = null;
    target.li_time = null;
    target.li_reason = null;
    target.ratingBar = null;
    target.textViewReview = null;
    target.tv_review = null;
  }
}
