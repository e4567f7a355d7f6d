/*
 * Binds BlogDetailActivity's view fields for ButterKnife. The constructor looks up each required
 * view by id inside the source view and casts it to the field's type, failing if one is missing.
 * unbind then clears every field and allows only one call.
 */
package com.developer.findpanditji.blog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

public class BlogDetailActivity_ViewBinding implements Unbinder {
  private BlogDetailActivity target;

  public BlogDetailActivity_ViewBinding(BlogDetailActivity target) {
    // Binds against the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public BlogDetailActivity_ViewBinding(BlogDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the message string
    // names the field involved.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.img_blog = Utils.findRequiredViewAsType(source, R.id.img_blog, "field 'img_blog'", RoundedImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", AppCompatImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", AppCompatImageView.class);
    target.txt_views = Utils.findRequiredViewAsType(source, R.id.txt_views, "field 'txt_views'", AppCompatTextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", AppCompatTextView.class);
    target.textViewDesc = Utils.findRequiredViewAsType(source, R.id.textViewDesc, "field 'textViewDesc'", AppCompatTextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", AppCompatTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", AppCompatTextView.class);
    target.imgLikeCount = Utils.findRequiredViewAsType(source, R.id.imgLikeCount, "field 'imgLikeCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BlogDetailActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mCenterTitleToolbar = null;
    target.img_blog = null;
    target.imgLike = null;
    target.imgShare = null;
    target.txt_views = null;
    target.textViewTitle = null;
    target.textViewDesc = null;
    target.textViewDate = null;
    target.textViewTime = null;
    target.imgLikeCount = null;
  }
}
