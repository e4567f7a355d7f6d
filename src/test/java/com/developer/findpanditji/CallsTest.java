/*
 * Robolectric tests for chat, voice and video calls, live streams, push notifications and the call
 * services, each driving the real screens through Host and checking the rows StandInServer keeps.
 * Other devices are played by posting to that server with another user's token, or by writing
 * straight into the Firebase database the app listens to. Most tests sign in a user with
 * storeUser, launch a screen, act on views by id, then wait with waitMs so network replies and
 * timers land before asserting. freshServices runs before each test so no chat, call, database
 * content or notification manager carries over from an earlier one.
 */
package com.developer.findpanditji;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.activities.AboutUs;
import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.NotificationActivity;
import com.developer.findpanditji.activities.PanditDetails;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.activities.TestActivity;
import com.developer.findpanditji.activities.VideoCallNewActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderActivity;
import com.developer.findpanditji.call.AudioCallActivity;
import com.developer.findpanditji.call.VideoCallActivity;
import com.developer.findpanditji.chat.ChatActivity;
import com.developer.findpanditji.chat.ChatListActivity;
import com.developer.findpanditji.chat.Constant;
import com.developer.findpanditji.festivalcalendar.FestivalCalendarActivity;
import com.developer.findpanditji.firebase.MyNotificationManager;
import com.developer.findpanditji.livestreaming.LiveActivity;
import com.developer.findpanditji.livestreaming.LiveStreamingActivity;
import com.developer.findpanditji.panchang.PanchangActivity;
import com.developer.findpanditji.quotes.QuotesActivity;
import com.developer.findpanditji.receiver.ActionReceiver;
import com.developer.findpanditji.run.Host;
import com.developer.findpanditji.service.HeadsUpNotificationService;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.Rx2Timer;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalTime;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat, audio and video calls, live streams, push notifications and the call services. */
public class CallsTest extends AppTestBase {

    /**
     * The device starts with an empty chat database, no chat open, no call going, and the push
     * notifications built for this test's app (the manager keeps the first app it is given).
     */
    @Before
    public void freshServices() throws Exception {
        // Clearing the database root wipes every chat channel and message an earlier test wrote.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        Constant.chattingUserId = -1;
        Constant.chattingUserType = -1;
        // The manager is a singleton, so its static instance is nulled by reflection; the next
        // getInstance call builds a new one around this test's application.
        Field manager = MyNotificationManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
        // Leaving any channel the shared RTC engine is still in keeps a call from an earlier test
        // from counting as joined here.
        globals().rtcEngine().leaveChannel();
        // Zeroing the last click time means no click time from an earlier test carries over.
        Globals.mLastClickTime = 0;
    }

    /** The Dashboard, then the page of the first pandit of its list (Ramesh, pandit 1). */
    private static Host panditPage() {
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        // The pandit list loads from the server, so the tap waits a second for the list to fill.
        host.waitMs(1000);
        host.item("rv_panditlist", 0);
        host.waitMs(1000);
        assertTrue(host.activity() instanceof PanditDetails);
        return host;
    }

