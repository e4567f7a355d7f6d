/*
 * Fills a RecyclerView with blog entries, one item_todays_blog row each. Each row shows a read
 * count, a like icon tinted by like state, the creation date and time reformatted for display, the
 * HTML description, the title and an image. Every bind and getItemCount read the list currently
 * held, which refreshList swaps before a full redraw. Taps on the row and on the like icon go to
 * the one listener set by registerListener, with the bind-time position and the entry at that
 * position. The handlers call the listener directly, so it has to be set before the first tap.
 */
package com.developer.findpanditji.blog.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.blog.BlogModel;
import com.developer.findpanditji.utility.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TodayBlogAdapter extends RecyclerView.Adapter<TodayBlogAdapter.MyViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up in later binds.
     */
    public ArrayList<BlogModel.Data> listBlog;
    public Context context;
    /**
     * Null until registerListener runs.
     */
    OnRecyclerviewClickListener listener;

    public TodayBlogAdapter(ArrayList<BlogModel.Data> listBlog, Context context) {
        this.listBlog = listBlog;
        this.context = context;
    }

    /**
     * Swaps the list and redraws every row, with no per-item change events.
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

        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_todays_blog, parent, false));
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (listBlog.get(position).read_count != null) {
            holder.txt_views.setText(listBlog.get(position).read_count);
        } else {
            holder.txt_views.setText("0");
        }
        // Only is_like == 1 tints red. Any other value, or a missing blog_like, sets white, so a
        // recycled row never keeps an earlier red tint.
        if (listBlog.get(position).blog_like != null) {
            if (listBlog.get(position).blog_like.is_like == 1) {
                holder.imgLike.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
            } else {
                holder.imgLike.setColorFilter(ContextCompat.getColor(context, R.color.color_white), PorterDuff.Mode.SRC_IN);
            }
        } else {
            holder.imgLike.setColorFilter(ContextCompat.getColor(context, R.color.color_white), PorterDuff.Mode.SRC_IN);
        }
        // For a stored time of 09:30:00 the row shows 09:30 AM. The date shows as day, short month
        // name and year, with names following the default locale.
        try {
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
        // This is attached on every bind, whether or not the parses succeed. The position captured
        // here is the one at bind time.
        holder.imgLike.setOnClickListener((v) -> {
            listener.onLikeClick(position, listBlog.get(position));
        });
        holder.textViewDesc.setText(Html.fromHtml(listBlog.get(position).description));
        holder.textViewTitle.setText(listBlog.get(position).title);
        // Every entry with media_type 1 loads into the same image view, so the last one is what
        // stays. If there is none, the placeholder is shown.
        Glide.with(context).clear(holder.img_blog);
        holder.img_blog.setImageResource(R.drawable.icon_blogplaceholder);
        // blog_master has to be non-null here, since size() is called on it.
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


        // At tap time the entry is read at the bind-time position from the list then held.
        holder.itemView.setOnClickListener((v) -> {
            listener.onItemClick(position, listBlog.get(position));
        });


    }

    @Override
    public int getItemCount() {
        // Counts the list now held, so the count follows refreshList.
        return listBlog.size();
    }

    /**
     * Static, so holders carry no adapter reference. TodayBlogAdapter$MyViewHolder_ViewBinding
     * fills these fields when ButterKnife.bind runs.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_blog)
        AppCompatImageView img_blog;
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
        @BindView(R.id.imgLike)
        AppCompatImageView imgLike;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick fires for taps on the row, and onLikeClick for taps on the like icon.
     */
    public interface OnRecyclerviewClickListener {
        void onItemClick(int position, BlogModel.Data data);

        void onLikeClick(int position, BlogModel.Data data);
    }

}
