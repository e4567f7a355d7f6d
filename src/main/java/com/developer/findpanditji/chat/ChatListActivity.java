/*
 * Lists the signed-in user's chats, one row per channel showing its latest message and the other
 * participant's profile, all read from Firebase Realtime Database. The first time the network is
 * reported as connected, doRequestForChatChannel reads the channel list under Chat_Channel.
 * doRequestForChatMessage then attaches one child listener per channel on Channel_Message, and
 * each listener delivers that channel's newest message. Each message passes through
 * loadFromChatMessageModel, which fetches the partner from Users and stores the message in
 * messageList keyed by channel ID; setMessageAdapter then rebuilds and sorts the visible list.
 * Listeners are kept in mListenerMap so onStop can detach them and onRestart can attach a fresh
 * set, while row taps open ChatActivity and block switches write records under Block_Channel.
 */
package com.developer.findpanditji.chat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.FindPanditJi;
import com.developer.findpanditji.models.BlockModel;
import com.developer.findpanditji.models.ChatChannelModel;
import com.developer.findpanditji.models.ChatMessageModel;
import com.developer.findpanditji.models.UserFirebaseModel;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.logger.Logger;
import com.paginate.Paginate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the adapter's action listener, so row taps arrive in onItemClick and block switches
 * arrive in onSwitchChange.
 */
