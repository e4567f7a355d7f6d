/*
 * Looks up each of the holder's 19 view fields by resource id under the row's root view and stores
 * them on the holder when an instance is built. It casts each view to the field's declared type.
 * unbind later sets every one of those fields back to null and drops the holder reference. A
 * second unbind call throws.
 */
package com.developer.findpanditji.appointment.yajman.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyPoojaAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect that it
     * already ran.
     */
    private MyPoojaAdapter.MyViewHolder target;

    /**
     * source is the inflated row view; every lookup below searches its hierarchy, so all 19 ids
     * must exist in that layout.
     */
    public MyPoojaAdapter$MyViewHolder_ViewBinding(MyPoojaAdapter.MyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, and the quoted field description names the culprit in the error message.
        target.txt_pandit_name = Utils.findRequiredViewAsType(source, R.id.txt_pandit_name, "field 'txt_pandit_name'", AppCompatTextView.class);
        target.tv_pujatype = Utils.findRequiredViewAsType(source, R.id.tv_pujatype, "field 'tv_pujatype'", AppCompatTextView.class);
        target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", AppCompatTextView.class);
        target.txt_mobile_no = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txt_mobile_no'", AppCompatTextView.class);
        target.txt_puja = Utils.findRequiredViewAsType(source, R.id.txt_puja, "field 'txt_puja'", AppCompatTextView.class);
        target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", AppCompatTextView.class);
        target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", AppCompatTextView.class);
        target.tv_otp = Utils.findRequiredViewAsType(source, R.id.tv_otp, "field 'tv_otp'", AppCompatTextView.class);
        target.iv_pandit = Utils.findRequiredViewAsType(source, R.id.iv_pandit, "field 'iv_pandit'", RoundedImageView.class);
        target.li_btn = Utils.findRequiredViewAsType(source, R.id.li_btn, "field 'li_btn'", LinearLayoutCompat.class);
        target.li_otp = Utils.findRequiredViewAsType(source, R.id.li_otp, "field 'li_otp'", LinearLayoutCompat.class);
        target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", LinearLayoutCompat.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", LinearLayoutCompat.class);
        target.li_status_offline = Utils.findRequiredViewAsType(source, R.id.li_status_offline, "field 'li_status_offline'", LinearLayoutCompat.class);
        target.li_status = Utils.findRequiredViewAsType(source, R.id.li_status, "field 'li_status'", LinearLayoutCompat.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", AppCompatImageView.class);
        target.iv_status_offline = Utils.findRequiredViewAsType(source, R.id.iv_status_offline, "field 'iv_status_offline'", AppCompatImageView.class);
        target.txt_online_offline = Utils.findRequiredViewAsType(source, R.id.txt_online_offline, "field 'txt_online_offline'", AppCompatTextView.class);
        target.txt_online_offline_ = Utils.findRequiredViewAsType(source, R.id.txt_online_offline_, "field 'txt_online_offline_'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the holder's fields are reset.
        MyPoojaAdapter.MyViewHolder target = this.target;
        // Calling unbind twice fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's references to views of the detached row; the
        // list mirrors the constructor field for field.
        target.txt_pandit_name = null;
        target.tv_pujatype = null;
        target.txt_address = null;
        target.txt_mobile_no = null;
        target.txt_puja = null;
        target.txt_date = null;
        target.txt_time = null;
        target.tv_otp = null;
        target.iv_pandit = null;
        target.li_btn = null;
        target.li_otp = null;
        target.btn_start = null;
        target.btn_cancel = null;
        target.li_status_offline = null;
        target.li_status = null;
        target.iv_status = null;
        target.iv_status_offline = null;
        target.txt_online_offline = null;
        target.txt_online_offline_ = null;
    }
}
