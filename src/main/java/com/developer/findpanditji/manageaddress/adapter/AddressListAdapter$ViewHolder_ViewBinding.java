/*
 * Binds the row views of an address list item to the fields of AddressListAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by ID in the inflated row and assigns it
 * to the field, cast to that field's type. unbind nulls the same six fields and works only once
 * per instance.
 */
package com.developer.findpanditji.manageaddress.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the ID is missing from the row
    // layout or the view has a different type.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", AppCompatTextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", AppCompatTextView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", AppCompatTextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.rb_address = Utils.findRequiredViewAsType(source, R.id.rb_address, "field 'rb_address'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call is caught by the check
    // above.
    this.target = null;

    target.txt_name = null;
    target.txt_location = null;
    target.txt_area = null;
    target.ll_edit = null;
    target.ll_delete = null;
    target.rb_address = null;
  }
}
