/*
 * Points the fragment's quote grid and no-data container at their views in the fragment layout,
 * and clears both references on unbind.
 */
package com.developer.findpanditji.quotes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class QuotesListFragment_ViewBinding implements Unbinder {
  private QuotesListFragment target;

  @UiThread
  public QuotesListFragment_ViewBinding(QuotesListFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated layout or names a view of another type.
    target.rv_quotes = Utils.findRequiredViewAsType(source, R.id.rv_quotes, "field 'rv_quotes'", RecyclerView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_quotes = null;
    target.div_no_data = null;
  }
}
