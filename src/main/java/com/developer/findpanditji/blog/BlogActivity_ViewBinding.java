/*
 * Looks up each @BindView view of BlogActivity by its id under a source view and stores it in the
 * matching field. A missing view, or one of the wrong type, fails at once with an error naming the
 * field. unbind sets the same fields to null, so the activity no longer holds its views.
 */
package com.developer.findpanditji.blog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class BlogActivity_ViewBinding implements Unbinder {
  private BlogActivity target;

  public BlogActivity_ViewBinding(BlogActivity target) {
    // Uses the window's decor view, so the content view must already be set, as init does by
    // binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BlogActivity_ViewBinding(BlogActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rv_today_blog = Utils.findRequiredViewAsType(source, R.id.rv_today_blog, "field 'rv_today_blog'", RecyclerView.class);
    target.rv_yesterday_blog = Utils.findRequiredViewAsType(source, R.id.rv_yesterday_blog, "field 'rv_yesterday_blog'", RecyclerView.class);
    target.textViewToday = Utils.findRequiredViewAsType(source, R.id.textViewToday, "field 'textViewToday'", AppCompatTextView.class);
    target.textViewYesterday = Utils.findRequiredViewAsType(source, R.id.textViewYesterday, "field 'textViewYesterday'", AppCompatTextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayoutCompat.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    BlogActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.rv_today_blog = null;
    target.rv_yesterday_blog = null;
    target.textViewToday = null;
    target.textViewYesterday = null;
    target.ll_data = null;
    target.div_no_data = null;
  }
}
