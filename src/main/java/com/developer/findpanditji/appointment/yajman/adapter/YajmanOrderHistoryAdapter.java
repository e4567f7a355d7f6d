/*
 * Shows a list of order-history entries as rows built from the item_order_complete layout. A
 * caller passes the list and a Globals instance to doRefresh, which stores both and redraws all
 * rows; doRefresh must run before the RecyclerView calls getItemCount, since that reads the list's
 * size. onBindViewHolder fills the pandit details from each entry's appointment data, then the
 * entry's status code picks the badge drawable on btn_cancel and whether the reason, time or
 * rating views are shown. Globals supplies the current user's id so that only ratings from other
 * users are displayed.
 */
package com.developer.findpanditji.appointment.yajman.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.OrderHistoryModel;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.TextViewDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class YajmanOrderHistoryAdapter extends RecyclerView.Adapter<YajmanOrderHistoryAdapter.MyViewHolder> {

    /**
     * Used for Glide loads, drawables and strings inside onBindViewHolder.
     */
    private final Context context;
    /**
     * Stored by reference from doRefresh; the adapter keeps no copy of its own.
     */
    ArrayList<OrderHistoryModel.Data> listOrderHistory;
    /**
     * Read only in the status 5 branch, to get the current user's id.
     */
    Globals globals;

    public YajmanOrderHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both the list and Globals, then redraws every row, because notifyDataSetChanged
     * carries no per-item change detail.
     */
    public void doRefresh(ArrayList<OrderHistoryModel.Data> listOrderHistory, Globals globals) {
        this.listOrderHistory = listOrderHistory;
        this.globals = globals;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still applies the root's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_complete, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // When appointment data is null, name, address, phone, puja, date and photo are cleared,
        // so a reused holder does not show the previous row's values.
        if (listOrderHistory.get(position).panditiji_appointment_data != null) {

            holder.txt_pandit_name.setText(Globals.wordCapitalize(listOrderHistory.get(position).panditiji_appointment_data.first_name + " " + listOrderHistory.get(position).panditiji_appointment_data.last_name));
            holder.txt_address.setText(listOrderHistory.get(position).panditiji_appointment_data.address);
            // An empty panditji_data list shows "-" instead of a mobile number.
            if (listOrderHistory.get(position).panditiji_appointment_data.panditji_data.size() > 0)
                holder.txt_mobile_no.setText(listOrderHistory.get(position).panditiji_appointment_data.panditji_data.get(0).mobile_no);
            else
                holder.txt_mobile_no.setText("-");

            // trim drops any spaces around the puja name.
            holder.txt_puja.setText(listOrderHistory.get(position).para_value_master.para_value_name.trim());
            holder.txt_date.setText(DateTimeUtil.getFormattedDate2(listOrderHistory.get(position).date_time, "dd/MM/yyyy"));

            // Both the placeholder and the error image are the pandit placeholder, so a missing or
            // failed profile_logo still shows that image.
            Glide.with(context)
                    .load(listOrderHistory.get(position).panditiji_appointment_data.profile_logo)
                    .placeholder(R.drawable.ic_pandit_place_holder)
                    .error(R.drawable.ic_pandit_place_holder)
                    .centerCrop()
                    .into(holder.iv_pandit);

        } else {
            holder.txt_pandit_name.setText("");
            holder.txt_address.setText("");
            holder.txt_mobile_no.setText("-");
            holder.txt_puja.setText("");
            holder.txt_date.setText("");
            // Clearing first cancels any load still running for this reused view, so it cannot
            // replace the placeholder set on the next line.
            Glide.with(context).clear(holder.iv_pandit);
            holder.iv_pandit.setImageResource(R.drawable.ic_pandit_place_holder);
        }
        // Each status branch sets the rating, reason and time views itself, because holders are
        // reused across rows with different statuses. The branches are separate ifs testing
        // distinct values, so at most one of them runs.
        if (listOrderHistory.get(position).status == 3) {
            holder.ratingBar.setVisibility(View.GONE);
            holder.textViewReview.setVisibility(View.GONE);
            holder.tv_review.setVisibility(View.GONE);
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_rejected));
            holder.li_reason.setVisibility(View.VISIBLE);
            holder.li_time.setVisibility(View.GONE);
            // Only the label text and the badge drawable differ from the status 6 branch; both
            // show the entry's reason.
            holder.tv_reason_label.setText(context.getString(R.string.reason_for_rejection));
            holder.txt_reason.setText(listOrderHistory.get(position).reason);

        }
        if (listOrderHistory.get(position).status == 7) {
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_not_started));

            holder.li_reason.setVisibility(View.GONE);
            holder.li_time.setVisibility(View.VISIBLE);
            // The start time uses the pattern "h:mm a", and lowercase am/pm are raised, e.g. "9:05
            // pm" becomes "9:05 PM". The end time shows "-" here.
            holder.txt_start_time.setText(DateTimeUtil.getFormattedDate2(listOrderHistory.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
            holder.txt_end_time.setText("-");
            holder.ratingBar.setVisibility(View.GONE);
            holder.textViewReview.setVisibility(View.GONE);
            holder.tv_review.setVisibility(View.GONE);
        }

        if (listOrderHistory.get(position).status == 5) {
            // A null or empty rating list skips the loop and hides all three rating views.
            if (listOrderHistory.get(position).puja_rating_appointment != null && !listOrderHistory.get(position).puja_rating_appointment.isEmpty()) {


                // Hidden first, so they stay hidden if every rating in the list was given by the
                // current user.
                holder.ratingBar.setVisibility(View.GONE);
                holder.tv_review.setVisibility(View.GONE);
                holder.textViewReview.setVisibility(View.GONE);
                // Show the rating given by the other party, not the current user's own rating
                for (int i = 0; i < listOrderHistory.get(position).puja_rating_appointment.size(); i++) {
                    // When several ratings come from other users, each one overwrites the
                    // previous, so the last of them in the list is what is shown.
                    if (globals.getUserDetails().getmUserId() != listOrderHistory.get(position).puja_rating_appointment.get(i).user_id) {

                        holder.ratingBar.setVisibility(View.VISIBLE);
                        // rating_star must hold a numeric string; "4.5", for example, becomes 4.5
                        // stars.
                        holder.ratingBar.setRating(Float.parseFloat(listOrderHistory.get(position).puja_rating_appointment.get(i).rating_star));

                        // An empty description hides both review views and leaves only the rating
                        // bar visible.
                        if (!listOrderHistory.get(position).puja_rating_appointment.get(i).rating_description.equals("")) {
                            holder.tv_review.setVisibility(View.VISIBLE);
                            holder.textViewReview.setVisibility(View.VISIBLE);
                            holder.textViewReview.setText(listOrderHistory.get(position).puja_rating_appointment.get(i).rating_description);
                        } else {
                            holder.tv_review.setVisibility(View.GONE);
                            holder.textViewReview.setVisibility(View.GONE);
                        }

                    }
                }
            } else {
                holder.ratingBar.setVisibility(View.GONE);
                holder.tv_review.setVisibility(View.GONE);
                holder.textViewReview.setVisibility(View.GONE);
            }
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_finished));

            holder.li_reason.setVisibility(View.GONE);
            holder.li_time.setVisibility(View.VISIBLE);
            // Both times go through the same formatting, e.g. "10:00 am" and "11:30 am" show as
            // "10:00 AM" and "11:30 AM".
            holder.txt_start_time.setText(DateTimeUtil.getFormattedDate2(listOrderHistory.get(position).start_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));
            holder.txt_end_time.setText(DateTimeUtil.getFormattedDate2(listOrderHistory.get(position).end_time, "h:mm a").replace("am", "AM").replace("pm", "PM"));

        }
        if (listOrderHistory.get(position).status == 6) {
            holder.ratingBar.setVisibility(View.GONE);
            holder.tv_review.setVisibility(View.GONE);
            holder.textViewReview.setVisibility(View.GONE);
            holder.btn_cancel.setBackground(context.getResources().getDrawable(R.drawable.btn_canceled));
            holder.li_reason.setVisibility(View.VISIBLE);
            holder.li_time.setVisibility(View.GONE);
            holder.tv_reason_label.setText(context.getString(R.string.reason_for_cancellation));
            holder.txt_reason.setText(listOrderHistory.get(position).reason);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list stored by doRefresh.
        return listOrderHistory.size();
    }

    /**
     * Holds one row's views, and each annotated field is filled by its id when ButterKnife binds
     * the row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txt_pandit_name)
        AppCompatTextView txt_pandit_name;
        @BindView(R.id.tv_pujatype)
        AppCompatTextView tv_pujatype;
        @BindView(R.id.txt_address)
        AppCompatTextView txt_address;
        @BindView(R.id.txt_mobile_no)
        AppCompatTextView txt_mobile_no;
        @BindView(R.id.txt_date)
        AppCompatTextView txt_date;
        @BindView(R.id.txt_puja)
        AppCompatTextView txt_puja;
        @BindView(R.id.txt_start_time)
        AppCompatTextView txt_start_time;
        @BindView(R.id.txt_end_time)
        AppCompatTextView txt_end_time;
        @BindView(R.id.tv_reason_label)
        AppCompatTextView tv_reason_label;
        @BindView(R.id.txt_reason)
        AppCompatTextView txt_reason;
        @BindView(R.id.iv_pandit)
        RoundedImageView iv_pandit;
        @BindView(R.id.btn_cancel)
        AppCompatImageView btn_cancel;
        @BindView(R.id.li_end_time)
        LinearLayoutCompat li_end_time;
        @BindView(R.id.li_time)
        LinearLayoutCompat li_time;
        @BindView(R.id.li_reason)
        LinearLayoutCompat li_reason;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.textViewReview)
        AppCompatTextView textViewReview;
        @BindView(R.id.tv_review)
        TextViewDrawable tv_review;

        public MyViewHolder(View rowView) {
            super(rowView);
            // Binding runs in the constructor, so every field is set before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, rowView);
        }
    }
}
