/*
 * Gathers the app's fixed values in one class: key strings for intent extras, stored preferences
 * and notification payloads, numeric request and type codes, notification channel identifiers, and
 * the video-call settings built from the Agora RTC library. Every member is static, so code reads
 * them through the class name without making an instance. Many fields are not final, so any code
 * can reassign them and every later reader in the process sees the new value. The video arrays and
 * the default beauty options are built once, when the class is first loaded.
 */
package com.developer.findpanditji.utility;

import io.agora.rtc.Constants;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class AppConstants {
    public static String APP_LINK ="https://play.google.com/store/apps/details?id=findPanditji.findPanditji";
    public static String FACEBOOK_PAGE_ID ="findPanditji";
    public static String PANDITJI ="findPanditji";
    /**
     * The text ends with "Explore at " and a trailing space, so a link appended directly after it
     * reads as one sentence; the two "\n" put a blank line between the paragraphs.
     */
    public static String APP_DESCRIPTION ="Download Find Panditiji and enjoy your Puja with easy availaibility of Pandit and Puja Smagri Stores near your locality.\n" +
            "\n" +
            "The application has other exciting features also. Explore at ";


    /**
     * Bare library name with no prefix or extension; if passed to System.loadLibrary, the runtime
     * adds the platform's file prefix and suffix itself.
     */
    public static String NATIVE_LIB = "native-lib";
    /**
     * The PREF_ strings below are key names, so a renamed value stops reading data that was saved
     * under the old key.
     */
    public static final String PREF_NAME = "io.agora.openlive";
    public static final String PREF_RESOLUTION_IDX = "pref_profile_index";
    public static final String PREF_ENABLE_STATS = "pref_enable_stats";
    public static final String PREF_MIRROR_LOCAL = "pref_mirror_local";
    public static final String PREF_MIRROR_REMOTE = "pref_mirror_remote";
    public static final String PREF_MIRROR_ENCODE = "pref_mirror_encode";

    public static String APPLICATION_JSON = "application/json" ;
    /**
     * Ends in a space so a token string can be appended directly to form the header value "bearer
     * <token>"; trimming the space would join the scheme and the token.
     */
    public static String BEARER_TOKEN = "bearer ";
    public static final String CHANNEL = "sms";
    /**
     * The two codes differ (10001 and 10002), so code that compares a returned code can tell the
     * two requests apart; giving them the same value would merge them.
     */
    public static int AUTOCOMPLETE_REQUEST_CODE = 10001;
    public static int AUTOCOMPLETE_REQUEST = 10002;

    /**
     * Fixed item count used as a page size; with 20, the third page would start at offset 40.
     */
    public static int PAGE_LENGTH = 20;

    /**
     * Plain number with no unit attached; read as milliseconds it is 2 seconds.
     */
    public static int POST_DELAY_TIME = 2000;

    public static String DETAILS = "DETAILS";
    public static String MESSAGE = "MESSAGE";
    public static String CALL = "CALL";
    public static String MAP = "MAP";

    public static String APPOINTMENT = "APPOINTMENT";

    /**
     * Package-name strings that must match installed packages exactly; a lookup by any of these
     * fails if that package is absent.
     */
    public static String FACEBOOK_APP = "com.facebook.katana";
    public static String FACEBOOK_LIGHT = "com.facebook.lite";
    public static String INSTAGRAM_APP = "com.instagram.android";
    public static String LINKEDIN_APP = "com.linkedin.android";
    public static String GMAIL_APP = "com.google.android.gm";

    /**
     * Two-letter ISO 639-1 language codes; the values must stay in this exact lower-case form to
     * match locale codes.
     */
    public static String APP_LANGUAGE_HINDI = "hi";
    public static String APP_LANGUAGE_ENGLISH = "en";
    public static String APP_LANGUAGE_GUJARATI = "gu";
    public static String APP_LANGUAGE_TAMIL = "ta";
    public static String APP_LANGUAGE_MALAYALAM = "ml";

    /**
     * LANGUAGE ("Language") and language further down ("language") differ only in case, and string
     * keys are case-sensitive, so they are two separate keys.
     */
    public static String LANGUAGE = "Language";
    public static String LANGUAGE_SHOW = "LanguageShow";
    public static String GUEST_USER = "GuestUser";
    public static String REMEMBERME = "RememberMe";


    public static final String MOBILE_NO = "MOBILE_NO";
    public static final String DIAL_CODE = "DIAL_CODE";

    public static String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    public static String IS_FIRST_TIME_LAUNCH_VIDEO = "IS_FIRST_TIME_LAUNCH_VIDEO";
    /**
     * Each tutorial key's value equals its own field name, so renaming a field alone keeps stored
     * flags readable, while changing a value makes earlier saved flags unreachable.
     */
    public static String TUTORIAL_DASHBOARD_1 = "TUTORIAL_DASHBOARD_1";
    public static String TUTORIAL_DASHBOARD_2 = "TUTORIAL_DASHBOARD_2";
    public static String TUTORIAL_DASHBOARD_3 = "TUTORIAL_DASHBOARD_3";
    public static String TUTORIAL_DASHBOARD_4 = "TUTORIAL_DASHBOARD_4";
    public static String TUTORIAL_DASHBOARD_5 = "TUTORIAL_DASHBOARD_5";

    public static String TUTORIAL_REGISTER = "TUTORIAL_REGISTER";

    public static String TUTORIAL_FIND_PANDITJI_1 = "TUTORIAL_FIND_PANDITJI_1";
    public static String TUTORIAL_FIND_PANDITJI_2 = "TUTORIAL_FIND_PANDITJI_2";
    public static String TUTORIAL_FIND_PANDITJI_3 = "TUTORIAL_FIND_PANDITJI_3";
    public static String TUTORIAL_FIND_PANDITJI_4 = "TUTORIAL_FIND_PANDITJI_4";
    public static String TUTORIAL_FIND_PANDITJI_5 = "TUTORIAL_FIND_PANDITJI_5";
    public static String TUTORIAL_FIND_PANDITJI_6 = "TUTORIAL_FIND_PANDITJI_6";
    public static String TUTORIAL_FIND_PANDITJI_7 = "TUTORIAL_FIND_PANDITJI_7";
    public static String TUTORIAL_FIND_PANDITJI_8 = "TUTORIAL_FIND_PANDITJI_8";
    public static String TUTORIAL_FIND_PANDITJI_9 = "TUTORIAL_FIND_PANDITJI_9";


    public static String TUTORIAL_PRODUCT_CAT_1 = "TUTORIAL_PRODUCT_CAT_1";
    public static String TUTORIAL_PRODUCT_CAT_2 = "TUTORIAL_PRODUCT_CAT_2";

    public static String TUTORIAL_PRODUCT_LIST_1 = "TUTORIAL_PRODUCT_LIST_1";
    public static String TUTORIAL_PRODUCT_LIST_2 = "TUTORIAL_PRODUCT_LIST_2";
    public static String TUTORIAL_PRODUCT_LIST_3 = "TUTORIAL_PRODUCT_LIST_3";
    public static String TUTORIAL_PRODUCT_LIST_4 = "TUTORIAL_PRODUCT_LIST_4";
    public static String TUTORIAL_PRODUCT_LIST_5 = "TUTORIAL_PRODUCT_LIST_5";

    public static String TUTORIAL_MANTRA_JAAP_1 = "TUTORIAL_MANTRA_JAAP_1";
    public static String TUTORIAL_MANTRA_JAAP_2 = "TUTORIAL_MANTRA_JAAP_2";
    public static String TUTORIAL_MANTRA_JAAP_3 = "TUTORIAL_MANTRA_JAAP_3";
    public static String TUTORIAL_MANTRA_JAAP_4 = "TUTORIAL_MANTRA_JAAP_4";
    public static String TUTORIAL_MANTRA_JAAP_5 = "TUTORIAL_MANTRA_JAAP_5";

    public static String TUTORIAL_RECIPE_1 = "TUTORIAL_RECIPE_1";
    public static String TUTORIAL_MY_PUJA_APPOINTMENT_1 = "TUTORIAL_MY_PUJA_APPOINTMENT_1";
    public static String TUTORIAL_MY_PUJA_APPOINTMENT_2 = "TUTORIAL_MY_PUJA_APPOINTMENT_2";
    public static String TUTORIAL_BHAKTISANGRAH_1 = "TUTORIAL_BHAKTISANGRAH_1";
    public static String TUTORIAL_FIND_PANDITJI_LIST = "TUTORIAL_FIND_PANDITJI_LIST";

    public static String LAST_MANTRA_JAAP_ID = "LAST_MANTRA_JAAP_ID";
    public static String LAST_MANTRA_JAAP_DETAILS_ID = "LAST_MANTRA_JAAP_DETAILS_ID";
    public static String IMAGE_LIST = "IMAGE_LIST";
    public static String PANDIT_MODEL = "PANDIT_MODEL";
    public static String FROM = "FROM";
    public static String PANDIT = "PANDIT";
    public static String STORES = "STORES";
    public static String STORES_LIST = "STORES_LIST";
    public static String STORES_MODEL = "STORES_MODEL";
    public static String INTENT_DATA = "IntentData";
    public static String INTENT_DATA_MODEL = "IntentDataModel";

    public static String SELECT_PUJA_TYPE = "Select Puja Type";

    public static String FROM_NOTIFICATION = "FROM_NOTIFICATION";
    public static String FROM_ACCEPT_NOTIFICATION = "FROM_ACCEPT_NOTIFICATION";

    /**
     * Distinct small codes, 101 and 102, so a handler comparing a returned code can tell the
     * gallery path from the camera path.
     */
    public static int GALLERY = 101;
    public static int CAMERA = 102;
    /**
     * These lower-case keys are not the same as Sender_ID, Sender_Type, Receiver_ID and
     * Receiver_Type further down; the values differ in case, so data stored under one set cannot
     * be read with the other.
     */
    public static String sender_id = "sender_id";
    public static String receiver_id = "receiver_id";
    public static String receiver_type = "receiver_type";
    public static String sender_type = "sender_type";
    public static String USERNAME = "USERNAME";

    public static String type = "type";
    public static String appointment_id = "appointment_id";
    /**
     * The numeric call codes defined here are 1, 3 and 4; none of them equals 2, so an incoming
     * value of 2 matches none of them.
     */
    public static int incomming_call = 1;

    public static int call_accepted = 4;
    public static String ACCEPT = "accept";
    public static int call_declined = 3;

    public static String fromUser = "fromUser";



    public static String CALL_RESPONSE_ACTION_KEY = "CALL_RESPONSE_ACTION_KEY";
    public static String CALL_RECEIVE_ACTION = "CALL_RECEIVE_ACTION";
    public static String CALL_CANCEL_ACTION = "CALL_CANCEL_ACTION";

    /**
     * Final and fixed, so all code that takes its channel name from this constant uses the same
     * channel.
     */
    public static final String AgoraChannel = "test";
    public static final String MA_VIDEO_RECEIVER = "video_receiver";

    public static String PANDIT_PROFILE_UPDATED = "PANDIT_PROFILE_UPDATED";
    public static String SHOPKEEPER_PROFILE_UPDATED = "SHOPKEEPER_PROFILE_UPDATED";
    public static String YAJMAN_PROFILE_UPDATED = "YAJMAN_PROFILE_UPDATED";

    public static String CONFIGURATION = "CONFIGURATION";
    public static String PANDIT_CONFIRMATION = "PANDIT_CONFIRMATION";
    public static final String VIDEO_CALL = "VIDEO_CALL";


    /**
     * Equal to the HTTP status code 401, Unauthorized, so it can be compared directly with a
     * response's status code.
     */
    public static final int InvalidToken = 401;


    // CALL STATES
    public static final String MA_CALL_JOINED = "CALL_JOINED";
    /**
     * These call-state values are compared as plain strings, so the spelling must match the
     * sender's exactly, including "RECIVED" and the double D in "CALL_MISSEDD".
     */
    public static final String MA_CALL_STARTED = "CALL_STARTED";
    public static final String MA_CALL_ENDED = "CALL_ENDED";
    public static final String MA_CALL_UNJOIN = "CALL_UNJOIN";
    public static final String MA_CALL_BUSY = "BUSY";
    public static final String MA_CALL_DECLINED = "CALL_DECLINED";
    /**
     * Holds the same text, "MISSED_CALL", as MISSED_CALL further down; equals() cannot tell the
     * two apart when a received string is compared with them.
     */
    public static final String MA_CALL_MISSED = "MISSED_CALL";
    public static final String MA_CALL_MISSEDD = "CALL_MISSEDD";
    public static final String MA_CALL_STATE = "call_state";
    public static final String MA_CALL_RECIVED = "RECIVED";
    public static final String MA_CALL_CANCELLED = "CANCELLED";

    public final static int AS_VIBRATION_REPEAT_COUNT = 3;

    public static final String MA_Body = "Body";
    public static final String MA_CALLER_NAME = "Name";
    public static final String MA_PROFILE_IMAGE = "ProfileImage";
    public static String MA_isFromOngoingCallNotification = "isFromOngoingCallNotification";
    public static String MA_declineCall = "declineCall";
    /**
     * The value begins with a colon and is final; whatever tag is built from it keeps that exact
     * text.
     */
    public static final String MA_VIDEO_CALL_NOTIFICATION_PERMISSION = ":VideoWakeLockTag1";
    /**
     * A long, so it can be passed straight to APIs that take long durations; read as milliseconds
     * it is 10 seconds.
     */
    public static final long MA_VIDEO_CALL_NOTIFICATION_TIMEOUT = 10000;

    public static final String MA_Notification = "Notification";
    public static final String MA_Outgoing_started = "Outgoing_started";
    public static final String MA_Outgoing_ended = "Outgoing_ended";
    public static final String MA_Incoming_received = "Incoming_received";
    public static final String MA_Incoming_answered = "Incoming_answered";
    public static final String MA_Missed_call = "Missed_call";
    public static final String MA_Incoming_ended = "Incoming_ended";
    public static final String MA_HERE = "here";
    public static final String MA_CALLER_CHANNEL_ID = "ChannelId";
    public static final String MA_Timestamp = "Timestamp";
    public static final String MA_Title = "Title";
    public static final String MA_Badge = "badge";
    public static final String MA_NotificationsId = "NotificationsId";
    public static final String MA_TypeId = "TypeId";
    public static final String MA_AppointmentId = "AppointmentId";

    /**
     * If used as Android notification channel IDs, a channel keeps the settings it was created
     * with under its ID, and changing an ID here creates a separate channel.
     */
    public static final String CHANNEL_ID = "ADMIN_CHANNEL";
    public static final String CHANNEL_NAME = "FIND PANDITJI";

    public static final String MISSED_CALL_CHANNEL_ID = "MISSED_CALL_CHANNEL";
    public static final String ACCEPTED_CALL_CHANNEL_ID = "ACCEPTED_CALL_CHANNEL";

    public static final String MISSED_CALL_CHANNEL_NAME = "MISSED_CALL_CHANNEL_NAME";
    public static final String ACCEPTED_CALL_CHANNEL_NAME = "ACCEPTED_CALL_CHANNEL_NAME";

    public static final String MISSED_CALL_CHANNEL_DESC = "MISSED_CALL_CHANNEL_DESC";
    public static final String ACCEPTED_CALL_CHANNEL_DESC = "ACCEPTED_CALL_CHANNEL_DESC";

    /**
     * The name and description strings are literal text, not resource lookups, so they do not
     * change with APP_LANGUAGE_* settings.
     */
    public static final String CHANNEL_DESC = "Video Call";

    public static final String MISSED_CALL = "MISSED_CALL";

    /**
     * A mutable flag shared by every reader in the process; it starts as true until some code sets
     * it.
     */
    public static boolean isAppBackground = true;

    public static final String FROM_NOTIF = "fromNotification";
    public static final String GOD_ID = "God_ID";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String DETAIL_ID = "Detail_ID";
    public static final String Flag_Bhakti_Sangrah = "Flag_Bhakti_Sangrah";
    public static final String MAHASANGRAH_DETAIL_ID = "Mahasangrah_Detail_ID";
    public static final String GOD_DATA = "God_data";


    public static final String Sender_ID = "Sender_ID";
    public static final String Sender_Type = "Sender_Type";
    public static final String Receiver_ID = "Receiver_ID";
    public static final String Receiver_Type = "Receiver_Type";

    public static final String FLAG_ADDRESS = "Flag_Address";
    public static final String FLAG_FROM_MANTRA = "FlagFromMantra";
    public static final String QUANTITY = "quantity";
    public static final String DATA = "data";
    public static final String IS_MULTIPLE_QUANTITY = "is_multiple_quantity";
    public static final String PRODUCT_ID = "product_id";
    public static final String SUB_PRODUCT_ID = "sub_product_id";



    public static final String INTENT_ORDER_MODEL = "IntentOrderDataModel";
    public static final String INTENT_PRODUCT_MODEL = "IntentProductDataModel";
    public static final String ORDER_ID = "order_id";
    public static final String NET_AMOUNT = "net_amount";
    public static final String AMOUNT = "amount";
   public static final String CURRENCY = "currency";

    public static final String PREFILL = "prefill";
    public static final String CONTACT = "contact";
    public static final String EMAIL = "email";
    public static final String message = "message";

    public static final String REGISTER = "REGISTER";


    public static final String AS_VIDEO_CALL_RUNNING = "IS_RUNNING";
    /**
     * 5*(60*60*1000) = 18,000,000, the number of milliseconds in five hours; it fits easily in an
     * int, whose limit is about 2.1 billion.
     */
    public static final int AS_VIDEO_CALL_LIMITS = 5*(60*60*1000);
    /**
     * A plain 60 with no ×1000 factor, unlike AS_VIDEO_CALL_LIMITS, so the two are in different
     * scales and must be converted before they are compared.
     */
    public static final int AS_VIDEO_CALL_RINGING_TIME = 60;
    public static final String AS_VIDEO_CALL_SECONDS = "VIDEO_CALL_SECONDS";
    public static final String AS_VIDEO_CALL_DATA = "VIDEO_CALL_DATA";
    public static final String AS_VIDEO_MISSEDCALLED = "IS_MISSEDCALLED";
    public static final String VIDEO_CALL_TEMP_DATA = "VIDEO_CALL_TEMP_DATA";


    public static String CALL_STATE = "CALL_STATE";
    /**
     * These upper-case state strings differ from MA_Incoming_received and the related constants
     * ("Incoming_received" and so on), so the two sets never match each other under equals().
     */
    public static final String INCOMING_RECEIVED = "INCOMING_RECEIVED";
    public static final String INCOMING_ANSWERED = "INCOMING_ANSWERED";
    public static final String OUTGOING_ENDED = "OUTGOING_ENDED";
    public static final String OUTGOING_STARTED = "OUTGOING_STARTED";
    public static final String INCOMING_ENDED = "INCOMING_ENDED";
    public static final String FAV = "FAV";
    /**
     * Nine durations; if passed to the platform vibrator as a pattern, the entries alternate
     * between wait and vibrate in milliseconds, starting with a 100 ms wait.
     */
    public static final long[] MA_VIBRATION_PATTERN = {100, 200, 300, 400, 500, 400, 300, 200, 400};

    public static final String KEY_CLIENT_ROLE = "key_client_role";


    /**
     * Small distinct type codes, 1 to 3; a stored or received value outside these matches none of
     * them.
     */
    public static final int LOGIN_TYPE_NORMAL = 1;
    public static final int LOGIN_TYPE_FB = 2;
    public static final int LOGIN_TYPE_GOOGLE = 3;


    /**
     * Promotion type codes 1 to 3, distinct so that a comparison selects exactly one rule.
     */
    public static final int PROMO_FIX_AMOUNT = 1;
    public static final int PROMO_PERCENTAGE_UP_TO_MAX_AMOUNT = 2;
    public static final int PROMO_FIX_PERCENTAGE = 3;

    public static final String SEND_SMS_HASH = "send_sms_hash";

    public static final String POSITION = "POSITION";


    /**
     * The position in this array matters: index 0 is 320x240 and index 5 is 1280x720; index 4 is
     * built with the constructor (960, 540) rather than taken from a preset field.
     */
    public static VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = new VideoEncoderConfiguration.VideoDimensions[]{
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            new VideoEncoderConfiguration.VideoDimensions(960, 540),
            VideoEncoderConfiguration.VD_1280x720
    };

    /**
     * The order gives index 0 auto, 1 enabled and 2 disabled, so a saved index must be read
     * against this same order; the trailing comma is legal Java.
     */
    public static int[] VIDEO_MIRROR_MODES = new int[]{
            Constants.VIDEO_MIRROR_MODE_AUTO,
            Constants.VIDEO_MIRROR_MODE_ENABLED,
            Constants.VIDEO_MIRROR_MODE_DISABLED,
    };


    /* Beauty effect parameters */
    private static final float BEAUTY_EFFECT_DEFAULT_LIGHTNESS = 0.7f;
    /**
     * These are static final primitives, so they are compile-time constants and already set when
     * DEFAULT_BEAUTY_OPTIONS is built below.
     */
    private static final float BEAUTY_EFFECT_DEFAULT_SMOOTHNESS = 0.5f;
    private static final float BEAUTY_EFFECT_DEFAULT_REDNESS = 0.1f;
    private static final int BEAUTY_EFFECT_DEFAULT_CONTRAST = 1;
    /**
     * The constructor takes the int contrast level first, then lightness, smoothness and redness;
     * final fixes only the reference, so changes to the object's contents are seen by every user
     * of this shared instance.
     */
    public static final BeautyOptions DEFAULT_BEAUTY_OPTIONS = new BeautyOptions(BEAUTY_EFFECT_DEFAULT_CONTRAST,
            BEAUTY_EFFECT_DEFAULT_LIGHTNESS,
            BEAUTY_EFFECT_DEFAULT_SMOOTHNESS,
            BEAUTY_EFFECT_DEFAULT_REDNESS);

    public static final String ALLOW_ROTATION = "allow_rotation";


    public static String ContentType = "ContentType";
    public static String xrapidapikey = "xrapidapikey";
    public static String xrapidapihost = "xrapidapihost";
    public static String text = "text";
    public static String to = "to";
    public static String from = "from";

    public static  String API_REQUEST_FROM = "app";
    /**
     * T, .000 and Z are quoted literals, so milliseconds are always written as 000 and the Z is
     * fixed text, not computed from the date; the zone that is shown comes from the formatter's
     * own time zone setting.
     */
    public static final String API_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.000'Z'";
    /**
     * Day, month and a four-digit year separated by slashes; the field name's YY does not shorten
     * the year, which the pattern's yyyy keeps at four digits.
     */
    public static final String DATE_DDMMYY = "dd/MM/yyyy";

    public static String MOBILE = "mobile";
    public static String PASSWORD = "password";

    public static String is_allow_festival_notification = "is_allow_festival_notification";
    public static String is_allow_muhurat_notification = "is_allow_muhurat_notification";


    public static String User_id = "User_id";
    public static String User_type = "User_type";
    public static String User_mobile_no = "User_mobile_no";
    public static String User_name = "User_name";

    public static String prasadRecipe = "prasadRecipe";
    public static String prasad_recipes_id = "prasad_recipes_id";

    public static String faq = "faq";
    public static String question_id = "question_id";

    public static String Flag_History = "Flag_History";

    public static String liveDarshan = "liveDarshan";
    public static String templelivedarshan_id = "templelivedarshan_id";


    public static final String INTENT_RECIPE_MODEL = "Intent_Recipe_Model";


    //database name
    public static final String DB_NAME = "find-panditji-db";
    /**
     * Ends with a slash so a file name can be appended directly to form a relative path.
     */
    public static final String folder = "find_panditji/";

    /**
     * Read as an index into VIDEO_DIMENSIONS, 2 selects VD_640x360.
     */
    public static final int DEFAULT_PROFILE_IDX = 2;

    public static String language = "language";
    /**
     * The version keys are lower-case and separate from the similar-looking upper-case keys
     * elsewhere in the class.
     */
    public static String puja_type_version = "puja_type_version";
    public static String country_list_version = "country_list_version";

    public static final String SELECTED_ID = "SELECTED_ID";
    public static final String SELECTED_CATEGORY_ID = "SELECTED_CATEGORY_ID";
    public static String pujaType = "pujaType";

    public static String flags = "flags";
}
