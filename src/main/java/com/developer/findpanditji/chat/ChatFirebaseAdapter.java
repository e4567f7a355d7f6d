/*
 * Every row inflates one layout that holds both a sent bubble and a received bubble, and binding
 * shows one and hides the other. The choice comes from comparing the signed-in user's id, taken
 * from Globals as text, with the message's sender id. A message's stored time text is turned into
 * a local time of day. Every received bubble uses the same profile picture URL given at
 * construction. A null list entry produces a row with both bubbles hidden.
 */
package com.developer.findpanditji.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.ChatMessageModel;
import com.developer.findpanditji.utility.Globals;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The messages of one conversation, oldest first: the signed-in user's own messages on the right,
 * the other person's on the left with their picture. It shows the caller's list itself, so the
 * caller adds messages to that list and notifies.
 */
public class ChatFirebaseAdapter extends RecyclerView.Adapter<ChatFirebaseAdapter.ViewHolder> {

    /**
     * Used only as the Glide request scope when loading the other person's picture.
     */
    private final Context context;
    /**
     * The caller's own list is kept, not a copy, so changes the caller makes show after the caller
     * notifies the adapter.
     */
    private final ArrayList<ChatMessageModel> messages;
    /**
     * Read on every bind, so a change to the signed-in user changes which side later rows appear
     * on.
     */
    private final Globals globals;
    /**
     * The other person's picture, shared by all received messages in this conversation.
     */
    private final String imageUrl;

    public ChatFirebaseAdapter(Context context, ArrayList<ChatMessageModel> messages, Globals globals, String imageUrl) {
        this.context = context;
        this.messages = messages;
        this.globals = globals;
        this.imageUrl = imageUrl;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters, but the view is not attached to it, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatMessageModel message = messages.get(position);
        // Both bubbles are hidden because a recycled holder may still show a previous message.
        if (message == null) {
            holder.ll_sent.setVisibility(View.GONE);
            holder.ll_received.setVisibility(View.GONE);
            return;
        }
        String time = formatTime(message.getMessage_Date());
        // The user id is turned into text before the compare; for example, user id 42 gives "42",
        // which matches sender "42". With no user details, every message is shown as received.
        boolean mine = globals.getUserDetails() != null
                && String.valueOf(globals.getUserDetails().getmUserId()).equals(message.getSender_ID());
        if (mine) {
            // Each branch sets both visibilities, since a recycled holder may have shown the other
            // side.
            holder.ll_received.setVisibility(View.GONE);
            holder.ll_sent.setVisibility(View.VISIBLE);
            holder.tv_sent_message.setText(message.getMessage());
            holder.tv_sent_time.setText(time);
        } else {
            holder.ll_sent.setVisibility(View.GONE);
            holder.ll_received.setVisibility(View.VISIBLE);
            holder.tv_received_message.setText(message.getMessage());
            holder.tv_received_time.setText(time);
            // The placeholder shows while the image loads, and the same drawable stays if loading
            // fails.
            Glide.with(context).load(imageUrl).placeholder(R.drawable.ic_dummy_user_profile)
                    .error(R.drawable.ic_dummy_user_profile).into(holder.civ_received_profile);
        }
    }

    @Override
    public int getItemCount() {
        // Includes null entries, which bind as empty rows.
        return messages.size();
    }

    /**
     * Message_Date is written as "yyyy-MM-dd'T'HH:mm:ssZ"; it shows as the local time of day, e.g.
     * "02:30 PM". Text in another form is shown as it is.
     */
    private static String formatTime(String date) {
        // A missing time shows as blank text rather than throwing.
        if (date == null) {
            return "";
        }
        try {
            // Locale.US keeps the pattern and the AM/PM text independent of the device language. Z
            // expects a numeric offset such as +0530, and text without one throws ParseException.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date);
            return parsed == null ? date : new SimpleDateFormat("hh:mm a", Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Implemented by the conversation screen; the adapter calls nothing on it.
     */
    public interface OnActionListener {
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout ll_received;
        final LinearLayout ll_sent;
        final CircleImageView civ_received_profile;
        final AppCompatTextView tv_received_message;
        final AppCompatTextView tv_received_time;
        final AppCompatTextView tv_sent_message;
        final AppCompatTextView tv_sent_time;

        ViewHolder(View itemView) {
            super(itemView);
            ll_received = itemView.findViewById(R.id.ll_received);
            ll_sent = itemView.findViewById(R.id.ll_sent);
            civ_received_profile = itemView.findViewById(R.id.civ_received_profile);
            tv_received_message = itemView.findViewById(R.id.tv_received_message);
            tv_received_time = itemView.findViewById(R.id.tv_received_time);
            tv_sent_message = itemView.findViewById(R.id.tv_sent_message);
            tv_sent_time = itemView.findViewById(R.id.tv_sent_time);
        }
    }
}
