/*
 * Lists available coupons. Each row shows the code, description and expiry, plus an apply button
 * that passes the chosen coupon to the OnCouponClickEvent given at construction. The coupon list
 * arrives later through doRefresh, and the expiry is converted from a UTC timestamp to the
 * device's time zone for display.
 */
package com.developer.findpanditji.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.product.model.CouponDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {

    /**
     * Null until the first doRefresh. getItemCount treats null as an empty list, so no row is
     * bound before data arrives.
     */
    ArrayList<CouponDataModel.Data> couponDataList;
    Context context;
    OnCouponClickEvent couponClickEvent;

    public void doRefresh(ArrayList<CouponDataModel.Data> couponDataList) {
        this.couponDataList = couponDataList;
        notifyDataSetChanged();
    }

    public CouponAdapter(Context context, OnCouponClickEvent onCouponClick) {
        this.context = context;
        this.couponClickEvent = onCouponClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setDataToView(couponDataList.get(position), couponClickEvent);
    }

    @Override
    public int getItemCount() {
        return couponDataList == null ? 0 : couponDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_promo_code)
        AppCompatTextView tv_promo_code;

        @BindView(R.id.tv_coupon_description)
        AppCompatTextView tv_coupon_description;

        @BindView(R.id.tv_valid_upto)
        AppCompatTextView tv_valid_upto;

        @BindView(R.id.btn_apply)
        AppCompatButton btn_apply;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(CouponDataModel.Data data, OnCouponClickEvent couponClickEvent) {
            tv_promo_code.setText(data.promocode);
            tv_coupon_description.setText(data.promo_description);
            tv_valid_upto.setText("Expire on : "+getGPSUTCDate(data.valid_till));
            // Set on every bind, so a recycled row applies the coupon it currently shows.
            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponClickEvent.OnCouponClick(data);
                }
            });
        }

        // Converts a UTC ISO-8601 timestamp into a display date in the device time zone
        private String getGPSUTCDate(String strCurrentDate) {

            // Input must have milliseconds and a literal Z and is read as UTC. Output gives day,
            // short month name, year and 12-hour time with AM/PM in the device zone. The English
            // locale keeps month names and AM/PM the same whatever the device language.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            SimpleDateFormat format1 = new SimpleDateFormat("dd MMM,yyyy | hh:mm a", Locale.ENGLISH);

            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format1.setTimeZone(TimeZone.getDefault());

            Date date = null;
            try {
                date = format.parse(strCurrentDate);
            } catch (ParseException e) {
                e.printStackTrace();
                // Text that does not match the pattern is shown unchanged rather than breaking the
                // row.
                return strCurrentDate;
            }
            return format1.format(date.getTime());
        }

    }

    /**
     * Single callback fired by a row's apply button, carrying that row's coupon.
     */
    public interface OnCouponClickEvent {
        void OnCouponClick(CouponDataModel.Data data);
    }
}
