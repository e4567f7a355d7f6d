/*
 * Connects SelectPujaTypeActivity's view fields to the views in its layout, and later clears them.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id in the given root and casts it to the field's type.
 * Utils.findRequiredViewAsType names the field in its error when a view is missing or of another
 * type.
 */
package com.developer.findpanditji.selectpujatype;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class SelectPujaTypeActivity_ViewBinding implements Unbinder {
  private SelectPujaTypeActivity target;

  public SelectPujaTypeActivity_ViewBinding(SelectPujaTypeActivity target) {
    // The decor view is the window's root, so every view id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPujaTypeActivity_ViewBinding(SelectPujaTypeActivity target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", AppCompatEditText.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", AppCompatImageView.class);
    target.rv_puja_type_category = Utils.findRequiredViewAsType(source, R.id.rv_puja_type_category, "field 'rv_puja_type_category'", RecyclerView.class);
    target.rv_puja_type = Utils.findRequiredViewAsType(source, R.id.rv_puja_type, "field 'rv_puja_type'", RecyclerView.class);
    target.div_no_data = Utils.findRequiredViewAsType(source, R.id.div_no_data, "field 'div_no_data'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    SelectPujaTypeActivity target = this.target;
    // unbind can succeed only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the references to the views.
    target.mCenterTitleToolbar = null;
    target.edt_search = null;
    target.img_close = null;
    target.rv_puja_type_category = null;
    target.rv_puja_type = null;
    target.div_no_data = null;
  }
}
