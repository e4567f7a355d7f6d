/*
 * Connects each view field of a YesterdayBlogAdapter row holder to the view with the matching id
 * in the row's layout, and clears those fields again on unbind. The constructor looks up eight
 * views, the Today row's set plus like and share counters. Unbind drops the holder reference and
 * nulls the same eight fields.
 */
package com.developer.findpanditji.blog.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class YesterdayBlogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private YesterdayBlogAdapter.MyViewHolder target;

  public YesterdayBlogAdapter$MyViewHolder_ViewBinding(YesterdayBlogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The image is looked up as a RoundedImageView, so the view with this id in the inflated row
    // must be of that class or the lookup fails. As with every lookup here, the quoted name only
    // appears in that error.
    target.img_blog = Utils.findRequiredViewAsType(source, R.id.img_blog, "field 'img_blog'", RoundedImageView.class);
    target.txt_views = Utils.findRequiredViewAsType(source, R.id.txt_views, "field 'txt_views'", AppCompatTextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.textViewDesc, "field 'textViewDesc'", AppCompatTextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", AppCompatTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", AppCompatTextView.class);
    target.txt_like = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txt_like'", AppCompatTextView.class);
    target.txt_share = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txt_share'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    YesterdayBlogAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_blog = null;
    target.txt_views = null;
    target.textViewTitle = null;
    target.textViewDesc = null;
    target.textViewDate = null;
    target.textViewTime = null;
    target.txt_like = null;
    target.txt_share = null;
  }
}