    /**
     * Shorthand for reading a string resource, so assertions compare against the app's own text.
     */
    private static String app(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** What another device does: a request to the stand-in server as the user with that token. */
    private static JsonObject post(String name, String token, String body) throws Exception {
        // The endpoint name is appended to the app's base URL, so these requests reach the same
        // server the app under test uses.
        HttpURLConnection connection = (HttpURLConnection) new URL(Globals.BASE_URL + name).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token picks which seeded user the server treats as the sender.
        connection.setRequestProperty("Authorization", "bearer " + token);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws an IOException on an error status, so a request the server refuses
        // fails the test here rather than returning a body.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The server's row of the last call. */
    private static JsonObject lastCall() {
        JsonArray calls = StandInServer.table("calls");
        // Rows are appended, so the last one is the newest call; on an empty table the index is -1
        // and get throws.
        return calls.get(calls.size() - 1).getAsJsonObject();
    }

    /** The yajman starts a voice call from the pandit's page and the call screen rings. */
    private static Host callPandit() {
        // User 31 of type 3 becomes the signed-in yajman before the app starts, so the call is
        // placed from that account.
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = panditPage();
        host.tap("div_request_a_call");
        // In the confirmation dialog btn_reject is the button that goes ahead with the call, as
        // the next assertion shows.
        host.tap("btn_reject");
        host.waitMs(500);
        assertTrue(host.activity() instanceof AudioCallActivity);
        assertEquals("ringing", lastCall().get("status").getAsString());
        return host;
    }

    @Test
    public void anAnsweredVoiceCallEndsWithItsLength() throws Exception {
        Host host = callPandit();
        // The pandit's device answers by posting the call's own channel id, read from the server's
        // newest row.
        post("acceptAudioCall", "seed-token-pandit-1", "{\"channel_id\":\"" + lastCall().get("channel_id").getAsString() + "\"}");
        // The 3.5 s gives the app time to learn the call was answered and show its clock.
        host.waitMs(3500);
        assertEquals(View.VISIBLE, host.view("tv_duration").getVisibility());
        // The answered call's clock counts one second a second.
        int answered = LocalTime.parse(((TextView) host.view("tv_duration")).getText()).toSecondOfDay();
        host.waitMs(3000);
        assertEquals(answered + 3, LocalTime.parse(((TextView) host.view("tv_duration")).getText()).toSecondOfDay());
        // Ending an answered call asks first: the dialog's title is the end-call text, and
        // btn_reject confirms.
        host.tap("iv_end");
        assertEquals(app(R.string.end_call), ((TextView) host.view("tv_title")).getText().toString());
        host.tap("btn_reject");
        host.waitMs(500);
        assertEquals("ended", lastCall().get("status").getAsString());
        // At least 2 seconds, since the clock already showed a running call before the 3 s wait.
        assertTrue(lastCall().get("duration").getAsInt() >= 2);
        assertTrue(host.activity() instanceof PanditDetails);
    }

    /** The call engine's thread restarts the call's clock (on the other's join) while a tick runs. */
    @Test
    public void theCallClockRestartedFromAnotherThreadDuringATickCountsOnce() {
        // Each emitted value is recorded in order; the timer counts down from its take count, so
        // the first three ticks are 100, 99 and 98.
        List<Long> ticks = new ArrayList<>();
        // A one-slot array lets the emit lambda reach the timer it belongs to before build has
        // returned.
        Rx2Timer[] clock = new Rx2Timer[1];
        clock[0] = Rx2Timer.builder().initialDelay(0).period(1).take(100).unit(TimeUnit.SECONDS).onEmit(tick -> {
            ticks.add(tick);
            if (ticks.size() == 3) {
                // On the third tick the restart runs on another thread, and join makes the tick
                // wait for it, so the restart happens while that tick is still running.
                Thread engine = new Thread(clock[0]::restart);
                engine.start();
                try {
                    engine.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }).build();
        clock[0].start();
        // Five seconds of main-looper time: ticks at 0, 1 and 2 s give 100, 99, 98; the restart at
        // 2 s begins again with 100, then 99, 98 and 97 at 3, 4 and 5 s, with no stray tick left
        // from the first run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList(100L, 99L, 98L, 100L, 99L, 98L, 97L), ticks);
    }

    @Test
    public void aVoiceCallNotAnsweredIsCancelledOrMissed() {
        Host host = callPandit();
        // Ending before the pandit answers shows the cancel text rather than the end-call text.
        host.tap("iv_end");
        assertEquals(app(R.string.msg_cancel_call), ((TextView) host.view("tv_title")).getText().toString());
        host.tap("btn_reject");
        host.waitMs(500);
        assertEquals("cancelled", lastCall().get("status").getAsString());
        assertTrue(host.activity() instanceof PanditDetails);

        // The second call is requested from the page the first one returned to, a second later.
        host.waitMs(1000);
        host.tap("div_request_a_call");
        host.tap("btn_reject");
        host.waitMs(500);
        // Sixty-one seconds of main-looper time pass with no answer, after which the test expects
        // the server row to read missed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        host.waitMs(500);
        assertEquals("missed", lastCall().get("status").getAsString());
        // A missed call still records a duration, which must not be negative.
        assertTrue(lastCall().get("duration").getAsInt() >= 0);
        assertTrue(host.activity() instanceof PanditDetails);
    }

    /** The FCM data message of an incoming call ("Video" or "Audio", its notification type) on that channel, sent now. */
    private static String callPush(String key, int type, String channel) {
        // currentTimestamp is whole seconds, the milliseconds divided by 1000; the sender is
        // pandit 1 of type 1, the receiver yajman 31 of type 3, for appointment 5.
        return "{\"notification_key\":\"" + key + "\",\"notification_type\":\"" + type + "\",\"sender_id\":\"1\",\"sender_type\":\"1\","
                + "\"receiver_id\":\"31\",\"receiver_type\":\"3\",\"appointment_id\":\"5\",\"channel_id\":\"" + channel + "\","
                + "\"currentTimestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"first_name\":\"Ramesh\","
                + "\"last_name\":\"Sharma\",\"profile_logo\":\"\",\"title\":\"Ramesh Sharma\",\"body\":\"Incoming video call\"}";
    }

    /** The pandit starts a call (startVideoCall or startAudioCall) of appointment 5 with the yajman on the server; its channel. */
    private static String panditCallsYajman(String start) throws Exception {
        // The start endpoint answers with a data object whose channel_id names the new call;
        // callPush puts that id into the push.
        return post(start, "seed-token-pandit-1", "{\"sender_id\":1,\"sender_type\":1,\"receiver_id\":31,"
                + "\"receiver_type\":3,\"appointment_id\":5}").getAsJsonObject("data").get("channel_id").getAsString();
    }

    @Test
    public void anIncomingVideoCallIsAcceptedFromItsNotificationOrDeclined() throws Exception {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        // With the app sent home, the incoming call comes as a notification instead of opening a
        // screen.
        host.home();
        host.push(callPush("Video", 1, panditCallsYajman("startVideoCall")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The push handler posts the incoming call under this tag with id 0; its first action is
        // Decline and its second is Accept.
        Notification incoming = shadowOf(manager).getNotification("TheUSDoctorTag", 0);
        assertEquals("Decline", incoming.actions[0].title.toString());
        assertEquals("Accept", incoming.actions[1].title.toString());

        // Sending Accept's PendingIntent and settling the looper runs what the button does, as if
        // the user had tapped it.
        incoming.actions[1].actionIntent.send();
        host.settle();
        assertTrue(host.activity() instanceof VideoCallActivity);
        host.waitMs(2500);
        assertEquals("accepted", lastCall().get("status").getAsString());
        assertEquals(View.VISIBLE, host.view("layout_video_call").getVisibility());
        // The remote container holds exactly one view once the other side's video arrives.
        assertEquals(1, ((ViewGroup) host.view("remote_video_view_container")).getChildCount());
        // btn_call ends the accepted video call; btn_reject then confirms, and the screen returns
        // to the Dashboard.
        host.tap("btn_call");
        host.tap("btn_reject");
        host.waitMs(500);
        assertEquals("ended", lastCall().get("status").getAsString());
        assertTrue(host.activity() instanceof Dashboard);

        // With the app open, the call screen comes up at once.
        host.push(callPush("Video", 1, panditCallsYajman("startVideoCall")));
        // In the foreground the push opens the call screen straight away, showing the receiver
        // layout rather than the in-call layout.
        assertTrue(host.activity() instanceof VideoCallActivity);
        assertEquals(View.VISIBLE, host.view("layout_video_call_reciver").getVisibility());
        host.tap("buttonReject");
        assertEquals(app(R.string.msg_decline_call), ((TextView) host.view("tv_title")).getText().toString());
        host.tap("btn_reject");
        host.waitMs(500);
        assertEquals("cancelled", lastCall().get("status").getAsString());
        // ended_by records the yajman, user 31, as the side that declined.
        assertEquals(31, lastCall().get("ended_by").getAsInt());
        assertTrue(host.activity() instanceof Dashboard);

        // A later call's Decline declines that call.
        host.home();
        host.push(callPush("Video", 1, panditCallsYajman("startVideoCall")));
        // Decline is action 0 of the newest notification, which replaced the earlier one under the
        // same tag and id.
        shadowOf(manager).getNotification("TheUSDoctorTag", 0).actions[0].actionIntent.send();
        host.settle();
        host.waitMs(500);
        assertEquals("cancelled", lastCall().get("status").getAsString());
    }

    @Test
    public void eachIncomingVoiceCallsNotificationButtonsCarryThatCall() throws Exception {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        host.home();
        host.waitMs(1000); // the app hears it is in the background 0.7 s after its screen stops
        // Audio calls use notification type 19; the notification is then tapped by its Accept
        // button.
        host.push(callPush("Audio", 19, panditCallsYajman("startAudioCall")));
        host.notification(0, "Accept");
        assertTrue(host.activity() instanceof AudioCallActivity);
        host.waitMs(2500);
        assertEquals("accepted", lastCall().get("status").getAsString());
        host.tap("iv_end");
        host.tap("btn_reject");
        host.waitMs(500);
        assertEquals("ended", lastCall().get("status").getAsString());

        // The Decline of a later call, the earlier call's Decline unused, declines the later call.
        host.home();
        host.waitMs(1000);
        host.push(callPush("Audio", 19, panditCallsYajman("startAudioCall")));
        // This Decline belongs to the second notification, so the newest call row must be the one
        // cancelled.
        host.notification(0, "Decline");
        host.waitMs(500);
        assertEquals("cancelled", lastCall().get("status").getAsString());
    }

    /** Opens the Dashboard's drawer and taps the entry with that name (at its top or its end). */
    private static void drawerEntry(Host host, String name) {
        // The drawer opens from the toolbar's navigation button.
        tapToolbarNavigation(host, "mCenterTitleToolbar");
        host.waitMs(300);
        try {
            host.tapText(name);
        } catch (IllegalStateException notInView) {
            RecyclerView list = (RecyclerView) host.view("rcNavigationList");
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            host.waitMs(300);
            host.tapText(name);
        }
        host.waitMs(1000);
    }

    private static JsonObject stream(int id) {
        // Stream ids start at 1 and rows are read by position, so id 1 is row 0.
        return StandInServer.table("live_streams").get(id - 1).getAsJsonObject();
    }

    @Test
    public void aPanditStartsAndEndsALiveStream() {
        storeUser(1, 1, "seed-token-pandit-1", "Ramesh", "9876500001");
        // Granting audio, camera and storage up front keeps the start from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        drawerEntry(host, app(R.string.nav_live_stream));
        assertTrue(host.activity() instanceof LiveStreamingActivity);
        // Two streams are listed for this pandit, and Start on the first opens stream 1.
        assertEquals(2, ((RecyclerView) host.view("rv_list")).getAdapter().getItemCount());
        host.tapText(app(R.string.start));
        host.tap("btn_reject");
        host.waitMs(500);
        assertTrue(host.activity() instanceof LiveActivity);
        assertTrue(stream(1).get("is_active").getAsBoolean());
        // The one child in the live container is the pandit's own video.
        assertEquals(1, ((ViewGroup) host.view("live_video_container")).getChildCount());

        host.tap("btn_live_close");
        assertEquals(app(R.string.msg_end_live_stream), ((TextView) host.view("tv_title")).getText().toString());
        host.tap("btn_reject");
        host.waitMs(1000);
        assertTrue(host.activity() instanceof LiveStreamingActivity);
        assertFalse(stream(1).get("is_active").getAsBoolean());
        assertTrue(stream(1).has("ended_at"));
    }

    @Test
    public void aYajmanWatchesALiveStreamFromItsNotification() throws Exception {
        // The pandit starts stream 2 on the server; the reply's channel id and temporary token go
        // into the push the yajman gets.
        JsonObject live = post("startLiveStreamData", "seed-token-pandit-1",
                "{\"live_streaming_id\":2,\"user_id\":1,\"user_type\":1}").getAsJsonObject("data");
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        host.push("{\"notification_type\":\"24\",\"title\":\"Ramesh Sharma is live\",\"body\":\"Satyanarayan Katha\","
                + "\"channel_id\":\"" + live.get("channel_id").getAsString() + "\",\"temp_token\":\""
                + live.get("temp_token").getAsString() + "\"}");
        // A null action taps the notification body, which opens the live screen.
        host.notification(0, null);
        assertTrue(host.activity() instanceof LiveActivity);
        host.waitMs(2500);
        assertEquals(1, ((ViewGroup) host.view("live_video_container")).getChildCount());

        // The pandit leaves his channel: the stream ends for the viewer too.
        post("rtcChannel", "seed-token-pandit-1", "{\"channel\":\"" + live.get("channel_id").getAsString()
                + "\",\"role\":1,\"event\":\"leave\"}");
        host.waitMs(2500);
        // Once the broadcaster is gone the video view is removed and the status line shows the
        // ended text.
        assertEquals(0, ((ViewGroup) host.view("live_video_container")).getChildCount());
        assertEquals(app(R.string.msg_live_stream_ended), ((TextView) host.view("tv_live_status")).getText().toString());
    }

    /** The notification posted last. */
    private static Notification latestNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // The newest notification is the list's last entry; an empty list makes get throw.
        return all.get(all.size() - 1);
    }

    @Test
    public void eachPushNotificationOpensItsScreen() throws Exception {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        // Each row pairs a notification type with the screen its notification must open.
        Object[][] pushes = {
                {"8", YajmanOrderActivity.class}, {"18", NotificationActivity.class}, {"27", QuotesActivity.class},
                {"14", FestivalCalendarActivity.class}, {"15", PanchangActivity.class}, {"25", AboutUs.class},
                {"16", ChatActivity.class},
        };
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Object[] push : pushes) {
            // Cancelling all first leaves only the new notification, so index 0 in
            // host.notification is the one just pushed.
            manager.cancelAll();
            // Every push carries the same sender and chat channel fields, so the chat type has a
            // channel to open.
            host.push("{\"notification_type\":\"" + push[0] + "\",\"title\":\"Type " + push[0] + "\",\"body\":\"Hello\","
                    + "\"image\":\"\",\"Sender_ID\":\"1\",\"sender_type\":\"1\",\"Sender_Name\":\"Ramesh Sharma\","
                    + "\"chatChannelID\":\"31-3_1-1\"}");
            Notification notification = latestNotification();
            // The title carries the type number, which proves the latest notification came from
            // this push.
            assertEquals("Type " + push[0], notification.extras.getString(Notification.EXTRA_TITLE));
            host.notification(0, null);
            assertEquals(push[1], host.activity().getClass());
        }
    }

    @Test
    public void theCallServicesAndLeavingTheRecentTasks() throws Exception {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        // User 31 is first marked online, so the later offline check shows a change the app made.
        post("SetUserOnlineOffline", "seed-token-yajman-31", "{\"user_id\":31,\"user_type\":3,\"online_offline_flag\":1}");
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));

        // The heads-up call notification and its Receive action.
        RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(),
                HeadsUpNotificationService.class).putExtra("remoteUserName", "Ramesh Sharma"));
        host.settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts its call notification under id 120, with the caller's name as its
        // text.
        Notification call = shadowOf(manager).getNotification(120);
        assertEquals("Ramesh Sharma", call.extras.getString(Notification.EXTRA_TEXT));
        // Its channel pops up as a heads-up notification.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(call.getChannelId()).getImportance());
        assertEquals("Cancel call", call.actions[1].title.toString());
        // Action 0 opens TestActivity, and the service must then be stopped.
        call.actions[0].actionIntent.send();
        host.settle();
        assertTrue(host.activity() instanceof TestActivity);
        assertEquals(HeadsUpNotificationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        // Its test call asks the stand-in server with an FCM server key, which it refuses.
        host.tap("button1");
        host.waitMs(1000);
        // The test call's request is refused by the server, and the app shows that as a toast.
        assertTrue(host.newToasts().contains("Request error"));

        // Swiped away from the recent tasks, the user goes offline.
        host.removeFromRecents();
        host.waitMs(500);
        for (JsonElement user : StandInServer.table("users")) {
            if (user.getAsJsonObject().get("user_id").getAsInt() == 31) {
                assertFalse(user.getAsJsonObject().get("online_offline_flag").getAsBoolean());
            }
        }
    }

    @Test
    public void chatWithAPanditFromHisPageThenFromTheChatList() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = panditPage();
        host.tap("btn_chat");
        assertTrue(host.activity() instanceof ChatActivity);
        host.waitMs(2000);

        // Reading the toasts drains any left from earlier, so get(0) below is the one the empty
        // send shows.
        host.newToasts();
        host.tap("rl_send");
        assertEquals(app(R.string.msg_enter_message), host.newToasts().get(0));

        host.type("et_message", "Namaste Panditji");
        host.tap("rl_send");
        host.waitMs(500);
        assertEquals(1, ((RecyclerView) host.view("messages_list")).getAdapter().getItemCount());
        JsonObject saved = StandInServer.table("chat_messages").get(0).getAsJsonObject();
        assertEquals("Namaste Panditji", saved.get("message").getAsString());
        // The saved message's channel id is kept to check that the chat list reopens the same
        // conversation.
        String channel = saved.get("channel_id").getAsString();

        // Two backs leave the chat, then the pandit's page, returning to the Dashboard and its
        // drawer.
        host.back();
        host.back();
        drawerEntry(host, app(R.string.chat));
        assertTrue(host.activity() instanceof ChatListActivity);
        host.waitMs(500);
        // The chat list row shows the conversation's latest message.
        assertEquals("Namaste Panditji", ((TextView) host.view("tv_chat_message")).getText().toString());
        host.item("rv_chat", 0);
        host.waitMs(500);
        assertTrue(host.activity() instanceof ChatActivity);
        assertEquals(channel, host.activity().getIntent().getStringExtra("Chat_Channel"));
        assertEquals(1, ((RecyclerView) host.view("messages_list")).getAdapter().getItemCount());

        // The pandit answers while the chat is open; back on the chat list, its row shows the answer.
        String key = String.valueOf(System.currentTimeMillis() + 60000);
        Map<String, Object> answer = new HashMap<>();
        answer.put("Message", "Dhanyavad");
        // The date is written with a numeric zone offset such as +0530, with no colon.
        answer.put("Message_Date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date()));
        answer.put("Message_ID", key);
        answer.put("Message_Type", "Text");
        answer.put("Sender_ID", "1");
        answer.put("Sender_Type", "1");
        answer.put("Receiver_ID", "31");
        answer.put("Receiver_Type", "3");
        // Writing under Channel_Message, then the channel, then the key is how the pandit's
        // message reaches the open chat.
        FirebaseDatabase.getInstance().getReference().child("Channel_Message").child(channel).child(key).updateChildren(answer);
        host.waitMs(500);
        host.back();
        host.waitMs(500);
        assertTrue(host.activity() instanceof ChatListActivity);
        assertEquals("Dhanyavad", ((TextView) host.view("tv_chat_message")).getText().toString());
    }

    @Test
    public void twoMessagesSentInOneSecondAreBothKept() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = panditPage();
        host.tap("btn_chat");
        host.waitMs(2000);
        host.type("et_message", "Namaste Panditji");
        // The two sends follow each other with no wait, so both fall within one second.
        host.tap("rl_send");
        host.type("et_message", "Kal puja hai");
        host.tap("rl_send");
        host.waitMs(500);

        host.back();
        // A little over a second passes before the chat is reopened, and the messages are then
        // read back from storage.
        host.waitMs(1100);
        host.tap("btn_chat");
        host.waitMs(2000);
        // Both messages must be listed; if one had replaced the other, the count would be 1.
        assertEquals(2, ((RecyclerView) host.view("messages_list")).getAdapter().getItemCount());
    }

