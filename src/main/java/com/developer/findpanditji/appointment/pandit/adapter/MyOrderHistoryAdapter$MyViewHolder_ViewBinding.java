/*
 * Fills the view fields of a MyOrderHistoryAdapter.MyViewHolder from one inflated row and later
 * clears them again. The constructor looks up each resource id under the given root view and casts
 * it to the field's declared type, and unbind nulls the same eighteen fields. The two lists must
 * stay in step: a field added to one but not the other is either never set or never released.
 */
package com.developer.findpanditji.appointment.pandit.adapter;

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

public class MyOrderHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MyOrderHistoryAdapter.MyViewHolder target;

  /**
   * Every lookup runs at once. A row layout that lacks any of these ids, or holds one as a
   * different view class, fails here with an exception whose message uses the quoted field
   * description.
   */
  public MyOrderHistoryAdapter$MyViewHolder_ViewBinding(MyOrderHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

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
    // tv_review is bound as the app's TextViewDrawable, so the view with this id in the row layout
    // must be that class or a subclass of it.
    target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", TextViewDrawable.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before any view field is nulled, so
    // a repeated unbind throws IllegalStateException instead of nulling twice.
    MyOrderHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the holder from keeping the row's views reachable after
    // unbind.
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
