package com.developer.findpanditji.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.BlockModel;
import com.developer.findpanditji.models.ChatMessageModel;
import com.developer.findpanditji.utility.Globals;
import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One row per conversation: the other person's picture and name, the newest message and its time,
 * and a switch that blocks the other person. Row taps and switch changes go to the listener with
 * the row's block state, which the adapter keeps in a list the listener may update.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {

    private final Context context;
    private final OnActionListener listener;
    private ArrayList<ChatMessageModel> items = new ArrayList<>();
    /** Whether each row's person is blocked, by position. */
    private final ArrayList<Boolean> switchStatus = new ArrayList<>();

    public ChatListAdapter(Context context, OnActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows the rows; a row starts blocked when the block list holds a blocked entry for the row's
     * other person (the row's sender).
     */
    public void doRefresh(ArrayList<ChatMessageModel> items, ArrayList<BlockModel> blockList, Globals globals) {
        this.items = items;
        switchStatus.clear();
        for (ChatMessageModel item : items) {
            boolean blocked = false;
            for (BlockModel block : blockList) {
                if (block.isUserBlocked() && String.valueOf(block.getBlockedUserId()).equals(item.getSender_ID())
                        && String.valueOf(block.getBlockedUserType()).equals(item.getSender_Type())) {
                    blocked = true;
                }
            }
            switchStatus.add(blocked);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatMessageModel item = items.get(position);
        String name = (item.getFirstname() == null ? "" : item.getFirstname())
                + " " + (item.getLastname() == null ? "" : item.getLastname());
        holder.tv_chat_name.setText(name.trim());
        holder.tv_chat_message.setText(item.getMessage());
        holder.tv_chat_time.setText(formatTime(item.getMessage_Date()));
        Glide.with(context).load(item.getProfile_pic()).placeholder(R.drawable.ic_dummy_user_profile)
                .error(R.drawable.ic_dummy_user_profile).into(holder.civ_chat_profile);

        holder.sb_block.setOnCheckedChangeListener(null);
        holder.sb_block.setCheckedNoEvent(switchStatus.get(position));
        holder.sb_block.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onSwitchChange(isChecked,
                items.get(holder.getAdapterPosition()), switchStatus, holder.sb_block, holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(),
                items.get(holder.getAdapterPosition()), switchStatus.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list screen turns Message_Date into epoch milliseconds; it shows as e.g.
     * "04 Mar, 02:30 PM". Text that is not a number is shown as it is.
     */
    private static String formatTime(String date) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("dd MMM, hh:mm a", Locale.US).format(new Date(Long.parseLong(date)));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    /**
     * The list screen's part: a row tapped, and a block switch changed.
     */
    public interface OnActionListener {
        void onItemClick(int position, ChatMessageModel item, Boolean isBlocked);

        void onSwitchChange(boolean isBlock, ChatMessageModel item, ArrayList<Boolean> switchStatus, SwitchButton switchButton, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView civ_chat_profile;
        final AppCompatTextView tv_chat_name;
        final AppCompatTextView tv_chat_message;
        final AppCompatTextView tv_chat_time;
        final SwitchButton sb_block;

        ViewHolder(View itemView) {
            super(itemView);
            civ_chat_profile = itemView.findViewById(R.id.civ_chat_profile);
            tv_chat_name = itemView.findViewById(R.id.tv_chat_name);
            tv_chat_message = itemView.findViewById(R.id.tv_chat_message);
            tv_chat_time = itemView.findViewById(R.id.tv_chat_time);
            sb_block = itemView.findViewById(R.id.sb_block);
        }
    }
}