public class ChatListActivity extends BaseAppCompatActivity implements ChatListAdapter.OnActionListener {
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.rv_chat)
    RecyclerView rv_chat;
    @BindView(R.id.ll_no_data)
    LinearLayoutCompat ll_no_data;
    @BindView(R.id.tv_click_here)
    AppCompatTextView tv_click_here;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout smartRefreshLayout;

    private final boolean loading = false;
    private DatabaseReference ref;
    /**
     * Holds the latest message per channel, keyed by chat channel ID, so a newer message for the
     * same channel replaces the old row instead of adding a second one.
     */
    private final HashMap<String, ChatMessageModel> messageList = new HashMap<>();

    /**
     * Pairs each channel's message reference with the listener attached for it, so
     * removeAllChildListener can detach exactly those listeners.
     */
    private final HashMap<DatabaseReference, ChildEventListener> mListenerMap = new HashMap<>();
    private final boolean hasLoaded = false;
    private int j;
    /**
     * Sorted copy of messageList that the adapter shows; onItemClick indexes it by adapter
     * position, so it must stay in the order passed to doRefresh.
     */
    private ArrayList<ChatMessageModel> chatMessageList = new ArrayList<>();
    private int pageSize = 10;
    private Globals globals;
    private boolean connectionLoading = false;
    /**
     * Channels from the last channel read; each message listener captures its index into this list
     * rather than the channel itself.
     */
    private final ArrayList<ChatChannelModel> chatChannelList = new ArrayList<>();
    /**
     * Handed to the adapter with every refresh, alongside the messages.
     */
    private final ArrayList<BlockModel> blockChannelList = new ArrayList<>();
    private ChatListAdapter chatListAdapter;
    private ChatListAdapter.OnActionListener actionListener;
    /**
     * Set after the first connected event, so the initial load and the refresh listener are set up
     * once per activity instance rather than on every reconnection.
     */
    private boolean isLoaded;

    // Pagination callbacks: each load grows the page size by 10
    private final Paginate.Callbacks callbacks = new Paginate.Callbacks() {
        @Override
        public void onLoadMore() {
            connectionLoading = true;
            pageSize = pageSize + 10;
        }

        @Override
        public boolean isLoading() {
            return connectionLoading;
        }

        @Override
        public boolean hasLoadedAllItems() {
            // Always false, so the paginator never treats the list as complete.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        init();

    }

    private void init() {
        // Binding must come first because every later step and callback reads the bound views.
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.chat), true);
        actionListener = this;
        // ref must be set before onNetworkConnectionChanged starts doRequestForChatChannel, which
        // dereferences it.
        fireBaseConfig();
        pageSize = 10;
        // The link inside the empty-state panel sends the user to FindPanditJi to find someone to
        // chat with.
        tv_click_here.setOnClickListener(v -> Globals.GetStartIntent(this, FindPanditJi.class, false));


    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        // Loading waits for a connected report; a disconnect only shows the network dialog.
        if (isConnected) {
            if (!isLoaded) {
                doRequestForChatChannel();
                smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
                    // The pull spinner is closed at once, and the progress dialog shown by
                    // doRequestForChatChannel marks the reload instead.
                    smartRefreshLayout.finishRefresh();
                    doRequestForChatChannel();
                });
                isLoaded = true;
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed so it behaves exactly like the back
        // key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void fireBaseConfig() {
        ref = FirebaseDatabase.getInstance().getReference();
    }

    /**
     * Afterwards exactly one of the list and the empty-state panel is visible.
     */
    private void handleEmptyMessageList(boolean isData) {
        if (isData) {
            ll_no_data.setVisibility(View.GONE);
            rv_chat.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            rv_chat.setVisibility(View.GONE);
        }
    }

    private void doRequestForChatChannel() {
        // Both caches are emptied so a refresh rebuilds from scratch, but chatMessageList keeps
        // the previous rows, so the empty checks below still count them.
        messageList.clear();
        chatChannelList.clear();
        // With no stored user details nothing is requested and no dialog is shown.
        if (globals.getUserDetails() != null) {
            Globals.ShowHideProgressDialog(this, true);
            // The node key is userId and userType joined by a dash, for example user 42 of type 2
            // reads Chat_Channel/42-2; it is read once, not watched.
            ref.child("Chat_Channel").child(globals.getUserDetails().getmUserId() + "-" + globals.getUserDetails().getmUserType()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        for (DataSnapshot data : snapshot.getChildren()) {
                            if (data.exists()) {
                                // Children that cannot be mapped to ChatChannelModel are skipped.
                                if (data.getValue(ChatChannelModel.class) != null) {
                                    if (data.getKey() != null) {
                                        chatChannelList.add(data.getValue(ChatChannelModel.class));
                                    }
                                }
                            }
                        }
                        // Message listeners are attached only after the whole channel list is
                        // built, because each one refers to its channel by index.
                        doRequestForChatMessage();
                    } else {
                        handleEmptyMessageList(chatMessageList != null && chatMessageList.size() > 0);
                        Log.e("ChatListActivity", "not exists");
                    }
                    // The dialog closes as soon as the channel list is read; message rows arrive
                    // later through the child listeners.
                    Globals.ShowHideProgressDialog(ChatListActivity.this, false);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Log.e("TAG", error.getMessage());
                    Globals.ShowHideProgressDialog(ChatListActivity.this, false);
                    handleEmptyMessageList(chatMessageList != null && chatMessageList.size() > 0);
                }
            });
        }
    }

    private void doRequestForChatMessage() {
        // Listeners from an earlier pass are detached and forgotten first, so a refresh or
        // onRestart does not deliver each message twice.
        if (mListenerMap != null) {
            removeAllChildListener();
            mListenerMap.clear();
        }

        // A one-element array lets all the anonymous listeners of this pass share a flag, which
        // becomes true once any channel is found to have messages.
        boolean[] hasChild = {false};

        for (int i = 0; i < chatChannelList.size(); i++) {
            final int finalJ = i;
            DatabaseReference hasChildRef = ref.child("Channel_Message").child(chatChannelList.get(finalJ).getChat_Channel_ID());
            // Reads the whole Channel_Message node once per channel just to test whether this
            // channel's key exists; the result only drives the empty view and does not gate the
            // child listener below.
            ref.child("Channel_Message").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.hasChild(hasChildRef.getKey())) {
                        hasChild[0] = true;
                    } else {
                        // When the channel has no messages and no channel answered earlier in this
                        // pass had any, the empty view is shown unless rows have already loaded.
                        if (!hasChild[0]) {
                            handleEmptyMessageList(!messageList.isEmpty());
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    handleEmptyMessageList(chatMessageList != null && chatMessageList.size() > 0);
                }
            });

            ChildEventListener mChildEventListener = new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                    if (dataSnapshot.exists()) {
                        ChatMessageModel channelModel = dataSnapshot.getValue(ChatMessageModel.class);

                        if (channelModel != null) {
                            if (chatChannelList != null) {
                                if (chatChannelList.size() > 0) {
                                    // Skips the message if chatChannelList has since shrunk below
                                    // this channel's index.
                                    if (finalJ <= chatChannelList.size() - 1) {
                                        Log.e("dataSnapshot", " " + dataSnapshot.toString());
                                        // Both users and types are passed so
                                        // loadFromChatMessageModel can work out which one is the
                                        // partner.
                                        loadFromChatMessageModel(channelModel, chatChannelList.get(finalJ).getChat_Channel_ID(), chatChannelList.get(finalJ).getChat_User1(), chatChannelList.get(finalJ).getChat_User2(), chatChannelList.get(finalJ).getChat_User_Type1(), chatChannelList.get(finalJ).getChat_User_Type2());
                                    }
                                }
                            }
                        }
                    } else {
                        handleEmptyMessageList(chatMessageList != null && chatMessageList.size() > 0);
                    }


                }

                // Edits and deletions are ignored; only newly added children reach the list.
                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {

                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Logger.e(databaseError.getMessage());
                    handleEmptyMessageList(chatMessageList != null && chatMessageList.size() > 0);
                }
            };

            if (mListenerMap != null) {
                // Recorded before attaching so removeAllChildListener can find it later.
                mListenerMap.put(hasChildRef, mChildEventListener);
            }

            // limitToLast(1) on key order makes the listener fire first with the child that has
            // the greatest key and then once for each child added later, so each channel feeds one
            // row with its latest message.
            hasChildRef.orderByKey().limitToLast(1).addChildEventListener(mChildEventListener);
        }

    }

    /**
     * Nothing is stored or redrawn if the partner's Users record is missing or the read is
     * cancelled.
     */
    private void loadFromChatMessageModel(final ChatMessageModel messageModel, String chat_Channel_ID, String userID1, String userID2, String userType1, String userType2) {
        // Look up the other participant of the channel
        String finalUserType;
        String finalUserID;
        // If the signed-in user is user 2 the partner is user 1, otherwise user 2; for example,
        // with users 7 and 42 and the current user 42, the profile is read from Users/<type of
        // 7>/7.
        if (userID2.equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
            finalUserType = userType1;
            finalUserID = userID1;
        } else {
            finalUserType = userType2;
            finalUserID = userID2;
        }
        // The channel ID travels with the message so onItemClick can hand it to ChatActivity.
        messageModel.setChatID(chat_Channel_ID);

        ref.child("Users").child(finalUserType).child(finalUserID).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    UserFirebaseModel userDetails = snapshot.getValue(UserFirebaseModel.class);
                    if (userDetails != null) {
                        messageModel.setProfile_pic(userDetails.getProfile_pic());
                        messageModel.setFirstname(userDetails.getFirst_name());
                        messageModel.setLastname(userDetails.getLast_name());
                        messageModel.setReceiver_Type(userDetails.getUser_type());
                        // Both sender and receiver type are set to the partner's user type.
                        messageModel.setSender_Type(userDetails.getUser_type());
                    }

                    String date = messageModel.getMessage_Date();
                    // The stored date text with a numeric zone offset is replaced by epoch
                    // milliseconds as a string, which the sort in setMessageAdapter reads with
                    // Long.parseLong.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                    try {
                        Date mDate = simpleDateFormat.parse(date);
                        if (mDate != null) {
                            messageModel.setMessage_Date(String.valueOf(mDate.getTime()));
                        }
                    } catch (ParseException e) {
                        // If parsing fails, the original date text is kept.
                        e.printStackTrace();
                    }
                    // In both branches the sender becomes the partner and the receiver the current
                    // user, whoever actually wrote the message.
                    if (userID2.equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                        messageModel.setSender_ID(userID1);
                        messageModel.setReceiver_ID(userID2);
                    } else {
                        messageModel.setSender_ID(userID2);
                        messageModel.setReceiver_ID(userID1);
                    }
                    if (messageList != null) {
                        messageList.put(chat_Channel_ID, messageModel);
                    }
                    // Every arriving message rebuilds and re-sorts the whole list.
                    setMessageAdapter();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    private void setMessageAdapter() {
        chatMessageList.clear();
        // HashMap values come in no defined order, so the sort below is what fixes the row order.
        chatMessageList = new ArrayList<>(messageList.values());
        if (chatListAdapter == null) {
            chatListAdapter = new ChatListAdapter(ChatListActivity.this, actionListener);
        }

        // When messageList is empty nothing is redrawn, and the earlier rows and visibility stay
        // as they were.
        if (!chatMessageList.isEmpty()) {
            // Formats both epoch values through DateTimeUtil.formatDateTimeFull and compares the
            // strings in reverse (o2 against o1); every Message_Date must already hold digits for
            // Long.parseLong.
            Collections.sort(chatMessageList, (o1, o2) -> DateTimeUtil.formatDateTimeFull(Long.parseLong(o2.getMessage_Date())).compareTo(DateTimeUtil.formatDateTimeFull(Long.parseLong(o1.getMessage_Date()))));
            chatListAdapter.doRefresh(chatMessageList, blockChannelList, globals);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ChatListActivity.this);
            // The layout manager and adapter are set again on every call, so the RecyclerView
            // always shows the list just passed to doRefresh.
            rv_chat.setLayoutManager(mLayoutManager);
            rv_chat.setAdapter(chatListAdapter);
            rv_chat.setHasFixedSize(false);
            handleEmptyMessageList(chatMessageList != null && chatMessageList.size() > 0);

        }
    }

    @Override
    protected void onStop() {
        // Listeners are detached while the screen is hidden, but their map entries are kept;
        // onRestart clears them when it attaches a new set.
        removeAllChildListener();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches the message listeners detached in onStop.
        doRequestForChatMessage();
    }

    private void removeAllChildListener() {
        if (mListenerMap != null) {
            for (Map.Entry<DatabaseReference, ChildEventListener> entry : mListenerMap.entrySet()) {
                final DatabaseReference ref = entry.getKey();
                final ChildEventListener listener = entry.getValue();
                ref.removeEventListener(listener);
            }
        }
    }


    @Override
    public void onSwitchChange(boolean isBlock, ChatMessageModel item, ArrayList<Boolean> switchStatus, SwitchButton switchButton, int position) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_block);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(img_dialog);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        btn_cancel.setOnClickListener(v -> {
            // Puts the switch back without firing its listener, so cancelling does not open
            // another dialog.
            switchButton.setCheckedNoEvent(!isBlock);
            dialog.dismiss();
        });
        if (isBlock) {
            tv_title.setText(R.string.are_you_sure_you_want_to_block);
        } else {
            tv_title.setText(R.string.are_you_sure_you_want_to_unblock);
        }
        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);
        if (isBlock) {
            btn_ok.setText(getString(R.string.txt_block));
        } else {
            btn_ok.setText(getString(R.string.txt_unblock));
        }
        btn_ok.setOnClickListener(v -> {
            String userId = String.valueOf(globals.getUserDetails().getmUserId());
            String userType = String.valueOf(globals.getUserDetails().getmUserType());
            String blockedUserId;
            String blockedUserType;


            if (item.getSender_ID().equals(userId) && item.getSender_ID().equals(userType)) {
                blockedUserId = item.getReceiver_ID();
                blockedUserType = item.getReceiver_Type();
            } else {
                blockedUserId = item.getSender_ID();
                blockedUserType = item.getSender_Type();
            }
            // Sends the current user and the chosen other participant to createBlockChannel, which
            // writes the block record.
            createBlockChannel(userId, userType, blockedUserId, blockedUserType, isBlock);
            switchStatus.set(position, isBlock);
            dialog.dismiss();
        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    private void createBlockChannel(String userId, String userType, String blockedUserId, String blockedUserType, boolean isBlock) {


        // The record ID joins both userId-userType pairs with an underscore; for example, user 42
        // of type 2 blocking user 7 of type 1 gives 42-2_7-1.
        String id = userId + "-" + userType + "_" + blockedUserId + "-" + blockedUserType;
        BlockModel blockModel = new BlockModel();
        blockModel.setBlock_Channel_ID(id);
        blockModel.setCurrentUserId(userId);
        blockModel.setBlockedUserId(blockedUserId);
        blockModel.setCurrentUserType(userType);
        blockModel.setBlockedUserType(blockedUserType);
        blockModel.setUserBlocked(isBlock);

        DatabaseReference userDetailsRef = ref.child("Block_Channel").child(userId + "-" + userType).child(id);
        // Unblocking writes the same path with the blocked flag false, overwriting the record
        // rather than deleting it.
        userDetailsRef.setValue(blockModel);

    }

    @Override
    public void onItemClick(int position, ChatMessageModel item, Boolean isBlocked) {
        // Rows flagged as blocked only show a toast and open nothing.
        if (isBlocked) {
            Globals.showToast(this, getString(R.string.msg_you_are_blocked));
        } else {
            String blockedUserId;
            // The extra UserId is the participant who is not the current user.
            if (chatMessageList.get(position).getSender_ID().equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                blockedUserId = chatMessageList.get(position).getReceiver_ID();
            } else {
                blockedUserId = chatMessageList.get(position).getSender_ID();
            }
            Intent i = new Intent(ChatListActivity.this, ChatActivity.class);
            i.putExtra("UserId", blockedUserId);
            // The channel ID, name, picture and type sent here are the values that
            // loadFromChatMessageModel filled in from the partner's Users record.
            i.putExtra("Chat_Channel", chatMessageList.get(position).getChatID());
            i.putExtra("first_name", chatMessageList.get(position).getFirstname());
            i.putExtra("last_name", chatMessageList.get(position).getLastname());
            i.putExtra("url", chatMessageList.get(position).getProfile_pic());
            i.putExtra("Receiver_Type", chatMessageList.get(position).getReceiver_Type());
            startActivity(i);
        }
    }
}
