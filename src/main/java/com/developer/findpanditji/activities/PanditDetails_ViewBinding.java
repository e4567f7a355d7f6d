/*
 * Wires the PanditDetails screen's views into the activity's fields and sends clicks on three
 * views to its onClick method. The constructor looks up each view by resource id under a source
 * view (by default the window's decor view), checks it against the declared widget class, and
 * stores it on the target. The three clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners. unbind is valid once after a completed bind: it nulls
 * the activity's fields and removes the listeners, and a second call throws.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PanditDetails_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PanditDetails target;

  /**
   * Kept so unbind can remove the click listener. div_request_a_call is also stored on the target,
   * while btn_request_an_appointment and btn_chat are held only here.
   */
  private View div_request_a_call;

  private View btn_request_an_appointment;

  private View btn_chat;

  @UiThread
  public PanditDetails_ViewBinding(PanditDetails target) {
    // Uses the activity's window decor view as the search root, so setContentView must already
    // have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanditDetails_ViewBinding(final PanditDetails target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent
    // under source or the view is not of the given class. A layout change that drops or retypes a
    // view therefore fails at bind time instead of leaving a null field.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", AppCompatTextView.class);
    // div_request_a_call is both a field and a click target. It is found once as a plain View,
    // cast for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.div_request_a_call, "field 'div_request_a_call' and method 'onClick'");
    target.div_request_a_call = Utils.castView(view, R.id.div_request_a_call, "field 'div_request_a_call'", LinearLayoutCompat.class);
    div_request_a_call = view;
    // DebouncingOnClickListener passes a click on to doClick but drops clicks that follow too
    // closely, so rapid taps do not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share target.onClick, which must tell them apart by the view it
        // receives.
        target.onClick(p0);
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
    target.iv_verified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'iv_verified'", AppCompatImageView.class);
    target.img_pandit = Utils.findRequiredViewAsType(source, R.id.img_pandit, "field 'img_pandit'", CircleImageView.class);
    target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
    // The button is bound only for its click listener. The activity has no field for it, so this
    // object holds the only reference.
    view = Utils.findRequiredView(source, R.id.btn_request_an_appointment, "method 'onClick'");
    btn_request_an_appointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    btn_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PanditDetails target = this.target;
    // target is cleared right after this check, so any later call trips the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means code that runs on the activity after unbind sees
    // null rather than a detached view.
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
    target.iv_verified = null;
    target.img_pandit = null;
    target.iv_pandit = null;

    // Removing the listeners stops further clicks from reaching target.onClick. These local fields
    // are non-null only if the constructor ran to completion.
    div_request_a_call.setOnClickListener(null);
    div_request_a_call = null;
    btn_request_an_appointment.setOnClickListener(null);
    btn_request_an_appointment = null;
    btn_chat.setOnClickListener(null);
    btn_chat = null;
  }
}
