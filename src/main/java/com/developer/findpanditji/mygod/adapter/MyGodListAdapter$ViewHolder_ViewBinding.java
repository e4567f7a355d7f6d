/*
 * ButterKnife binding for a god-list row: the constructor stores the image view found under
 * iv_type as iv_god and the text view under txt_puja_type as txt_god_name, and unbind clears both.
 */
package com.developer.findpanditji.mygod.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class MyGodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGodListAdapter.ViewHolder target;

  @UiThread
  public MyGodListAdapter$ViewHolder_ViewBinding(MyGodListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_god = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_god'", AppCompatImageView.class);
    target.txt_god_name = Utils.findRequiredViewAsType(source, R.id.txt_puja_type, "field 'txt_god_name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyGodListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call before the holder's
    // fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_god = null;
    target.txt_god_name = null;
  }
}
