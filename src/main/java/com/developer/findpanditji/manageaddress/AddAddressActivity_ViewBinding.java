/*
 * Wires AddAddressActivity's annotated fields to views in its layout and sends taps on the OK
 * button to the activity's onClick; unbind undoes all of it. The one-argument constructor searches
 * the window's decor view, so it only works after setContentView, which is why onCreate calls
 * ButterKnife.bind after it. Each findRequired lookup throws if the id is absent from the layout
 * or has a different view type, so layout and field declarations must stay in step.
 */
package com.developer.findpanditji.manageaddress;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Holds the OK button so unbind can remove the click listener it attached.
   */
  private View view7f0a00d8;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
    target.et_building_no = Utils.findRequiredViewAsType(source, R.id.et_building_no, "field 'et_building_no'", AppCompatEditText.class);
    target.et_landmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'et_landmark'", AppCompatEditText.class);
    target.et_area = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'et_area'", AppCompatEditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", AppCompatEditText.class);
    target.et_pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'et_pincode'", AppCompatEditText.class);
    target.chk_save_address = Utils.findRequiredViewAsType(source, R.id.chk_save_address, "field 'chk_save_address'", AppCompatCheckBox.class);
    // The description text names both the field and the onClick method, so a missing btn_ok is
    // reported against both bindings.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", AppCompatButton.class);
    view7f0a00d8 = view;
    // The debouncing listener ignores clicks arriving too soon after the previous one, which
    // limits duplicate save requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.et_name = null;
    target.et_building_no = null;
    target.et_landmark = null;
    target.et_area = null;
    target.et_city = null;
    target.et_pincode = null;
    target.chk_save_address = null;
    target.btn_ok = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // button.
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
  }
}
