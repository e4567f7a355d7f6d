/*
 * Connects the views of a FavouritePanditDetails screen to its fields and sends three click
 * targets to its onClick method. unbind then undoes all of it. The one-argument constructor
 * searches from the window's decor view. The two-argument one finds each required id under source,
 * casts it to the field's type and stores it in target. Three views that carry listeners are also
 * kept in this object, so unbind can detach those listeners after it nulls every view field.
 * unbind may run only once per binding.
 */
package com.developer.findpanditji.favouritepandit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavouritePanditDetails_ViewBinding implements Unbinder {
  /**
   * Holds the screen until unbind. Null afterwards means the bindings are cleared, which is what
   * the guard in unbind checks.
   */
  private FavouritePanditDetails target;

  /**
   * The div_request_a_call view, kept here only so unbind can remove its click listener.
   */
  private View view933;

  /**
   * The btn_request_an_appointment view. No target field holds it, so this is the only reference
   * unbind can use to remove its listener.
   */
  private View view1509;

  /**
   * The btn_chat view, kept for the same reason as view1509.
   */
  private View view1133;

  @UiThread
  public FavouritePanditDetails_ViewBinding(FavouritePanditDetails target) {
    // The decor view covers the whole activity layout, so the content view must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouritePanditDetails_ViewBinding(final FavouritePanditDetails target, View source) {
    this.target = target;

    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", AppCompatTextView.class);
    // This view is both a field and a click target. It is found once as a plain View and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.div_request_a_call, "field 'div_request_a_call' and method 'onClick'");
    target.div_request_a_call = Utils.castView(view, R.id.div_request_a_call, "field 'div_request_a_call'", LinearLayoutCompat.class);
    view933 = view;
    // DebouncingOnClickListener hands the click to doClick and suppresses rapid repeat clicks.
    // Every click target here goes to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_experience = Utils.findRequiredViewAsType(source, R.id.txt_experience, "field 'txt_experience'", AppCompatTextView.class);
    target.txt_education = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'txt_education'", AppCompatTextView.class);
    target.txt_pathshala = Utils.findRequiredViewAsType(source, R.id.txt_pathshala, "field 'txt_pathshala'", AppCompatTextView.class);
    target.chk_rigveda = Utils.findRequiredViewAsType(source, R.id.chk_rigveda, "field 'chk_rigveda'", AppCompatCheckBox.class);
    target.chk_yajurveda = Utils.findRequiredViewAsType(source, R.id.chk_yajurveda, "field 'chk_yajurveda'", AppCompatCheckBox.class);
    target.chk_samveda = Utils.findRequiredViewAsType(source, R.id.chk_samveda, "field 'chk_samveda'", AppCompatCheckBox.class);
    target.chk_atharvaveda = Utils.findRequiredViewAsType(source, R.id.chk_atharvaveda, "field 'chk_atharvaveda'", AppCompatCheckBox.class);
    target.chk_pujavidhi = Utils.findRequiredViewAsType(source, R.id.chk_pujavidhi, "field 'chk_pujavidhi'", AppCompatCheckBox.class);
    target.chk_uttarkriya = Utils.findRequiredViewAsType(source, R.id.chk_uttarkriya, "field 'chk_uttarkriya'", AppCompatCheckBox.class);
    target.chk_Kathakar = Utils.findRequiredViewAsType(source, R.id.chk_Kathakar, "field 'chk_Kathakar'", AppCompatCheckBox.class);
    target.chk_jyotish = Utils.findRequiredViewAsType(source, R.id.chk_jyotish, "field 'chk_jyotish'", AppCompatCheckBox.class);
    target.chk_out_of_city = Utils.findRequiredViewAsType(source, R.id.chk_out_of_city, "field 'chk_out_of_city'", AppCompatCheckBox.class);
    target.chk_out_of_state = Utils.findRequiredViewAsType(source, R.id.chk_out_of_state, "field 'chk_out_of_state'", AppCompatCheckBox.class);
    target.chk_out_of_country = Utils.findRequiredViewAsType(source, R.id.chk_out_of_country, "field 'chk_out_of_country'", AppCompatCheckBox.class);
    target.img_pandit = Utils.findRequiredViewAsType(source, R.id.img_pandit, "field 'img_pandit'", CircleImageView.class);
    target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
    // These two buttons get no field in target, only a listener. Because all three targets call
    // the same method, onClick must tell them apart by the id of v.
    view = Utils.findRequiredView(source, R.id.btn_request_an_appointment, "method 'onClick'");
    view1509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    view1133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritePanditDetails target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.txt_pandit_name = null;
    target.txt_address = null;
    target.txt_mobile = null;
    target.div_request_a_call = null;
    target.txt_experience = null;
    target.txt_education = null;
    target.txt_pathshala = null;
    target.chk_rigveda = null;
    target.chk_yajurveda = null;
    target.chk_samveda = null;
    target.chk_atharvaveda = null;
    target.chk_pujavidhi = null;
    target.chk_uttarkriya = null;
    target.chk_Kathakar = null;
    target.chk_jyotish = null;
    target.chk_out_of_city = null;
    target.chk_out_of_state = null;
    target.chk_out_of_country = null;
    target.img_pandit = null;
    target.iv_pandit = null;

    // The anonymous listeners refer to target. Removing them stops the views from keeping the
    // screen reachable after the fields are cleared.
    view933.setOnClickListener(null);
    view933 = null;
    view1509.setOnClickListener(null);
    view1509 = null;
    view1133.setOnClickListener(null);
    view1133 = null;
  }
}
