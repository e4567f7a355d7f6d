/*
 * Shows one row per history entry from the list passed to doRefresh. Binding fills the title and
 * the done and target counts. When the two counts match, the row is marked complete and made
 * unclickable; otherwise clicks go to the listener. The creation timestamp gives a day, a
 * month-and-year label and a 12-hour start time, and the update timestamp, when present, gives a
 * 12-hour end time. Both pass through DateTimeUtil.getFormattedDate2 before SimpleDateFormat
 * reformats them.
 */
package com.developer.findpanditji.mygod.adapter;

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
import com.developer.findpanditji.livestreaming.rtc.EngineConfig;
import com.developer.findpanditji.mygod.models.MantraJaapHistoryModel;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.TextViewDrawable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MantraJaapHistoryAdapter extends RecyclerView.Adapter<MantraJaapHistoryAdapter.ViewHolder> {


    EngineConfig config;
    final Context context;
    private ArrayList<MantraJaapHistoryModel.Data> mantraJaapHistory = new ArrayList<>();
    OnInteractListener listener;

    /**
     * Keeps the caller's list itself and redraws every row; the list must be non-null, since
     * getItemCount calls size on it.
     */
    public void doRefresh(ArrayList<MantraJaapHistoryModel.Data> mantraJaapHistory) {
        this.mantraJaapHistory = mantraJaapHistory;
        notifyDataSetChanged();
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public MantraJaapHistoryAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mantra_jaap, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MantraJaapHistoryAdapter.ViewHolder holder, int position) {

        MantraJaapHistoryModel.Data data = mantraJaapHistory.get(position);

        if (data.mahasangrah_details==null){
            holder.txt_title.setText("-");
        } else {
            holder.txt_title.setText(data.mahasangrah_details.description);
        }

        // With 54 done out of 108, the done-count view shows "54" and this one shows "/108".
        holder.txt_body.setText("/" + data.actual_jap_count);
        holder.txt_done_count.setText(String.valueOf(data.completed_jap_count));

        // Completed rows show the label and are set non-clickable. The others hide it and report
        // clicks with the bound position and entry, so a listener must be set first.
        if (data.actual_jap_count == data.completed_jap_count) {
            holder.tv_jaap_complete.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(false);

        } else {
            holder.tv_jaap_complete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> {
                listener.onOnRecycleViewItemClick(position, data);
            });
        }

        setTimeToTV(holder, holder.txt_start_time, data.createdAt);

        // The end time is written when updated_on is present and cleared otherwise.
        if (data.updated_on != null) {
            setUpdatetedTimeToTV(holder, holder.txt_end_time,data.updated_on);
        } else {
            holder.txt_end_time.setText("");
        }

    }

    /**
     * Passes the update timestamp through DateTimeUtil.getFormattedDate2 with an "HH:mm:ss"
     * pattern, parses that text back and writes it in 12-hour form, so "14:05:00" becomes "02:05
     * PM" in an English locale. On a ParseException the stack trace is printed and the view keeps
     * its old text.
     */
    private void setUpdatetedTimeToTV(ViewHolder holder, TextViewDrawable tvTimeStartEnd, String data) {

        String time = DateTimeUtil.getFormattedDate2(data, "HH:mm:ss");

        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date_Time = null;
        try {
            date_Time = simpleDateFormat.parse(time);

            tvTimeStartEnd.setText(new SimpleDateFormat("hh:mm a").format(date_Time));

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats the creation timestamp twice through DateTimeUtil.getFormattedDate2, once with the
     * date pattern and once with "HH:mm:ss", and parses each result with the same pattern. The
     * date yields the two-digit day for tv_date and the short month with year for tv_month; the
     * time yields a 12-hour time with AM/PM for the given view.
     */
    private void setTimeToTV(ViewHolder holder, TextViewDrawable snb, String data) {
        String date = DateTimeUtil.getFormattedDate2(data, "yyy-MM-dd");
        String time = DateTimeUtil.getFormattedDate2(data, "HH:mm:ss");

        SimpleDateFormat simpleDateFormat, simpleTimeFormat;
        simpleDateFormat = new SimpleDateFormat("yyy-MM-dd");
        simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");
        Date date_day = null;
        Date date_Time = null;
        try {
            date_day = simpleDateFormat.parse(date);
            date_Time = simpleTimeFormat.parse(time);
            String date_ = new SimpleDateFormat("dd").format(date_day);
            String month_ = new SimpleDateFormat("MMM yyyy").format(date_day);
            String time_ = new SimpleDateFormat("hh:mm a").format(date_Time);

            // The views are set only after both parses succeed; a ParseException prints the stack
            // trace and leaves all three unchanged.
            holder.tv_date.setText(date_);
            holder.tv_month.setText(month_);
            snb.setText(time_);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mantraJaapHistory.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_end_time)
        TextViewDrawable txt_end_time;
        @BindView(R.id.txt_start_time)
        TextViewDrawable txt_start_time;
        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;
        @BindView(R.id.txt_done_count)
        AppCompatTextView txt_done_count;
        @BindView(R.id.txt_body)
        AppCompatTextView txt_body;
        @BindView(R.id.tv_month)
        AppCompatTextView tv_month;
        @BindView(R.id.txt_title)
        AppCompatTextView txt_title;
        @BindView(R.id.tv_jaap_complete)
        AppCompatTextView tv_jaap_complete;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnInteractListener {

        void onOnRecycleViewItemClick(int pos, MantraJaapHistoryModel.Data data);
    }
}
