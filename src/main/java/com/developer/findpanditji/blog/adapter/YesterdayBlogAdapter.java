/*
 * Fills a RecyclerView with blog entries, one item_yesterday_blog row each. Each row shows read,
 * share and like counts, a filled or unfilled favourite icon beside the like count, the creation
 * date and time reformatted for display, the HTML description, the title and a rounded image.
 * Binds and getItemCount read the list currently held, which refreshList swaps before a full
 * redraw. Taps on the row and on the like counter go to the one listener set by registerListener,
 * with the bind-time position. The handlers call the listener directly, so it has to be set before
 * the first tap.
 */
package com.developer.findpanditji.blog.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.blog.BlogModel;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YesterdayBlogAdapter extends RecyclerView.Adapter<YesterdayBlogAdapter.MyViewHolder> {

    /**
     * Held by reference; the adapter never copies it, so outside edits appear at the next bind.
     */
    public ArrayList<BlogModel.Data> listBlog;
    public Context context;
    /**
     * Null until registerListener runs.
     */
    OnRecyclerviewClickListener listener;

    public YesterdayBlogAdapter(ArrayList<BlogModel.Data> listBlog, Context context) {
        this.listBlog = listBlog;
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row; no per-item change events are sent.
     */
    public void refreshList(ArrayList<BlogModel.Data> list) {
        this.listBlog = list;
        notifyDataSetChanged();
    }

    public void registerListener(OnRecyclerviewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false, leaving the RecyclerView to add it.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yesterday_blog, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each of the three counts is shown as given and falls back to "0" when null, so a
        // recycled row never keeps another entry's number.
        if (listBlog.get(position).read_count != null) {
            holder.txt_views.setText(listBlog.get(position).read_count);
        } else {
            holder.txt_views.setText("0");
        }
        if (listBlog.get(position).share_count != null) {
            holder.txt_share.setText(listBlog.get(position).share_count);
        } else {
            holder.txt_share.setText("0");
        }
        if (listBlog.get(position).bloglikes != null) {
            holder.txt_like.setText(listBlog.get(position).bloglikes);
        } else {
            holder.txt_like.setText("0");
        }

        // The like counter text view, not a separate icon view, carries the like tap. It is
        // attached before the date parsing, so a parse failure does not stop it being set.
        holder.txt_like.setOnClickListener((v) -> {
            listener.onLikeClick(position, listBlog.get(position));
        });
        holder.itemView.setOnClickListener((v) -> {
            listener.onItemClick(position, listBlog.get(position));
        });


        // Drawables from ContextCompat have no bounds, so the intrinsic size is applied here
        if (listBlog.get(position).blog_like != null) {
            // Only is_like == 1 picks the filled icon. Any other value, or a missing blog_like,
            // picks the unfilled one, placed at the text's start side.
            if (listBlog.get(position).blog_like.is_like == 1) {
                holder.txt_like.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.fav_fill), null, null, null);
            } else {
                holder.txt_like.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_fav_unfill), null, null, null);
            }
        } else {
            holder.txt_like.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_fav_unfill), null, null, null);
        }
        try {
            // createdAt is split into date and time strings and reformatted. For example,
            // "18:05:00" shows as "06:05 PM", with month names and AM/PM following the default
            // locale. On a ParseException, the date and time are cleared.
            String date = DateTimeUtil.getFormattedDate2(listBlog.get(position).createdAt, "yyy-MM-dd");
            String time = DateTimeUtil.getFormattedDate2(listBlog.get(position).createdAt, "HH:mm:ss");
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyy-MM-dd");
            SimpleDateFormat parsefomat = new SimpleDateFormat("HH:mm:ss");
            Date d = parseFormat.parse(date);
            Date t = parsefomat.parse(time);
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
            SimpleDateFormat displayTime = new SimpleDateFormat("hh:mm a");
            String date1 = displayFormat.format(d);
            String time1 = displayTime.format(t);
            holder.textViewDate.setText(date1);
            holder.textViewTime.setText(time1);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.textViewDate.setText("");
            holder.textViewTime.setText("");
        }
        // Html.fromHtml turns the description markup into styled text for display.
        holder.textViewDesc.setText(Html.fromHtml(listBlog.get(position).description));
        holder.textViewTitle.setText(listBlog.get(position).title);
        // Every entry with media_type 1 loads into the same image view, so the last one is what
        // stays. If there is none, no load starts and the placeholder is shown.
        Glide.with(context).clear(holder.img_blog);
        holder.img_blog.setImageResource(R.drawable.icon_blogplaceholder);
        // blog_master has to be non-null, as size() is called on it.
        for (int i = 0; i < listBlog.get(position).blog_master.size(); i++) {
            if (listBlog.get(position).blog_master.get(i).media_type == 1) {
                Glide.with(context)
                        .load(listBlog.get(position).blog_master.get(i).media_url)
                        .placeholder(R.drawable.icon_blogplaceholder)
                        .error(R.drawable.icon_blogplaceholder)
                        .centerCrop()
                        .into(holder.img_blog);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Counts the list now held, so the count follows refreshList.
        return listBlog.size();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter.
     * YesterdayBlogAdapter$MyViewHolder_ViewBinding fills its fields when ButterKnife.bind runs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_blog)
        RoundedImageView img_blog;
        @BindView(R.id.txt_views)
        AppCompatTextView txt_views;
        @BindView(R.id.textViewTitle)
        AppCompatTextView textViewTitle;
        @BindView(R.id.textViewDesc)
        AppCompatTextView textViewDesc;
        @BindView(R.id.textViewDate)
        AppCompatTextView textViewDate;
        @BindView(R.id.textViewTime)
        AppCompatTextView textViewTime;
        @BindView(R.id.txt_like)
        AppCompatTextView txt_like;
        @BindView(R.id.txt_share)
        AppCompatTextView txt_share;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick fires for taps on the row, and onLikeClick for taps on the like counter.
     */
    public interface OnRecyclerviewClickListener {
        void onItemClick(int position, BlogModel.Data data);

        void onLikeClick(int position, BlogModel.Data data);
    }

}
