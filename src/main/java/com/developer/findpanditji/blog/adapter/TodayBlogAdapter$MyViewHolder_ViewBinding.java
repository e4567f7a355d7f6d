/*
 * Connects each view field of a TodayBlogAdapter row holder to the view with the matching id in
 * the row's layout, then clears those fields on unbind. The constructor looks up seven views by id
 * and expected class. Unbind drops the holder reference and nulls the same seven fields.
 */
package com.developer.findpanditji.blog.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class TodayBlogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TodayBlogAdapter.MyViewHolder target;

  public TodayBlogAdapter$MyViewHolder_ViewBinding(TodayBlogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an error. The quoted
    // field name only feeds that error message.
    target.img_blog = Utils.findRequiredViewAsType(source, R.id.img_blog, "field 'img_blog'", AppCompatImageView.class);
    target.txt_views = Utils.findRequiredViewAsType(source, R.id.txt_views, "field 'txt_views'", AppCompatTextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.textViewDesc, "field 'textViewDesc'", AppCompatTextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", AppCompatTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", AppCompatTextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TodayBlogAdapter.MyViewHolder target = this.target;
    // Because target is cleared before the fields, unbind works once; a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_blog = null;
    target.txt_views = null;
    target.textViewTitle = null;
    target.textViewDesc = null;
    target.textViewDate = null;
    target.textViewTime = null;
    target.imgLike = null;
  }
}
