/*
 * Runs a one-to-one chat screen on Firebase Realtime Database. The first time a connected network
 * is reported, it sets the database root, watches the receiver's profile and both users' block
 * entries, then either loads the channel passed in the intent or finds or creates one under
 * Chat_Channel. Child listeners on Channel_Message/<channel> fill the shared messagesList shown by
 * ChatFirebaseAdapter, and pull-to-refresh inserts older pages in front using mLastKey, mPrevKey
 * and itemPos. Sending writes a keyed map into the channel, then reports it through
 * CommonPresenter, whose success callback logs an analytics event. Lifecycle callbacks detach
 * listeners and set or clear static chatting fields on Constant.
 */
package com.developer.findpanditji.chat;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.developer.findpanditji.R;
import com.developer.findpanditji.chat.ChatFirebaseAdapter.OnActionListener;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.models.BlockModel;
import com.developer.findpanditji.models.ChatChannelModel;
import com.developer.findpanditji.models.ChatMessageModel;
import com.developer.findpanditji.models.UserFirebaseModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.SaveChatDataView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves as the view for the chat-save request and as the adapter's OnActionListener. Firebase
 * callbacks arrive on the main thread, so they update views and messagesList directly.
 */
public class ChatActivity extends BaseAppCompatActivity implements SaveChatDataView, ChatFirebaseAdapter.OnActionListener {

