/*
 * Shows festival entries in a RecyclerView, one item_festival_all row each, with day of month,
 * short month name, festival name, detail text and a localized weekday. doRefresh swaps in a whole
 * list and redraws every row. Until doRefresh is first called, the adapter reports zero items.
 * Each holder parses its entry's date string itself and then calls the adapter's setDay to pick
 * the weekday string resource.
 */
package com.developer.findpanditji.festivalcalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.FestivalModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class FestivalAllAdapter extends RecyclerView.Adapter<FestivalAllAdapter.MyViewHolder> {
    Context context;
    /**
     * Holds the caller's list reference as given, not a copy. It is null until the first
     * doRefresh.
     */
    ArrayList<FestivalModel.Data> festivalList;

    public FestivalAllAdapter(Context context) {
        this.context = context;
    }

    public void doRefresh(ArrayList<FestivalModel.Data> festivalList) {
        this.festivalList = festivalList;
        // There is no item diffing, so every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    @Override
    public FestivalAllAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_festival_all, parent, false);
        return new FestivalAllAdapter.MyViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(FestivalAllAdapter.MyViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so festivalList is non-null
        // whenever this runs.
        holder.setDataToView(festivalList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return festivalList != null ? festivalList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;
        @BindView(R.id.tv_month_short_name)
        AppCompatTextView tv_month_short_name;
        @BindView(R.id.tv_festival_name)
        AppCompatTextView tv_festival_name;
        @BindView(R.id.tv_festival_desc)
        AppCompatTextView tv_festival_desc;
        @BindView(R.id.tv_day)
        AppCompatTextView tv_day;
        /**
         * These fields live on the recycled holder. If a date fails to parse, the row shows
         * whatever values the holder last held: the previous entry's day and month, or null on
         * first use.
         */
        String finalDate;
        String finalmonth;
        String finalyear;

        public MyViewHolder(View view, FestivalAllAdapter adapter) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setDataToView(FestivalModel.Data data, int position) {
            // Parses text such as "2025-03-14" in the default time zone. That date then formats as
            // "14" for the day and, in an English locale, "Mar" for the month.
            SimpleDateFormat spf = new SimpleDateFormat("yyy-MM-dd");
            spf.setTimeZone(TimeZone.getDefault());
            Date date = null;
            try {
                // On a ParseException the trace is printed and date stays null, so the formatting
                // step below is skipped.
                date = spf.parse(data.date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat date_f = new SimpleDateFormat("dd");
            SimpleDateFormat Month_f = new SimpleDateFormat("MMM");
            SimpleDateFormat Year_f = new SimpleDateFormat("yyyy");
            if (date != null) {
                finalDate = date_f.format(date);
                finalmonth = Month_f.format(date);
                finalyear = Year_f.format(date);
            }
            tv_date.setText(finalDate);
            tv_month_short_name.setText(finalmonth);
            tv_festival_name.setText(data.festival_day);
            tv_festival_desc.setText(data.detail);
            // The weekday comes from the entry's week_day text, not from the parsed date.
            setDay(tv_day, data.week_day);
        }

    }

    /**
     * Maps an exact, case-sensitive English weekday name to its string resource. Any other value
     * leaves the view's current text unchanged, which on a recycled row may be an earlier entry's
     * day. A null day throws NullPointerException from the string switch.
     */
    public void setDay(AppCompatTextView tv_day, String day) {
        switch (day) {
            case "Sunday":
                tv_day.setText(R.string.Sunday);
                break;
            case "Monday":
                tv_day.setText(R.string.Monday);
                break;
            case "Tuesday":
                tv_day.setText(R.string.Tuesday);
                break;
            case "Wednesday":
                tv_day.setText(R.string.Wednesday);
                break;
            case "Thursday":
                tv_day.setText(R.string.Thursday);
                break;
            case "Friday":
                tv_day.setText(R.string.Friday);
                break;
            case "Saturday":
                tv_day.setText(R.string.Saturday);
                break;

        }
    }
}
