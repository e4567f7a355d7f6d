/*
 * Connects StoreDetails' annotated fields to the views inside a root view and routes clicks on the
 * call and telephone rows to StoreDetails.onClick. The constructor finds each view by id under the
 * given root, assigns it to the target's field, and attaches a debouncing click listener to the
 * two rows. It keeps those two row views in its own fields. unbind later uses them to detach the
 * listeners after it has nulled every view field on the target.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreDetails_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private StoreDetails target;

  /**
   * Keeps the div_call view so unbind can still detach its listener after the target's field is
   * nulled.
   */
  private View view7f0a01a6;

  /**
   * Keeps the div_telephone view for the same reason as view7f0a01a6.
   */
  private View view7f0a01db;

  public StoreDetails_ViewBinding(StoreDetails target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetails_ViewBinding(final StoreDetails target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when a view with the id is missing or has a different type, so the
    // layout must contain every bound id.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.img_shop_image = Utils.findRequiredViewAsType(source, R.id.img_shop_image, "field 'img_shop_image'", RoundedImageView.class);
    target.txt_store_name = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txt_store_name'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", AppCompatTextView.class);
    // The lookup and the cast are separate steps so the same View can be stored in the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.div_call, "field 'div_call' and method 'onClick'");
    target.div_call = Utils.castView(view, R.id.div_call, "field 'div_call'", LinearLayout.class);
    view7f0a01a6 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the target's switch can read its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_telephone, "field 'div_telephone' and method 'onClick'");
    target.div_telephone = Utils.castView(view, R.id.div_telephone, "field 'div_telephone'", LinearLayout.class);
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_telephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'txt_telephone'", AppCompatTextView.class);
    target.txt_year = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txt_year'", AppCompatTextView.class);
    target.txt_owner = Utils.findRequiredViewAsType(source, R.id.txt_owner, "field 'txt_owner'", AppCompatTextView.class);
    target.chk_puja_vidhi = Utils.findRequiredViewAsType(source, R.id.chk_puja_vidhi, "field 'chk_puja_vidhi'", AppCompatCheckBox.class);
    target.chk_maran_vidhi = Utils.findRequiredViewAsType(source, R.id.chk_maran_vidhi, "field 'chk_maran_vidhi'", AppCompatCheckBox.class);
    target.chk_wholesaler_store = Utils.findRequiredViewAsType(source, R.id.chk_wholesaler_store, "field 'chk_wholesaler_store'", AppCompatCheckBox.class);
    target.chk_retailer_store = Utils.findRequiredViewAsType(source, R.id.chk_retailer_store, "field 'chk_retailer_store'", AppCompatCheckBox.class);
    target.chk_available = Utils.findRequiredViewAsType(source, R.id.chk_available, "field 'chk_available'", AppCompatCheckBox.class);
    target.img_call = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'img_call'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    StoreDetails target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.img_shop_image = null;
    target.txt_store_name = null;
    target.txt_address = null;
    target.txt_mobile = null;
    target.div_call = null;
    target.div_telephone = null;
    target.txt_telephone = null;
    target.txt_year = null;
    target.txt_owner = null;
    target.chk_puja_vidhi = null;
    target.chk_maran_vidhi = null;
    target.chk_wholesaler_store = null;
    target.chk_retailer_store = null;
    target.chk_available = null;
    target.img_call = null;

    // Listeners are removed through the remembered views, because the target's own fields were
    // nulled above.
    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
  }
}
