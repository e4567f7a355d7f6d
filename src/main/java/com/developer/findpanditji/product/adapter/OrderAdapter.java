/*
 * Lists a user's product orders in a RecyclerView, one row per ProductOrderHistoryModel.Data. The
 * list is supplied later through setOrderHistoryList, and until then the adapter reports zero
 * rows. When a row is bound, its holder shows the order id, a coloured status, the payment mode
 * and the amount. It also turns the UTC createdAt timestamp into local time, day-of-month and
 * month-year strings. Tapping a row passes its Data to the OnOrderedProductClickEvent callback
 * given at construction.
 */
package com.developer.findpanditji.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.product.model.ProductOrderHistoryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {
    Context context;
    OnOrderedProductClickEvent onOrderedProductClickEvent;
    /**
     * Null until setOrderHistoryList is called; getItemCount treats null as empty.
     */
    ArrayList<ProductOrderHistoryModel.Data> orderHistoryList;

    public OrderAdapter(Context context, OnOrderedProductClickEvent onOrderedProductClickEvent) {
        this.context = context;
        this.onOrderedProductClickEvent = onOrderedProductClickEvent;
    }

    public interface OnOrderedProductClickEvent {
        void OnProductDetail(ProductOrderHistoryModel.Data data);
    }


    /**
     * Keeps the caller's list reference and redraws every row, so later changes to that list
     * appear only after another notify.
     */
    public void setOrderHistoryList(ArrayList<ProductOrderHistoryModel.Data> orderHistoryList) {
        this.orderHistoryList = orderHistoryList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setDataToView(orderHistoryList.get(position), onOrderedProductClickEvent);
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list is set keeps onBindViewHolder from reading a null list.
        return orderHistoryList == null ? 0 : orderHistoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        AppCompatTextView tv_order_number;
        @BindView(R.id.tv_order_status)
        AppCompatTextView tv_order_status;
        @BindView(R.id.tv_payment_mode)
        AppCompatTextView tv_payment_mode;
        @BindView(R.id.tv_total_amt)
        AppCompatTextView tv_total_amt;
        @BindView(R.id.tv_time)
        AppCompatTextView tv_time;
        @BindView(R.id.tv_day_of_month)
        AppCompatTextView tv_day_of_month;
        @BindView(R.id.tv_month_year)
        AppCompatTextView tv_month_year;

        /**
         * Shared by all the formatters below and overwritten by each call, so it holds only the
         * most recently formatted string.
         */
        String stime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Status 2 shows a green "Success"; every other status value, including 0 or unknown
         * codes, shows a red "Cancelled".
         */
        public void setDataToView(ProductOrderHistoryModel.Data data, OnOrderedProductClickEvent onOrderedProductClickEvent) {
            tv_order_number.setText(String.valueOf(data.order_id));
            if (data.order_status == 2) {
                tv_order_status.setTextColor(context.getResources().getColor(R.color.color_green));
                tv_order_status.setText("Success");
            } else {
                tv_order_status.setTextColor(context.getResources().getColor(R.color.color_red));
                tv_order_status.setText("Cancelled");
            }
            tv_payment_mode.setText(String.valueOf(data.payment_mode));
            // Payment mode 1 is shown as "Prepaid"; any other value is shown as "COD".
            if (data.payment_mode == 1) {
                tv_payment_mode.setText("Prepaid");
            } else {
                tv_payment_mode.setText("COD");
            }
            tv_total_amt.setText(context.getString(R.string.rs) + data.amount);
            // All three date fields come from the same createdAt string. An input ending in
            // T18:45:00.000Z, shown in a UTC+05:30 default zone, gives "12:15 AM" and a day of
            // month one higher than the input's.
            tv_time.setText(getTime(data.createdAt));
            tv_day_of_month.setText(getDayOfMonth(data.createdAt));
            tv_month_year.setText(getMothYear(data.createdAt));

            // The listener is reset on every bind, so a recycled holder reports the Data it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener(view -> {
                onOrderedProductClickEvent.OnProductDetail(data);
            });
        }

        /**
         * Formats createdAt as local date and minutes, or returns "" when it cannot be parsed.
         */
        private String setLocalTime(String date) {
            Date tempDate = getGPSUTCDate(date);
            if (tempDate == null) return "";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getDefault());
            stime = format.format(tempDate.getTime());
            return stime;
        }

        private String getMothYear(String date) {
            Date tempDate = getGPSUTCDate(date);
            if (tempDate == null) return "";
            // Three y's still print the full year, giving something like "Mar" followed by four
            // digits.
            SimpleDateFormat format = new SimpleDateFormat("MMM yyy", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getDefault());
            stime = format.format(tempDate.getTime());
            return stime;
        }

        private String getTime(String date) {
            Date tempDate = getGPSUTCDate(date);
            if (tempDate == null) return "";
            // Twelve-hour clock with an English AM/PM marker, in the device's default zone.
            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getDefault());
            stime = format.format(tempDate.getTime());
            return stime;
        }

        private String getDayOfMonth(String date) {
            Date tempDate = getGPSUTCDate(date);
            if (tempDate == null) return "";
            SimpleDateFormat format = new SimpleDateFormat("dd", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getDefault());
            stime = format.format(tempDate.getTime());
            return stime;
        }

        /**
         * Expects ISO-style text with milliseconds and a literal Z, read as UTC. On a
         * ParseException it returns null, which each caller turns into an empty string.
         */
        private Date getGPSUTCDate(String date) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = null;
            try {
                d = format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return d;
        }
    }
}