    private static final String TAG = ChatActivity.class.getSimpleName();
    @BindView(R.id.toolbar_chat)
    Toolbar toolbar_chat;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_name;
    @BindView(R.id.civ_profile_picture)
    CircleImageView iv_profile_image;
    @BindView(R.id.messages_list)
    RecyclerView rv_messages_list;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout swipe_refresh_layout;
    @BindView(R.id.et_message)
    AppCompatEditText et_message;
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    @BindView(R.id.ll_main_view)
    RelativeLayout ll_main_view;
    @BindView(R.id.ll_no_message)
    LinearLayoutCompat ll_no_message;
    @BindView(R.id.ll_main)
    AppCompatImageView ll_main;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_message_input)
    LinearLayoutCompat ll_message_input;
    @BindView(R.id.ll_message_blocked)
    LinearLayoutCompat ll_message_blocked;

    Bundle bundle;
    String messageId, formattedDate;
    /**
     * Page size. The first load takes the last mCurrentPage * 50 messages, and each older page
     * asks for at most 50 keys ending at mLastKey.
     */
    public static final int TOTAL_ITEM_TO_LOAD = 50;
    private String chatChannelID;
    private String mName;
    private String mFName;
    private String mLName;
    private String ImageUrl;
    private String receiverId;
    /**
     * bindIntentData overwrites this default with the "Receiver_Type" extra, which is null if that
     * extra is missing.
     */
    private String receiverType = "-1";
    private DatabaseReference ref;
    private Globals globals;
    private ChatFirebaseAdapter mMessageAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Keeps the setup in onNetworkConnectionChanged to one run, so a reconnect does not attach a
     * second set of listeners.
     */
    private boolean isLoaded;
    private KProgressHUD progressFlower;
    private OnActionListener actionListener;
    /**
     * Pairs each message query with its child listener so removeAllChildListener can detach them
     * all in onStop.
     */
    private final HashMap<Query, ChildEventListener> mListenerMap = new HashMap<>();
    /**
     * The same list instance is given to the adapter and is only mutated, never replaced, so
     * notifyDataSetChanged shows every change.
     */
    private final ArrayList<ChatMessageModel> messagesList = new ArrayList<>();
    private Query mOtherUserBlockRef, mCurrentUserBlockRef, mUserDataRef;
    private ValueEventListener mOtherUserBlockListener, mCurrentUserBlockListener, mUserDataListener;
    /**
     * Only the listener in checkAndValidateIfCurrentUserBlocked writes this. It stays false until
     * that listener sees a matching entry.
     */
    private boolean isBlockedByReceiver;
    int sCount, rCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        init();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);

        // Each step below uses ref, so fireBaseConfig must run first. isLoaded is set only after
        // the whole sequence has been started.
        if(isConnected) {
            if (!isLoaded) {
                fireBaseConfig();
                getUserDataFromFirebase();
                checkAndValidateIfCurrentUserBlocked();
                checkAndValidateIfOtherUserBlocked();
                // A channel ID from the intent skips the lookup. Otherwise doRequestForChatChannel
                // finds or creates the channel before any message is loaded.
                if (chatChannelID != null && !chatChannelID.isEmpty()) {
                    setMessageData();
                } else {
                    doRequestForChatChannel();
                }
                isLoaded = true;
            }
        }
    }

    /**
     * The application context must be Globals for the cast to work. With no logged-in user it
     * opens SignIn and finishes, so nothing below, including bindIntentData, runs. Otherwise it
     * reads the extras and installs the keyboard scroll listener.
     */
    public void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        progressFlower = ProgressUtil.initProgressBar(this);
        progressFlower.dismiss();

        setToolbar();
        if (globals.getUserDetails() == null) {
            startActivity(new Intent(this, SignIn.class));
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            finish();
        } else {
            bindIntentData();
            actionListener = this;

            rv_messages_list.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                // bottom < oldBottom keyboard is up and vice versa
                if (bottom < oldBottom) {
                    // The count is -1 before setMessageData has attached an adapter, so no scroll
                    // is attempted then.
                    int itemCount = rv_messages_list.getAdapter() != null ? rv_messages_list.getAdapter().getItemCount() : -1;
                    if (itemCount > 0) {
                        // The scroll waits 100 ms so it runs after the layout pass that shrank the
                        // list, and then shows the last message above the keyboard.
                        rv_messages_list.postDelayed(() -> rv_messages_list.smoothScrollToPosition(rv_messages_list.getAdapter()
                                .getItemCount() - 1), 100);
                    }
                }
            });
        }
    }

    /**
     * Runs only when the intent carries "UserId". When first_name and last_name are both present
     * they replace "name", so "A" and "B" give the title "A B".
     */
    private void bindIntentData() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("UserId")) {
            receiverId = getIntent().getExtras().getString("UserId");
            chatChannelID = getIntent().getExtras().getString("Chat_Channel");
            mName = getIntent().getExtras().getString("name");
            mFName = getIntent().getExtras().getString("first_name");
            mLName = getIntent().getExtras().getString("last_name");
            ImageUrl = getIntent().getExtras().getString("url");
            receiverType = getIntent().getExtras().getString("Receiver_Type");

            if (mFName != null && mLName != null) {
                mName = mFName + " " + mLName;
            }
            if (receiverType != null && receiverId != null) {
                // Both values go through Integer.parseInt, so a non-numeric id or type throws
                // NumberFormatException here. The pair marks the current chat partner in Constant.
                // onPostResume sets it again and onPause/onStop reset it to -1.
                updateChattingStatus(true, Integer.parseInt(receiverId), Integer.parseInt(receiverType));
            }
            setToolbarTitle(mName);
            setToolbarImage(ImageUrl);
        }
    }

    /**
     * Watches Block_Channel/<myId>-<myType>, the current user's own block list, for an entry
     * naming the receiver. A blocked entry hides the input and shows the blocked banner. An
     * unblocked one hides the banner and shows the input only if isBlockedByReceiver is false. The
     * listener stays attached until onDestroy.
     */
    private void checkAndValidateIfOtherUserBlocked() {

        mOtherUserBlockRef = FirebaseDatabase.getInstance().getReference().child("Block_Channel")
                .child(globals.getUserDetails().getmUserId()+"-"+globals.getUserDetails().getmUserType());
        mOtherUserBlockListener = mOtherUserBlockRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if(snapshot.exists()) {
                            for (DataSnapshot ds : snapshot.getChildren()) {
                                if(ds.exists()){
                                    BlockModel mBlockModel = ds.getValue(BlockModel.class);
                                    // receiverId and receiverType are the string extras, compared
                                    // as text with the stored block fields.
                                    if(mBlockModel.getBlockedUserId().equals(receiverId) && mBlockModel.getBlockedUserType().equals(receiverType)) {
                                        if(mBlockModel.isUserBlocked()) {
                                            ll_message_input.setVisibility(View.GONE);
                                            ll_message_blocked.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_message_blocked.setVisibility(View.GONE);
                                            ll_message_input.setVisibility(isBlockedByReceiver ? View.GONE : View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    /**
     * Reads the receiver's block entries and hides the input if the current user is blocked there.
     * Both block listeners set ll_message_input; the current user's own unblocked entry does not
     * show it while the receiver's block is in force.
     */
    private void checkAndValidateIfCurrentUserBlocked() {

        mCurrentUserBlockRef = FirebaseDatabase.getInstance().getReference().child("Block_Channel")
                .child(receiverId+"-"+receiverType);
        mCurrentUserBlockListener = mCurrentUserBlockRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if(snapshot.exists()) {
                            for (DataSnapshot ds : snapshot.getChildren()) {
                                if(ds.exists()){
                                    BlockModel mBlockModel = ds.getValue(BlockModel.class);
                                    // The current user's id and type go through String.valueOf so
                                    // they compare as text with the stored block fields.
                                    if(mBlockModel.getBlockedUserId().equals(String.valueOf(globals.getUserDetails().getmUserId())) && mBlockModel.getBlockedUserType().equals(String.valueOf(globals.getUserDetails().getmUserType()))) {
                                        if(mBlockModel.isUserBlocked()) {
                                            isBlockedByReceiver = true;
                                            ll_message_input.setVisibility(View.GONE);
                                            // The toast appears on every data change that still
                                            // finds the block in force, not only the first one.
                                            Globals.showToast(ChatActivity.this,getString(R.string.msg_you_are_blocked));
                                        } else {
                                            isBlockedByReceiver = false;
                                            ll_message_input.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    /**
     * init calls this before bindIntentData, so ImageUrl is still unset here. bindIntentData and
     * the profile listener later call setToolbarImage again with the real image.
     */
    private void setToolbar() {
        setSupportActionBar(toolbar_chat);
        if (getSupportActionBar() == null) return;
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setToolbarTitle("Chat");
        setToolbarImage(ImageUrl);
        // Context.getColor(int) needs API 23, so older devices keep the theme's toolbar colors and
        // default up arrow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar_chat.setBackgroundColor(getColor(R.color.colorPrimary));
            toolbar_chat.setTitleTextColor(getColor(R.color.color_white));
            final Drawable upArrow = getDrawable(R.drawable.ic_back);
            upArrow.setColorFilter(getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes explicitly after the default back handling, then hands off to
        // Globals.GetBackIntent.
        finish();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up button takes the same exit path as the system back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void setToolbarImage(String url) {
        // Any exception thrown while starting the load is only printed. The dummy profile drawable
        // is both the placeholder and the error image.
        try {
            Glide.with(this)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_dummy_user_profile)
                            .error(R.drawable.ic_dummy_user_profile)
                            .centerInside())
                    .into(iv_profile_image);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setToolbarTitle(String title) {
        // setToolbar turns off the toolbar's own title display, so the text the user sees comes
        // from tv_name.
        toolbar_chat.setTitle(title);
        tv_name.setText(title);
    }

    /**
     * Called once chatChannelID is known, either from the intent, a channel lookup, or channel
     * creation. It wires the list, starts loadMessages, and installs the pull-to-refresh that
     * pages older messages.
     */
    public void setMessageData() {
        mMessageAdapter = new ChatFirebaseAdapter(getApplicationContext(), messagesList, globals, ImageUrl);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rv_messages_list.setLayoutManager(mLinearLayoutManager);
        // No view of type 0 is kept in the recycled pool, so rows of that type get new holders
        // instead of reused ones.
        rv_messages_list.getRecycledViewPool().setMaxRecycledViews(0, 0);
        RecyclerView.ItemAnimator animator = rv_messages_list.getItemAnimator();
        // Change animations are turned off so rows updated by onChildChanged redraw in place
        // without a fade.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        rv_messages_list.setAdapter(mMessageAdapter);

        loadMessages();
        //Swipe Refresh Layout
        swipe_refresh_layout.setOnRefreshListener(refreshlayout -> {
            // With no message loaded there is nothing older to fetch.
            if (TextUtils.isEmpty(mLastKey)) {
                swipe_refresh_layout.finishRefresh();
                return;
            }
            // itemPos goes back to 0 so loadMoreMessages inserts the older page from index 0
            // upward. mCurrentPage is read only by loadMessages, so after two refreshes (page 3) a
            // reload from onRestart fetches the last 150.
            itemPos = 0;
            mCurrentPage++;
            loadMoreMessages();
        });
    }

    /**
     * Does a single read of Chat_Channel/<myId>-<myType> and looks for either ordering of the
     * pair. For user 12-1 and receiver 34-2 it checks "12-1_34-2", then "34-2_12-1". The first key
     * that matches becomes chatChannelID and loads messages. If no key matches, or the node is
     * missing, it creates "12-1_34-2". On cancel it only logs, so no messages load.
     */
    public void doRequestForChatChannel() {
        DatabaseReference databaseReference = ref.child("Chat_Channel")
                .child(globals.getUserDetails().getmUserId() + "-" + globals.getUserDetails().getmUserType());
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                String mChannelName = globals.getUserDetails().getmUserId() + "-" + globals.getUserDetails().getmUserType() + "_" + receiverId + "-" + receiverType;
                String newChannelName = receiverId + "-" + receiverType + "_" + globals.getUserDetails().getmUserId() + "-" + globals.getUserDetails().getmUserType();
                boolean isChatChannelResult = false;
                if (dataSnapshot.exists()) {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        if (ds.exists()) {
                            String channel = ds.getKey();
                            if (channel == null)
                                continue;

                            if (channel.equals(mChannelName)) {
                                chatChannelID = mChannelName;
                                isChatChannelResult = true;
                                //Call a  function Load the chats from firebase
                                setMessageData();
                                break;
                            } else if (channel.equals(newChannelName)) {
                                chatChannelID = newChannelName;
                                isChatChannelResult = true;
                                //Call a  function Load the chats from firebase
                                setMessageData();
                                break;
                            }
                        }
                    }
                    if (!isChatChannelResult) {
                        //Call a function to create  channel name
                        createNewChatChannel(mChannelName);
                    }
                } else {
                    createNewChatChannel(mChannelName);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(TAG, databaseError.getMessage());
            }
        });
    }

    private void createNewChatChannel(String mChannelName) {

        // The model is written under both users' Chat_Channel nodes, so a later lookup from either
        // side finds it.
        ChatChannelModel mChatChannelModel = new ChatChannelModel();
        mChatChannelModel.setChat_Channel_ID(mChannelName);
        mChatChannelModel.setChat_User1(String.valueOf(globals.getUserDetails().getmUserId()));
        mChatChannelModel.setChat_User2(receiverId);
        mChatChannelModel.setChat_User_Type1(String.valueOf(globals.getUserDetails().getmUserType()));
        mChatChannelModel.setChat_User_Type2(receiverType);

        ref.child("Chat_Channel").child(globals.getUserDetails().getmUserId() + "-" + globals.getUserDetails().getmUserType()).child(mChannelName).setValue(mChatChannelModel);
        ref.child("Chat_Channel").child(receiverId + "-" + receiverType).child(mChannelName).setValue(mChatChannelModel);

        // The fixed 1.5-second delay does not wait for the two setValue writes to finish. After
        // it, the channel ID is set and messages load.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            chatChannelID = mChannelName;
            setMessageData();
        }, 1500);
    }

    @OnClick(R.id.rl_send)
    public void send() {
        // When offline, only the network dialog appears and nothing is written.
        if (ConnectivityReceiver.isConnected()) {
            sendMessage();
        } else {
            Globals.NetworkDialog(ChatActivity.this);
        }
    }

    // Writes the message to Firebase and saves it on the server
    private void sendMessage() {

        // Until the channel lookup or creation has set chatChannelID, a tap does nothing and the
        // typed text stays in the field.
        if (chatChannelID == null || chatChannelID.isEmpty())
            return;

        Editable tf_message = et_message.getText();
        String message = Objects.requireNonNull(tf_message).toString();

        Date dt = Calendar.getInstance().getTime();
        SimpleDateFormat sdf;
        // Local time with a numeric zone offset such as +0000, while messageId counts the same moment's
        // milliseconds since the epoch.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        formattedDate = sdf.format(dt);
        // The key is milliseconds since the epoch, so key order is send order and two messages sent
        // in the same second get keys of their own. These 13-digit keys order as text after the
        // older whole-second keys, which order first as integers, so earlier messages stay first.
        messageId = String.valueOf(dt.getTime());

        // messageId and formattedDate are overwritten even when the text is empty.
        // onSaveChatDataSuccess reads these fields for its analytics bundle.
        if (!TextUtils.isEmpty(message)) {
            // The node sits under the same Channel_Message/<channel> path the loadMessages
            // listener watches. The sent message therefore enters the list through onChildAdded
            // rather than being added locally.
            DatabaseReference databaseReference = ref.child("Channel_Message").child(chatChannelID).child(messageId);

            // Every value is a string except isNew, a boolean. The receiver's device sets isNew to
            // false when it loads the message.
            Map<String, Object> map = new HashMap<>();
            map.put("Message", message);
            map.put("isDeleted", "0");
            map.put("Reaction", "0");
            map.put("Message_Date", formattedDate);
            map.put("Sender_ID", String.valueOf(globals.getUserDetails().getmUserId()));
            map.put("Receiver_ID", receiverId);
            map.put("Message_ID", messageId);
            map.put("Message_Type", "Text");
            map.put("Sender_Type", String.valueOf(globals.getUserDetails().getmUserType()));
            map.put("Receiver_Type", receiverType);
            map.put("isNew", true);

            // The completion lambda runs later, so it captures this send's values rather than
            // reading fields a newer send may have replaced.
            final String sentMessageId = messageId;
            final String sentDate = formattedDate;
            // updateChildren merges these keys into the node. On success it clears the input and
            // saves the message on the server, where Integer.parseInt throws on a non-numeric
            // receiver id or type. On failure it only logs and the text stays in the field.
            databaseReference.updateChildren(map, (databaseError, databaseReference1) -> {
                if (databaseError == null) {
                    et_message.setText("");

                    // The presenter reports back through onSaveChatDataSuccess or
                    // onSaveChatDataFailure on this activity.
                    new CommonPresenter(ChatActivity.this, globals, ChatActivity.this).SaveChatData(sentMessageId,
                            chatChannelID, globals.getUserDetails().getmUserId(), Integer.parseInt(receiverId),
                            globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName(),
                            globals.getUserDetails().getProfileLogo(), message, sentDate,
                            globals.getUserDetails().getmUserType(), Integer.parseInt(receiverType));
                } else {
                    Log.e(TAG, "Cannot add message to database");
                }
            });
        } else {
            Globals.showToast(ChatActivity.this, getString(R.string.msg_enter_message));
        }
    }

    private void fireBaseConfig() {
        // Sets the database root shared by doRequestForChatChannel, getRef, createNewChatChannel,
        // sendMessage and both loaders.
        ref = FirebaseDatabase.getInstance().getReference();
    }

    private Query getRef() {
        // This path puts type before id (Users/<type>/<id>), unlike the "<id>-<type>" keys used
        // elsewhere.
        return ref.child("Users").child(receiverType).child(receiverId);
    }

    //This method is used to get user details from firebase
    private void getUserDataFromFirebase() {
        // The listener stays attached until onDestroy. When a profile exists, its name and picture
        // replace the intent values in the toolbar.
        mUserDataRef = getRef();
        mUserDataListener = mUserDataRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    UserFirebaseModel model = dataSnapshot.getValue(UserFirebaseModel.class);
                    if (model != null) {
                        mFName = model.getFirst_name();
                        mLName = model.getLast_name();

                        mName = mFName + " " + mLName;
                        ImageUrl = model.getProfile_pic();
                        setToolbarTitle(mName);
                        setToolbarImage(ImageUrl);
                    }
                } else {
                    // With no profile node, a known full name is split to fill a missing first or
                    // last name. "A B" gives "A" and "B", while "A B C" has three parts and leaves
                    // both names unchanged. The result is then passed to globals.setFCMUserModel.
                    if ((mFName == null || mLName == null) && mName != null) {
                        String[] name = mName.split(" ");
                        if (name.length == 2) {
                            mFName = name[0];
                            mLName = name[1];
                        }
                    }
                    globals.setFCMUserModel(mFName, mLName, receiverId, receiverType, ImageUrl, null);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) { }
        });
    }

    /**
     * Counts messages added in the current pass. In loadMessages it picks out the first, oldest
     * message; in loadMoreMessages it is the index where the next older message is inserted.
     */
    private int itemPos = 0;
    /**
     * Key of the oldest message shown, used as the endAt anchor for the next page. It stays empty
     * until the first message arrives, and refresh is refused while it is empty.
     */
    private String mLastKey = "";
    /**
     * Key of the boundary message already in the list, which the next older page returns again and
     * must skip.
     */
    private String mPrevKey = "";
    private int mCurrentPage = 1;
    boolean isAllChildLoad = false;

    private void loadMessages() {
        try {
            // show() throws BadTokenException when the activity's window is gone. That case is
            // caught and printed.
            progressFlower.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        DatabaseReference mChatMessagesRef = ref.child("Channel_Message")
                .child(chatChannelID);

        // For page 1 this is the last 50 messages, and it grows by 50 with each refresh that
        // happened before a reload.
        Query messageQuery = mChatMessagesRef.limitToLast(mCurrentPage * TOTAL_ITEM_TO_LOAD);
        messageQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                isAllChildLoad = true;
                if (dataSnapshot.exists()) {
                    for (int i = 0; i < messagesList.size(); i++) {
                        if (messagesList.get(i).getReceiver_ID().equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                            sCount++;
                        } else {
                            rCount++;
                        }
                    }

                    if (sCount == 1) {
                        if (rCount == 0) {
                        }
                    }
                }  else {
                    // When the channel has no message node, the no-message view shows unless the
                    // list already holds items.
                    handleEmptyList(messagesList != null && messagesList.size() > 0);
                }
                progressFlower.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressFlower.dismiss();
            }
        });

        if (mListenerMap != null) {
            Logger.e("mListenerMap size:" + mListenerMap.size());
            // On a reload from onRestart, onStop has already detached the listeners held here. The
            // map and the list are emptied before the new listener replays every message in the
            // window, so nothing is duplicated.
            mListenerMap.clear();
        }
        messagesList.clear();
        ChildEventListener mChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
                ChatMessageModel model = dataSnapshot.getValue(ChatMessageModel.class);
                // Messages arrive oldest first, so the first callback's key becomes both mLastKey
                // and mPrevKey, the anchor for the first older page.
                itemPos++;
                if (itemPos == 1) {
                    String messageKey = dataSnapshot.getKey();
                    mLastKey = messageKey;
                    mPrevKey = messageKey;
                }

                // Messages addressed to the current user have isNew set to false in the database.
                // That write fires onChildChanged, which updates the row's flag.
                if (model != null && model.getReceiver_ID().equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("Channel_Message").child(chatChannelID);
                    databaseReference.child(Objects.requireNonNull(dataSnapshot.getKey())).child("isNew").setValue(false);
                }

                messagesList.add(model);
                mMessageAdapter.notifyDataSetChanged();
                progressFlower.dismiss();
                handleEmptyList(messagesList.size() > 0);
                // Each added message, including each one in the initial batch, scrolls the list to
                // the bottom.
                rv_messages_list.scrollToPosition(messagesList.size() - 1);
                swipe_refresh_layout.finishRefresh();
                if (isAllChildLoad) {

                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
                ChatMessageModel model = dataSnapshot.getValue(ChatMessageModel.class);
                if (model != null) {
                    for (int i = 0; i < messagesList.size(); i++) {
                        if (messagesList.get(i).getMessage_ID().equals(model.getMessage_ID())) {
                            messagesList.get(i).setReaction(model.getReaction());
                            messagesList.get(i).setNew(model.isNew());
                            mMessageAdapter.notifyDataSetChanged();
                        }
                    }
                    handleEmptyList(messagesList.size() > 0);
                    progressFlower.dismiss();
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) { }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String previousChildName) { }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) { progressFlower.dismiss();}
        };
        messageQuery.addChildEventListener(mChildEventListener);
        if (mListenerMap != null) {
            // Storing the query and its listener lets onStop detach them.
            mListenerMap.put(messageQuery, mChildEventListener);
        }
        Logger.e("mListenerMap.put size:" + mListenerMap.size());
    }

    private void loadMoreMessages() {
        // endAt(mLastKey) includes the boundary key itself, so each page holds at most 49 new
        // messages. The listener stays attached, and any later change in that range fires it
        // again.
        Query messageQuery = ref.child("Channel_Message").child(chatChannelID).orderByKey().endAt(mLastKey).limitToLast(TOTAL_ITEM_TO_LOAD);
        ChildEventListener mChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildName) {
                ChatMessageModel model = dataSnapshot.getValue(ChatMessageModel.class);
                String messageKey = dataSnapshot.getKey();
                // the page boundary message is already in the list, so it is skipped
                if (!mPrevKey.equals(messageKey)) {
                    if (model != null && model.getReceiver_ID().equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                        if (messageKey != null) {
                            FirebaseDatabase.getInstance().getReference().child("Channel_Message").child(chatChannelID).child(messageKey).child("isNew").setValue(false);
                        }
                    }
                    // Older messages arrive oldest first and go in at index 0, 1, 2 and so on, so
                    // they keep their order ahead of those already shown. With keys K1..K49 and
                    // then boundary K, K1 lands at 0 and K49 at 48.
                    messagesList.add(itemPos++, model);
                } else {
                    // Once the boundary arrives, mLastKey already holds K1, the first key
                    // inserted, so K1 becomes the key the next page skips.
                    mPrevKey = mLastKey;
                    swipe_refresh_layout.finishRefresh();
                }
                // This check runs on every callback. After the first insertion itemPos is 1, so
                // mLastKey moves to the oldest key of the new page.
                if (itemPos == 1) {
                    mLastKey = dataSnapshot.getKey();
                }
                mMessageAdapter.notifyDataSetChanged();
                progressFlower.dismiss();
                swipe_refresh_layout.finishRefresh();
                // After each insertion the list is scrolled so row 10 sits at the top.
                mLinearLayoutManager.scrollToPositionWithOffset(10, 0);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildName) { }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) { }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String previousChildName) { }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) { progressFlower.dismiss(); }
        };
        messageQuery.addChildEventListener(mChildEventListener);
        // Each refresh adds one more query and listener to the map.
        mListenerMap.put(messageQuery, mChildEventListener);
        Logger.e("mListenerMap.put size:" + mListenerMap.size());
    }

    private void handleEmptyList(boolean isEmptyListExist) {
        // true means the list has messages and hides the no-message view. false shows it.
        if (isEmptyListExist) {
            ll_no_message.setVisibility(View.GONE);
        } else {
            ll_no_message.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveChatDataSuccess(JSONObject jsonObject) {
        Logger.e("onSaveChatDataSuccess", jsonObject.toString());

        bundle = new Bundle();
        bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
        bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
        bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
        bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
        bundle.putString("Message_id", messageId);
        bundle.putString("Channel_id", chatChannelID);
        bundle.putString("Receiver_id", receiverId);
        bundle.putString("Receiver_type", receiverType);
        bundle.putString("Date", formattedDate);

        firebaseAnalytics.logEvent("Send_message", bundle);
    }

    @Override
    public void onSaveChatDataFailure(ANError anError) {
    }

    @Override
    public void onSaveChatDataHideProgress() {
    }

    @Override
    public void onSaveChatDataShowProgress() {
    }

    /**
     * Detaches every stored listener. The map's entries stay until the next loadMessages clears
     * them.
     */
    private void removeAllChildListener() {
        if (mListenerMap != null) {
            Logger.e("removeAllChildListener Map size:" + mListenerMap.size());
            for (Map.Entry<Query, ChildEventListener> entry : mListenerMap.entrySet()) {
                entry.getKey().removeEventListener(entry.getValue());
            }
        }
    }

    /**
     * Writes the three static fields on Constant: the partner's id and type while the screen is in
     * front, and false with -1, -1 from onPause and onStop.
     */
    private void updateChattingStatus(boolean isSetToChat, int chaterPartnerId, int chaterPatnerType) {

        Constant.isChatting = isSetToChat;
        Constant.chattingUserId = chaterPartnerId;
        Constant.chattingUserType = chaterPatnerType;
    }

    @Override
    protected void onStop() {
        super.onStop();
        removeAllChildListener();
        updateChattingStatus(false, -1, -1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        updateChattingStatus(false, -1, -1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reattaches the message listeners detached in onStop.
        if (mMessageAdapter != null) {
            // Setting itemPos to 0 lets the first message of the reload set the paging keys again.
            // mCurrentPage is kept, so the reload window covers the pages already loaded by
            // refresh.
            itemPos = 0;
            loadMessages();
        }
    }

    @Override
    protected void onDestroy() {
        if (mOtherUserBlockListener != null) {
            mOtherUserBlockRef.removeEventListener(mOtherUserBlockListener);
        }
        if (mCurrentUserBlockListener != null) {
            mCurrentUserBlockRef.removeEventListener(mCurrentUserBlockListener);
        }
        if (mUserDataListener != null) {
            mUserDataRef.removeEventListener(mUserDataListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        // Runs on every resume and undoes the reset done in onPause. The strings are parsed the
        // same way as in bindIntentData.
        super.onPostResume();
        if (receiverType != null && receiverId != null) {
            updateChattingStatus(true, Integer.parseInt(receiverId), Integer.parseInt(receiverType));
        }
    }

}
