/*
 * Turns one push message (a title, a body and a string data map) into a posted Android
 * notification whose tap target depends on the numeric "notification_type" entry. For types 15, 25
 * and 14, displayNotification first fills a custom layout from the JSON body or the data map and
 * clears the plain body. It then creates the channel, picks activities by type, login state and
 * user type, downloads an optional picture, and posts. The instance, the static Globals reference
 * and the static request counter persist across calls, so getInstance must run first with a
 * context that is a Globals.
 */
package com.developer.findpanditji.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.AboutUs;
import com.developer.findpanditji.activities.Dashboard;
import com.developer.findpanditji.activities.NotificationActivity;
import com.developer.findpanditji.appointment.pandit.MyOrderActivity;
import com.developer.findpanditji.appointment.pandit.OrderHistoryActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderHistoryActivity;
import com.developer.findpanditji.chat.ChatActivity;
import com.developer.findpanditji.chat.Constant;
import com.developer.findpanditji.festivalcalendar.FestivalCalendarActivity;
import com.developer.findpanditji.livestreaming.LiveActivity;
import com.developer.findpanditji.livestreaming.rtc.EngineConfig;
import com.developer.findpanditji.panchang.PanchangActivity;
import com.developer.findpanditji.quotes.QuotesActivity;
import com.developer.findpanditji.utility.Globals;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getInstance is synchronized; displayNotification keeps its chosen intents and layout in
 * instance fields rather than locals, so their values persist between calls.
 */
public class MyNotificationManager {

    /**
     * Holds the context from the first getInstance call; later contexts are ignored. It must be a
     * Globals, because application() casts it.
     */
    private final Context context;
    private static MyNotificationManager mInstance;
    /**
     * Static and assigned only when the instance is first created; displayNotification reads it
     * for login state and user type.
     */
    static Globals globals;

    //the constructor
    private MyNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * Casts the stored context again on each call; here it is used only to reach engineConfig for
     * the type 24 live stream.
     */
    protected Globals application() {
        return (Globals) context;
    }

    /**
     * Creates the instance lazily on the first call, and the lock stops two racing first calls
     * from creating two. The first caller's context must be a Globals, or the cast below throws
     * ClassCastException.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
            globals = (Globals) context;

        }
        return mInstance;
    }
    /**
     * Used as the PendingIntent request code and incremented after each post, so successive
     * notifications get distinct PendingIntents instead of matching and overwriting an earlier
     * one.
     */
    private static int requestCode = 0;

    /**
     * backIntent always targets Dashboard; resultIntent is the type-specific screen placed above
     * it when a user is logged in.
     */
    Intent backIntent, resultIntent;
    /**
     * The custom layout for types 15, 25 and 14, attached to the builder only for those types.
     */
    RemoteViews contentViews;

