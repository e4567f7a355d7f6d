/*
 * Feeds a RecyclerView with one row per festival, showing the day of the month and short month
 * name from the festival's date, plus its name, details and image. doRefresh swaps in the whole
 * list and redraws every row, and until it is called the count is zero. When a festival's image
 * URL is non-empty, taps on its row image go to the listener given at construction, with the
 * festival and its position.
 */
package com.developer.findpanditji.festivalcalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.FestivalModel;
import com.joooonho.SelectableRoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class FestivalMonthWiseAdapter extends RecyclerView.Adapter<FestivalMonthWiseAdapter.MyViewHolder> {

    ArrayList<FestivalModel.Data>FestivalList;
    FestivalMonthWiseAdapterListner listener;
    Context context;
    public FestivalMonthWiseAdapter(Context context,FestivalMonthWiseAdapterListner listener){
        this.context=context;
        this.listener=listener;
    }

    /**
     * Stores the passed list itself, not a copy. Passing null empties the view, because
     * getItemCount treats null as zero.
     */
    public void doRefresh(ArrayList<FestivalModel.Data> getData) {
        this.FestivalList = getData;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_festival_monthwise, viewGroup, false);
        return new MyViewHolder(view,this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.setDataToView(FestivalList.get(i),i);
    }

    @Override
    public int getItemCount() {
        return FestivalList!=null ? FestivalList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_month)
        LinearLayoutCompat ll_month;
        @BindView(R.id.tv_month_date)
        AppCompatTextView tv_month_date;
        @BindView(R.id.tv_month_sort_name)
        AppCompatTextView tv_month_sort_name;
        @BindView(R.id.tv_month_festival_name)
        AppCompatTextView tv_month_festival_name;
        @BindView(R.id.tv_month_festival_desc)
        AppCompatTextView tv_month_festival_desc;
        @BindView(R.id.iv_festival)
        SelectableRoundedImageView iv_festival;
        public MyViewHolder(View itemView,FestivalMonthWiseAdapter rv_festival_monthwiseAdapter) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Parses and formats in UTC so that the device time zone cannot shift the shown day. For
         * example, a date string with month 03 and day 08 shows 08 and Mar.
         */
        public void setDataToView(final FestivalModel.Data data,int pos) {
            SimpleDateFormat stringdateFormat = new SimpleDateFormat("yyy-MM-dd");
            stringdateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                date = stringdateFormat.parse(data.date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // dd gives a two-digit day and MMM the short month name in the device's default
            // locale.
            SimpleDateFormat date_format = new SimpleDateFormat("dd");
            SimpleDateFormat month_format= new SimpleDateFormat("MMM");
            date_format.setTimeZone(TimeZone.getTimeZone("UTC"));
            month_format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date_time = date_format.format(date);
            String Month=month_format.format(date);

            tv_month_date.setText(date_time);
            tv_month_sort_name.setText(Month);
            tv_month_festival_name.setText(data.festival_day);
            tv_month_festival_desc.setText(data.detail);
            // The placeholder shows while loading and again if the load fails.
            Glide.with(context).load(data.image).placeholder(R.drawable.place_holder).error(R.drawable.place_holder).into(iv_festival);
            // Holders are recycled, so every bind either sets or clears the listener. Without the
            // else branch, a row with no image would keep the click handler of the festival shown
            // there before.
            if(!data.image.isEmpty()) {
                iv_festival.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // pos is the position captured at bind time, not a fresh adapter position
                        // at the moment of the tap.
                        listener.onImageSelected(data,pos);
                    }
                });
            } else {
                iv_festival.setOnClickListener(null);
            }
        }
    }
    /**
     * Receives the festival whose row image was tapped, with its position at bind time.
     */
    public interface FestivalMonthWiseAdapterListner {
        void onImageSelected(FestivalModel.Data data,int pos);

    }
}
