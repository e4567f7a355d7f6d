/*
 * Shows live stream rows, each with a title, a description, the creation date split into day and
 * month-year, a 12-hour time and a start button. The activity supplies the list through doRefresh
 * and receives start taps through the registered OnRecyclerviewClickListener. Rows are inflated
 * from item_live_streaming and bound through the annotated ViewHolder.
 */
package com.developer.findpanditji.livestreaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.TextViewDrawable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiveStreamingAdapter extends RecyclerView.Adapter<LiveStreamingAdapter.ViewHolder> {

    Globals globals;
    private ArrayList<LiveStreamModel.Data> listNotification;
    final Context context;
    OnRecyclerviewClickListener listener;

    public LiveStreamingAdapter(Context context, Globals globals) {
        this.context = context;
        this.globals = globals;
    }

    public void doRefresh(ArrayList<LiveStreamModel.Data> listNotification) {
        // Keeps the caller's list itself rather than a copy, so changes the caller makes to it
        // appear here after the next notify.
        this.listNotification = listNotification;
        notifyDataSetChanged();
    }

    public void registerListener(OnRecyclerviewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LiveStreamingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_streaming, parent, false);
        return new LiveStreamingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LiveStreamingAdapter.ViewHolder holder, final int position) {
        holder.txt_title.setText(listNotification.get(position).title);
        holder.txt_body.setText(listNotification.get(position).description);

        // createdAt is formatted twice, once as a date and once as a time, and each string is
        // parsed back into a Date so that separate display patterns can be applied.
        String Date = DateTimeUtil.getFormattedDate2(listNotification.get(position).createdAt, "yyy-MM-dd");
        String Time = DateTimeUtil.getFormattedDate2(listNotification.get(position).createdAt, "HH:mm:ss");

        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyy-MM-dd");
        SimpleDateFormat inputTimeFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            Date date = inputDateFormat.parse(Date);
            Date time = inputTimeFormat.parse(Time);

            SimpleDateFormat parseDay = new SimpleDateFormat("dd");
            SimpleDateFormat parseMonth = new SimpleDateFormat("MMM yyyy");
            // For example, a time string of 14:05:00 is shown as 02:05 PM, with the AM/PM marker
            // following the default locale.
            SimpleDateFormat parseTime = new SimpleDateFormat("hh:mm a");

            String day = parseDay.format(date);
            String month = parseMonth.format(date);
            String times = parseTime.format(time);

            holder.tv_date.setText(day);
            holder.tv_month.setText(month);
            holder.txt_time.setText(times);

        } catch (ParseException e) {
            // On a parse failure, the day, month and time labels are not set in this bind.
            e.printStackTrace();
        }

        // The click uses the position captured at this bind; the listener is called without a null
        // check, so it must be registered before any tap.
        holder.btn_start.setOnClickListener(view -> {
            listener.onStartClick(position,listNotification.get(position));
        });

    }

    @Override
    public int getItemCount() {
        // Calls size on the list, so doRefresh must have supplied one before the RecyclerView asks
        // for a count.
        return listNotification.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;
        @BindView(R.id.tv_month)
        AppCompatTextView tv_month;
        @BindView(R.id.txt_title)
        AppCompatTextView txt_title;
        @BindView(R.id.txt_body)
        AppCompatTextView txt_body;
        @BindView(R.id.txt_time)
        AppCompatTextView txt_time;
        @BindView(R.id.btn_start)
        TextViewDrawable btn_start;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by LiveStreamingActivity, which opens the confirmation dialog for the tapped
     * row.
     */
    public interface OnRecyclerviewClickListener{
        void onStartClick(int position, LiveStreamModel.Data data);
    }

}
