/*
 * ButterKnife binding for a mantra-selection row: the constructor finds the mantra name text view
 * in the row and stores it on the holder, and unbind nulls it.
 */
package com.developer.findpanditji.mygod.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class SelectMantraListAdapater$ViewHolder_ViewBinding implements Unbinder {
  private SelectMantraListAdapater.ViewHolder target;

  @UiThread
  public SelectMantraListAdapater$ViewHolder_ViewBinding(SelectMantraListAdapater.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_mantra_name = Utils.findRequiredViewAsType(source, R.id.tv_mantra_name, "field 'tv_mantra_name'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMantraListAdapater.ViewHolder target = this.target;
    // Unbind may run once; target is cleared first, so a second call throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mantra_name = null;
  }
}
