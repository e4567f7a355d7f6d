/*
 * Binds the fragment's rv_festival RecyclerView from the given root view and nulls it on unbind.
 * The lookup throws if the id is absent or the view has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.developer.findpanditji.festivalcalendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class FestivalFragment_ViewBinding implements Unbinder {
  private FestivalFragment target;

  public FestivalFragment_ViewBinding(FestivalFragment target, View source) {
    this.target = target;

    target.rv_festival = Utils.findRequiredViewAsType(source, R.id.rv_festival, "field 'rv_festival'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FestivalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_festival = null;
  }
}
