/*
 * Binds a puja row's title text view and divider to the PujaViewHolder fields and nulls them in
 * unbind, which throws if repeated.
 */
package com.developer.findpanditji.selectpujatype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class PujaAdapter$PujaViewHolder_ViewBinding implements Unbinder {
  private PujaAdapter.PujaViewHolder target;

  @UiThread
  public PujaAdapter$PujaViewHolder_ViewBinding(PujaAdapter.PujaViewHolder target, View source) {
    this.target = target;

    // tv_title reads the id tv_dynamic_value. v_divider is fetched as a plain View, so its type is
    // not checked.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_value, "field 'tv_title'", AppCompatTextView.class);
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PujaAdapter.PujaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_divider = null;
  }
}