    /**
     * Precondition: data must map "notification_type" to a decimal integer string, since it is
     * parsed several times and a missing or non-numeric value throws NumberFormatException before
     * anything is posted.
     */
    public void displayNotification(String title, String body, Map<String, String> data) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = null;
        // Channels exist only on Android 8 (API 26) and later; on older versions the variable
        // stays null and the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("ADMIN_CHANNEL", "FIND PANDITJI", NotificationManager.IMPORTANCE_HIGH);
        }
        Log.e("type-->", data.get("notification_type"));
        // In type 15 the body is JSON with "day" and "night" arrays whose items hold "muhurta" and
        // "time"; each item becomes one row of the form "name - formatted range".
        if (Integer.parseInt(data.get("notification_type")) == 15) {
            contentViews = new RemoteViews(context.getPackageName(), R.layout.custom_mohurat_layout);
            try {
                JSONObject jsonObject = new JSONObject(body);

                // Only array lengths 3, 4 and 5 fill rows, and rows past the length are hidden
                // with GONE. Example: a 4-item day array fills day_1 to day_4 and hides day_5. Any
                // other length leaves every row as the layout defines it.
                if (jsonObject.getJSONArray("day").length() == 3) {
                    String day1Muhurat = jsonObject.getJSONArray("day").getJSONObject(0).getString("muhurta");
                    String day2Muhurat = jsonObject.getJSONArray("day").getJSONObject(1).getString("muhurta");
                    String day3Muhurat = jsonObject.getJSONArray("day").getJSONObject(2).getString("muhurta");

                    contentViews.setTextViewText(R.id.day_1, day1Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(0).getString("time")));
                    contentViews.setTextViewText(R.id.day_2, day2Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(1).getString("time")));
                    contentViews.setTextViewText(R.id.day_3, day3Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(2).getString("time")));
                    contentViews.setViewVisibility(R.id.day_4, View.GONE);
                    contentViews.setViewVisibility(R.id.day_5, View.GONE);


                } else if (jsonObject.getJSONArray("day").length() == 4) {
                    String day1Muhurat = jsonObject.getJSONArray("day").getJSONObject(0).getString("muhurta");
                    String day2Muhurat = jsonObject.getJSONArray("day").getJSONObject(1).getString("muhurta");
                    String day3Muhurat = jsonObject.getJSONArray("day").getJSONObject(2).getString("muhurta");
                    String day4Muhurat = jsonObject.getJSONArray("day").getJSONObject(3).getString("muhurta");

                    contentViews.setTextViewText(R.id.day_1, day1Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(0).getString("time")));
                    contentViews.setTextViewText(R.id.day_2, day2Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(1).getString("time")));
                    contentViews.setTextViewText(R.id.day_3, day3Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(2).getString("time")));
                    contentViews.setTextViewText(R.id.day_4, day4Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(3).getString("time")));
                    contentViews.setViewVisibility(R.id.day_5, View.GONE);


                } else if (jsonObject.getJSONArray("day").length() == 5) {
                    String day1Muhurat = jsonObject.getJSONArray("day").getJSONObject(0).getString("muhurta");
                    String day2Muhurat = jsonObject.getJSONArray("day").getJSONObject(1).getString("muhurta");
                    String day3Muhurat = jsonObject.getJSONArray("day").getJSONObject(2).getString("muhurta");
                    String day4Muhurat = jsonObject.getJSONArray("day").getJSONObject(3).getString("muhurta");
                    String day5Muhurat = jsonObject.getJSONArray("day").getJSONObject(4).getString("muhurta");

                    contentViews.setTextViewText(R.id.day_1, day1Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(0).getString("time")));
                    contentViews.setTextViewText(R.id.day_2, day2Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(1).getString("time")));
                    contentViews.setTextViewText(R.id.day_3, day3Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(2).getString("time")));
                    contentViews.setTextViewText(R.id.day_4, day4Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(3).getString("time")));
                    contentViews.setTextViewText(R.id.day_5, day5Muhurat + " - " + Localtimings(jsonObject.getJSONArray("day").getJSONObject(4).getString("time")));
                }
                // Night rows follow the same 3-to-5 rule independently of the day count, so 5 day
                // items can sit beside 3 night items.
                if (jsonObject.getJSONArray("night").length() == 3) {
                    String night1Muhurat = jsonObject.getJSONArray("night").getJSONObject(0).getString("muhurta");
                    String night2Muhurat = jsonObject.getJSONArray("night").getJSONObject(1).getString("muhurta");
                    String night3Muhurat = jsonObject.getJSONArray("night").getJSONObject(2).getString("muhurta");

                    contentViews.setTextViewText(R.id.night_1, night1Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(0).getString("time")));
                    contentViews.setTextViewText(R.id.night_2, night2Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(1).getString("time")));
                    contentViews.setTextViewText(R.id.night_3, night3Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(2).getString("time")));
                    contentViews.setViewVisibility(R.id.night_4, View.GONE);
                    contentViews.setViewVisibility(R.id.night_5, View.GONE);


                } else if (jsonObject.getJSONArray("night").length() == 4) {
                    String night1Muhurat = jsonObject.getJSONArray("night").getJSONObject(0).getString("muhurta");
                    String night2Muhurat = jsonObject.getJSONArray("night").getJSONObject(1).getString("muhurta");
                    String night3Muhurat = jsonObject.getJSONArray("night").getJSONObject(2).getString("muhurta");
                    String night4Muhurat = jsonObject.getJSONArray("night").getJSONObject(3).getString("muhurta");

                    contentViews.setTextViewText(R.id.night_1, night1Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(0).getString("time")));
                    contentViews.setTextViewText(R.id.night_2, night2Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(1).getString("time")));
                    contentViews.setTextViewText(R.id.night_3, night3Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(2).getString("time")));
                    contentViews.setTextViewText(R.id.night_4, night4Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(3).getString("time")));
                    contentViews.setViewVisibility(R.id.night_5, View.GONE);


                } else if (jsonObject.getJSONArray("night").length() == 5) {
                    String night1Muhurat = jsonObject.getJSONArray("night").getJSONObject(0).getString("muhurta");
                    String night2Muhurat = jsonObject.getJSONArray("night").getJSONObject(1).getString("muhurta");
                    String night3Muhurat = jsonObject.getJSONArray("night").getJSONObject(2).getString("muhurta");
                    String night4Muhurat = jsonObject.getJSONArray("night").getJSONObject(3).getString("muhurta");
                    String night5Muhurat = jsonObject.getJSONArray("night").getJSONObject(4).getString("muhurta");

                    contentViews.setTextViewText(R.id.night_1, night1Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(0).getString("time")));
                    contentViews.setTextViewText(R.id.night_2, night2Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(1).getString("time")));
                    contentViews.setTextViewText(R.id.night_3, night3Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(2).getString("time")));
                    contentViews.setTextViewText(R.id.night_4, night4Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(3).getString("time")));
                    contentViews.setTextViewText(R.id.night_5, night5Muhurat + " - " + Localtimings(jsonObject.getJSONArray("night").getJSONObject(4).getString("time")));
                }

            } catch (JSONException e) {
                // A malformed body or a missing key stops filling at that point; rows already set
                // keep their text and the notification is still posted.
                e.printStackTrace();
            }
            // The body was raw JSON, so it is cleared to keep it out of the content text and big
            // text, and the custom layout carries the content.
            body = "";

        }
        else if (Integer.parseInt(data.get("notification_type")) == 25) {
            contentViews = new RemoteViews(context.getPackageName(), R.layout.custom_welcome_layout);

            try {
                // All six getString calls run before any view is set, so one missing key from
                // value1 to value6 leaves every value_ view unfilled.
                JSONObject jsonObject = new JSONObject(body);
                String value1 = jsonObject.getString("value1");

                String value2 = jsonObject.getString("value2");
                String value3 = jsonObject.getString("value3");
                String value4 = jsonObject.getString("value4");
                String value5 = jsonObject.getString("value5");
                String value6 = jsonObject.getString("value6");

                contentViews.setTextViewText(R.id.value_1, value1);
                contentViews.setTextViewText(R.id.value_2, value2);
                contentViews.setTextViewText(R.id.value_3, value3);
                contentViews.setTextViewText(R.id.value_4, value4);
                contentViews.setTextViewText(R.id.value_5, value5);
                contentViews.setTextViewText(R.id.value_6, value6);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            body = "";
        } else if (Integer.parseInt(data.get("notification_type")) == 14) {
            // In type 14 the text comes from the data map's "title" and "body" entries, not from
            // the method's parameters.
            contentViews = new RemoteViews(context.getPackageName(), R.layout.custom_festival_notification_layout);
            String msg = data.get("title") + ": " + data.get("body");
            String fesimg = data.get("image");
            contentViews.setTextViewText(R.id.body, msg);
            Bitmap img = null;
            try {
                // The download runs on the calling thread. A malformed URL or a network failure is
                // caught as IOException, and the text stays while the festival image is skipped.
                URL url = new URL(fesimg);
                try (InputStream in = url.openConnection().getInputStream()) {
                    // decodeStream returns null for bytes it cannot decode, and that null is what
                    // the image view then receives.
                    img = BitmapFactory.decodeStream(in);
                }
                contentViews.setImageViewBitmap(R.id.imageFestiv, img);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The festival text is already in the layout, so the plain body is cleared in the same
            // way as for the other custom types.
            body = "";
        } else if (notificationChannel != null) {
            // For plain types the body also becomes the channel description shown in system
            // settings (Android 8 and later, which have channels).
            notificationChannel.setDescription(body);
        }
        // Creating a channel whose id already exists does not change its importance, but it can
        // update the name and description, so each call refreshes them.
        if (notificationChannel != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        String notificationTypeValue = data.get("notification_type");
        Objects.requireNonNull(notificationTypeValue);
        int notificationType = Integer.parseInt(notificationTypeValue);
        // Stays empty unless a case names a picture; a non-empty value is downloaded below and
        // used as the large icon.
        String image = "";
        if (globals.getUserDetails() == null) {
            // Without a logged-in user only a few types open their own screen
            switch (notificationType) {
                // Types 14 and 27 require an "image" entry; requireNonNull throws
                // NullPointerException otherwise, ending the call before anything is posted.
                case 14:
                    image = Objects.requireNonNull(data.get("image"));
                    resultIntent = new Intent(context, FestivalCalendarActivity.class);
                    break;
                case 15:
                    resultIntent = new Intent(context, PanchangActivity.class);
                    resultIntent.putExtra("FROM", "EventCalender");
                    resultIntent.putExtra("POS", 1);
                    break;
                case 24:
                    new EngineConfig().setChannelName(data.get("channel_id"));
                    resultIntent = new Intent(context, LiveActivity.class);
                    resultIntent.putExtra("key_client_role", 2);
                    break;
                case 27:
                    image = Objects.requireNonNull(data.get("image"));
                    resultIntent = new Intent(context, QuotesActivity.class);
                    break;
                default:
                    resultIntent = new Intent(context, Dashboard.class);
                    break;
            }
        } else {
            switch (notificationType) {
                case 24:
                    // Stores the channel id and temporary token on the application's engine config
                    // before LiveActivity opens, passing client role value 2.
                    application().engineConfig().setChannelName(data.get("channel_id"));
                    application().engineConfig().setTemp_token(data.get("temp_token"));
                    resultIntent = new Intent(context, LiveActivity.class);
                    resultIntent.putExtra("key_client_role", 2);
                    break;
                // Types 8 and 13 split by user type: type 1 goes to MyOrderActivity at POS 1, and
                // types 2 or 3 go to YajmanOrderActivity at POS 0. Other user types assign nothing
                // here.
                case 8:
                case 13:
                    if (globals.getUserDetails().getmUserType() == 1) {
                        resultIntent = new Intent(context, MyOrderActivity.class);
                        resultIntent.putExtra("FROM", "EventCalender");
                        resultIntent.putExtra("POS", 1);
                    } else if (globals.getUserDetails().getmUserType() == 3 || globals.getUserDetails().getmUserType() == 2) {
                        resultIntent = new Intent(context, YajmanOrderActivity.class);
                        resultIntent.putExtra("FROM", "EventCalender");
                        resultIntent.putExtra("POS", 0);
                    }
                    break;
                case 18:
                    resultIntent = new Intent(context, NotificationActivity.class);
                    break;
                case 14:
                    image = Objects.requireNonNull(data.get("image"));
                    resultIntent = new Intent(context, FestivalCalendarActivity.class);
                    break;
                case 15:
                    resultIntent = new Intent(context, PanchangActivity.class);
                    resultIntent.putExtra("FROM", "EventCalender");
                    resultIntent.putExtra("POS", 1);
                    break;

                case 27:
                    image = Objects.requireNonNull(data.get("image"));
                    resultIntent = new Intent(context, QuotesActivity.class);
                    break;

                // Types 6 and 9 open MyOrderActivity at POS 0 whatever the user type.
                case 6:
                case 9:
                    resultIntent = new Intent(context, MyOrderActivity.class);
                    resultIntent.putExtra("FROM", "EventCalender");
                    resultIntent.putExtra("POS", 0);
                    break;
                // This is the same split as for 8 and 13, but POS is 2 for user type 1 and 1 for
                // user types 2 or 3.
                case 10:
                case 17:
                    if (globals.getUserDetails().getmUserType() == 1) {
                        resultIntent = new Intent(context, MyOrderActivity.class);
                        resultIntent.putExtra("FROM", "EventCalender");
                        resultIntent.putExtra("POS", 2);
                    } else if (globals.getUserDetails().getmUserType() == 3 || globals.getUserDetails().getmUserType() == 2) {
                        resultIntent = new Intent(context, YajmanOrderActivity.class);
                        resultIntent.putExtra("FROM", "EventCalender");
                        resultIntent.putExtra("POS", 1);
                    }
                    break;
                // Types 7, 11 and 12 open an order history screen chosen by user type, with no
                // extras.
                case 7:
                case 11:
                case 12:
                    if (globals.getUserDetails().getmUserType() == 1) {

                        resultIntent = new Intent(context, OrderHistoryActivity.class);
                    } else if (globals.getUserDetails().getmUserType() == 3 || globals.getUserDetails().getmUserType() == 2) {
                        resultIntent = new Intent(context, YajmanOrderHistoryActivity.class);
                    }
                    break;
                case 16:
                    // Chat messages also require "image", which serves as both the large icon and
                    // the chat's "url" extra.
                    image = Objects.requireNonNull(data.get("image"));

                    // Sender_ID and sender_type must be present, because a missing key throws
                    // here. If either is empty, no chat intent is built and a tap opens the
                    // dashboard.
                    if (data.get("Sender_ID").isEmpty() || data.get("sender_type").isEmpty()) {
                        resultIntent = new Intent(context, Dashboard.class);
                        break;
                    }
                    // The flag is set before the open-chat check, so it is true even when the
                    // method returns just below.
                    Constant.isChatting = true;

                    // No notification for messages from the user whose chat is already open
                    if (Constant.chattingUserType == Integer.parseInt(data.get("sender_type")) && Constant.chattingUserId == Integer.parseInt(data.get("Sender_ID"))) {
                        // Returning here posts nothing and skips the request code increment, even
                        // though the channel was already created.
                        return;
                    }
                    // The sender id, chat channel, name, sender type and image URL are all passed
                    // to ChatActivity as string extras.
                    resultIntent = new Intent(context, ChatActivity.class);
                    resultIntent.putExtra("UserId", data.get("Sender_ID"));
                    resultIntent.putExtra("Chat_Channel", data.get("chatChannelID"));
                    resultIntent.putExtra("name", data.get("Sender_Name"));
                    resultIntent.putExtra("Receiver_Type", data.get("sender_type"));
                    resultIntent.putExtra("url", data.get("image"));
                    break;

                // The type 25 welcome layout opens AboutUs when tapped.
                case 25:
                    resultIntent = new Intent(context, AboutUs.class);
                    break;

                default:
                    resultIntent = new Intent(context, Dashboard.class);
                    break;
            }
        }

        // With NEW_TASK and CLEAR_TOP, a Dashboard already in the task has the activities above it
        // cleared, so a second copy is not stacked.
        backIntent = new Intent(context, Dashboard.class);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;

        // Without user details the tap starts only backIntent. When a user is logged in, both
        // intents start with Dashboard below the target, so Back returns to the dashboard, and
        // FLAG_ONE_SHOT lets the intent fire only once.
        if (globals.getUserDetails() == null)
            pendingIntent = PendingIntent.getActivity(context, requestCode, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        else
            pendingIntent = PendingIntent.getActivities(context, requestCode, new Intent[]{backIntent, resultIntent}, PendingIntent.FLAG_ONE_SHOT);
        // Incremented only on paths that reach this point, so the early chat return leaves the
        // counter unchanged.
        requestCode++;

        Bitmap picture = null;
        // Only types 14, 27 and 16 set an image. The download is synchronous, and any failure
        // leaves picture null, so the text style is used.
        if (!image.isEmpty()) {
            try {
                URL url = new URL(image);
                try (InputStream in = url.openConnection().getInputStream()) {
                    picture = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // This uses the same "ADMIN_CHANNEL" id created above. With a picture, BigPictureStyle is
        // used and bigLargeIcon(null) hides the large icon when expanded so the picture is not
        // shown twice; otherwise BigTextStyle shows the full body.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "ADMIN_CHANNEL")
                        .setContentTitle(title)
                        .setContentText(body)
                        .setLargeIcon(picture)
                        .setStyle(picture != null ? new NotificationCompat.BigPictureStyle()
                                .bigPicture(picture)
                                .bigLargeIcon(null) : new NotificationCompat.BigTextStyle().bigText(body))
                        .setAutoCancel(true).setSound(soundUri)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setContentIntent(pendingIntent);
        // Types 15, 25 and 14 replace both the collapsed and expanded content with the layout
        // built at the top, whose body text was cleared.
        if (Integer.parseInt(data.get("notification_type")) == 15 || Integer.parseInt(data.get("notification_type")) == 25 || Integer.parseInt(data.get("notification_type")) == 14) {
            mBuilder.setCustomContentView(contentViews);
            mBuilder.setCustomBigContentView(contentViews);
        }
        mBuilder.setSmallIcon(R.drawable.logo);
        mBuilder.setColor(context.getResources().getColor(R.color.color_blue));


        // getSystemService can return null, and in that case nothing is posted.
        if (notificationManager != null) {
            // The id is the low 32 bits of the current millisecond time, so each post normally
            // gets a new id and earlier notifications stay; two posts in the same millisecond
            // share an id and the second replaces the first.
            notificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
        }
    }

    // Turns "HH:mm:ss - HH:mm:ss" into "hh:mm AM - hh:mm PM"
    private String Localtimings(String time) {
        // Returned as is, that is empty, when either half of the range fails to parse.
        String haier = "";
        try {
            String input = time;
            // The input must contain " - "; without it the array has one element, and stTime[1]
            // throws ArrayIndexOutOfBoundsException, which the ParseException handler does not
            // catch.
            String[] stTime = input.split(" - ");
            // Both formats use the device's default time zone, so the clock value is only
            // restyled, not shifted. Example: "13:05:00 - 14:30:00" becomes "01:05 PM - 02:30 PM".
            SimpleDateFormat gmtFormat = new SimpleDateFormat("HH:mm:ss");
            Date gmtDate = gmtFormat.parse(stTime[0]);
            Date outGmtDate = gmtFormat.parse(stTime[1]);

            SimpleDateFormat userFormat = new SimpleDateFormat("hh:mm a");
            String formattedDateTime = userFormat.format(gmtDate);
            String formattedDateTime1 = userFormat.format(outGmtDate);
            // The "a" marker text comes from the default locale; these calls uppercase a lowercase
            // am or pm where a locale produces one and leave other markers untouched.
            formattedDateTime = formattedDateTime.replace("am", "AM");
            formattedDateTime = formattedDateTime.replace("pm", "PM");
            formattedDateTime1 = formattedDateTime1.replace("am", "AM");
            formattedDateTime1 = formattedDateTime1.replace("pm", "PM");
            haier = formattedDateTime + " - " + formattedDateTime1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return haier;

    }

    /**
     * Downloads the image at the first execute argument on a background thread, then sets it into
     * the given RemoteViews' imageFestiv view on the UI thread. As an inner class, each task holds
     * a reference to the enclosing manager.
     */
    public class BitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {
        RemoteViews remoteViews;

        public BitmapAsyncTask(RemoteViews remoteViews) {
            this.remoteViews = remoteViews;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This will be executed on the UI thread before executing the background task
        }

        @Override
        protected Bitmap doInBackground(String... images) {
            // Only the first argument is read; any further URLs are ignored.
            String image = images[0];

/*Create a Bitmap object and use it to store the downloaded image*/
            Bitmap bitmap = null;
            try {
                /*Make an HTTP Request to download the file*/
                HttpURLConnection conn = (HttpURLConnection) new URL(image)
                        .openConnection();
                // Input is already enabled by default for HttpURLConnection; connect() sends the
                // request before the response stream is opened.
                conn.setDoInput(true);
                conn.connect();
                /*Create a new input stream to read the file*/
                try (InputStream inputStream = conn.getInputStream()) {
                    /*Use BitmapFactory to decode the downloaded file*/
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    // Disconnects after the stream is closed, whether decoding succeeded or threw.
                    conn.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result is null when the request fails or when the response is not a decodable
            // image.
            return bitmap;
        }

        /**
         * Runs on the UI thread once doInBackground returns; the bitmap, possibly null, goes to
         * the imageFestiv view.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // This will be executed on the UI thread after the background task is done
            remoteViews.setImageViewBitmap(R.id.imageFestiv, result);
        }
    }
}