    @Test
    public void aGuestWhoChatsIsSentToSignIn() {
        // A guest who has launched before reaches the pandit page without signing in.
        globals().setGuestUser(true);
        globals().setFirstTimeLaunch(false);
        Host host = panditPage();
        host.tap("btn_chat");
        // The dialog's confirm button takes the guest to the SignIn screen.
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SignIn);
    }

    /** The channels the device's RTC engine joins from now on (until a call screen ends the engine). */
    private static List<String> joinedChannels() throws Exception {
        // The engine's join callback adds to this list, which can be added to from the callback's
        // thread while the test reads it.
        List<String> joined = new CopyOnWriteArrayList<>();
        // The engine is created with a handler that records each joined channel; it stays in use
        // until a call screen ends it.
        RtcEngine.create(RuntimeEnvironment.getApplication(), "", new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                joined.add(channel);
            }
        });
        return joined;
    }

    /** VideoCallNewActivity's call screen, opened with that intent until it is in its channel, then ended; the channels it joined. */
    private static List<String> channelsOfVideoCall(Intent call) throws Exception {
        List<String> joined = joinedChannels();
        Host host = Host.launch(call);
        // Half a second lets the screen join its channel; removing it from recents then ends the
        // call and the engine.
        host.waitMs(500);
        host.removeFromRecents();
        return joined;
    }

    /** The incoming call of that caller and appointment, as the push service opens VideoCallNewActivity. */
    private static Intent incomingVideoCall(String callerId, String callerType, String appointment) {
        // The extras match what the push service passes: notification origin, receiver action,
        // notification id 7, the caller and the appointment.
        return new Intent(RuntimeEnvironment.getApplication(), VideoCallNewActivity.class)
                .putExtra(AppConstants.FROM_NOTIFICATION, AppConstants.FROM_NOTIFICATION).putExtra("action", "receiver")
                .putExtra("NOTIFICATION_ID", 7).putExtra(AppConstants.sender_id, callerId).putExtra(AppConstants.sender_type, callerType)
                .putExtra(AppConstants.USERNAME, "Anil").putExtra("image", "").putExtra("appointment_id", appointment);
    }

    @Test
    public void theCallerAndTheCalledOfAnAppointmentsVideoCallMeetInTheirOwnChannel() throws Exception {
        // The yajman calls pandit 2 about their puja in process (appointment 2).
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        // The caller side names the pandit it calls and the appointment, with no notification
        // extras.
        List<String> caller = channelsOfVideoCall(new Intent(RuntimeEnvironment.getApplication(), VideoCallNewActivity.class)
                .putExtra("panditId", "2").putExtra("userType", "1").putExtra("firstName", "Suresh")
                .putExtra("lastName", "Joshi").putExtra("appointment_id", "2"));
        // Pandit 2 gets the call.
        storeUser(2, 1, "seed-token-pandit-2", "Suresh", "9876500002");
        List<String> called = channelsOfVideoCall(incomingVideoCall("31", "3", "2"));
        assertEquals(1, caller.size());
        // Both sides of appointment 2 must join exactly one channel, the same one.
        assertEquals(caller, called);

        // Pandit 1 gets a call about another puja (appointment 3) at the same time: another channel.
        storeUser(1, 1, "seed-token-pandit-1", "Ramesh", "9876500001");
        List<String> other = channelsOfVideoCall(incomingVideoCall("31", "3", "3"));
        assertEquals(1, other.size());
        // Appointment 3 with another pandit must get a channel of its own.
        assertFalse(other.equals(caller));
    }

    /** The Decline button of pandit 1's incoming video call (appointment 3), as the push service builds it for ActionReceiver. */
    private static Intent declineOfVideoCall() {
        // The receiver tells a decline from an accept by the response action extra; sender,
        // appointment and notification id 7 name the call being declined.
        return new Intent(RuntimeEnvironment.getApplication(), ActionReceiver.class)
                .putExtra("ConstantApp.CALL_RESPONSE_ACTION_KEY", "ConstantApp.CALL_CANCEL_ACTION")
                .putExtra(AppConstants.sender_id, "1").putExtra(AppConstants.sender_type, "1").putExtra("image", "")
                .putExtra("appointment_id", "3").putExtra("NOTIFICATION_ID", 7).putExtra("action", "decline");
    }

    @Test
    public void anIncomingVideoCallDeclinedFromItsNotificationNeitherRingsNorJoins() throws Exception {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch(new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        host.home();
        // The join recorder is in place before the decline, so any join it causes would be seen.
        List<String> joined = joinedChannels();
        // The incoming player is created first, as the push service does, so the decline has a
        // ringing call to stop.
        VideoCallNewActivity.createIncomingPlayer(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().sendBroadcast(declineOfVideoCall());
        host.settle();
        host.waitMs(500);
        JsonArray notices = StandInServer.table("video_call_notifications");
        // The server's newest video-call notice must have type 3 after the decline.
        assertEquals(3, notices.get(notices.size() - 1).getAsJsonObject().get("type").getAsInt());
        assertFalse(host.activity() instanceof VideoCallNewActivity);
        assertEquals(0, joined.size());

        // A decline the server does not take (the session has ended) leaves the call silent.
        StandInServer.expireSessions();
        joined = joinedChannels();
        VideoCallNewActivity.createIncomingPlayer(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().sendBroadcast(declineOfVideoCall());
        host.settle();
        host.waitMs(500);
        // Even when the server refuses the decline, the ringtone is cleared and no channel is
        // joined.
        assertEquals(null, VideoCallNewActivity.ringtone);
        assertEquals(0, joined.size());
    }
}
