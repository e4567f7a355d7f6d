/*
 * Stand-in for the app's JNI library "native-lib" (AppConstants.NATIVE_LIB), which is missing from
 * the project and whose strings are hidden from a reader. Nothing here decodes, recalls or guesses
 * those strings: every answer points at the stand-in backend (stubs/server) and uses key names of
 * our own, chosen to match the JSON field names of the models the calling screens parse.
 *
 * - ApiClient.GetHeaders()      -> {"ApiParams":["Content-Type","Authorization"]}
 * - Globals.GetPlacesAPI()      -> a local placeholder key (the Places stand-in ignores it)
 * - each CommonPresenter native -> {"ApiParams":["<base><name>", "key1", "key2", ...]}
 *   where <base> is the environment variable FINDPANDITJI_API (default http://127.0.0.1:18089/)
 *   and <name> is the native's own name. Key i is the JSON name of the value the presenter puts at
 *   index i (the index, not the parameter position, and what the callers actually pass).
 * - addViewCount(type, id)      -> {"ApiParams":["<base>addViewCount/<type>", "<id>"]}
 *
 * Built by the pom with gcc into target/native/libnative-lib.so.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_BASE "http://127.0.0.1:18089/"
#define MAX_KEYS 34
#define JSON_SIZE 8192

/** One presenter native: its name and the keys for indexes 1, 2, ... (NULL-terminated). */
struct api_params {
    const char *name;
    const char *keys[MAX_KEYS + 1];
};

static const struct api_params APIS[] = {
    /* account */
    {"GetSignInParams", {"dial_code", "mobile_no", "password", "request_from", "device_id", "fcm_token",
                         "login_type", NULL}},
    {"GetSignOutParams", {"user_type", "user_id", NULL}},
    {"SetUserOnlineOffline", {"user_id", "user_type", "online_offline_flag", NULL}},
    {"GetSignUpParams", {"first_name", "last_name", "mobile_no", "email_id", "password", "profile_logo",
                         "user_type", "lat", "lng", "area", "address", "city", "state", "country",
                         "fcm_token", "middle_name", "login_type", "social_id", "dial_code", NULL}},
    {"checkSocialLoginCredentials", {"social_id", NULL}},
    {"GetChangePasswordParams", {"old_password", "password", "user_id", "user_type", NULL}},
    {"getOTP", {"dial_code", "mobile_no", "type", "otp_type", NULL}},
    {"verifyOTP", {"dial_code", "mobile_no", "otp", NULL}},
    {"ForgetPassword", {"dial_code", "mobile_no", "password", NULL}},
    {"GetUserWiseLanguage", {"user_id", "user_type", NULL}},
    {"UpdateLanguage", {"user_id", "user_type", "language", NULL}},
    {"updateFCMToken", {"device_id", "fcm_token", "user_id", NULL}},
    {"UpdateAllowNotification", {"user_id", "user_type", "is_festival_notification_allow",
                                 "is_mahurat_notification_allow", NULL}},
    {"GetUserDetailsByIDParams", {"user_id", "user_type", NULL}},
    {"GetUpdatePanditProfileParams", {"user_type", "user_id", "token", "fcm_token", "alternative_mobile_no",
                                      "mobile_no", "email_id", "first_name", "last_name", "address", "lat",
                                      "lng", "area", "city", "state", "country", "profile_logo", "birthdate",
                                      "pathsala_name", "exp_in_year", "reference_name",
                                      "reference_contact_number", "ved", "education", "pooja_vidhi",
                                      "jyotish", "kathakar", "uttarkriya", "out_of_city", "out_of_country",
                                      "out_of_state", "alternative_dial_code", "dial_code", NULL}},
    {"GetUpdateShopkeeperProfileParams", {"user_type", "user_id", "token", "fcm_token", "alternative_mobile_no",
                                          "mobile_no", "email_id", "first_name", "last_name", "address",
                                          "lat", "lng", "area", "city", "state", "country", "profile_logo",
                                          "store_name", "pujavidhi_item", "maranvidhi_item", "wholeseller",
                                          "home_delivery", "home_delivery_within", "established_year",
                                          "retailer", NULL}},
    {"GetUpdateYajmanProfileParams", {"user_type", "user_id", "token", "fcm_token", "alternative_mobile_no",
                                      "mobile_no", "email_id", "first_name", "last_name", "address", "lat",
                                      "lng", "area", "city", "state", "country", "profile_logo", NULL}},

    /* dashboard, configuration, contact */
    {"GetConfigDetails", {NULL}},
    {"GetDashboardImageParams", {NULL}},
    {"rateUs", {"user_id", "user_type", "rating", "description", NULL}},
    {"GetContactUsParams", {"name", "dial_code", "mobile_no", "email_id", "message", NULL}},
    {"faqCall", {"language", NULL}},
    {"GetEducationListParams", {NULL}},

    /* pandits, pujas, appointments */
    {"GetFindPanditJiListParams", {"user_id", "page", "limit", "user_type", "name", "area", "city",
                                   "para_value_id", NULL}},
    {"getPujaListWithCategory", {"para_type_id", NULL}},
    {"GetPujaTypeParams", {"language", NULL}},
    {"GetPoojaTypeListParams", {"language", NULL}},
    {"GetSetCountForPujaParams", {"puja_id", NULL}},
    {"addAppointment", {"user_id", "user_type", "mobile_no", "full_name", "location", "puja_type", "lat", "lng",
                        "area", "city", "state", "date_time", "panditji_id", "pooja_conduct_type",
                        "para_value_id", "pooja_arrange_flag", "dial_code", NULL}},
    {"bookPandit", {"user_id", "user_type", "mobile_no", "full_name", "location", "puja_type", "lat", "lng",
                    "area", "city", "state", "date_time", "panditji_id", "pooja_conduct_type",
                    "para_value_id", "pooja_arrange_flag", "dial_code", NULL}},
    {"requestCall", {"user_type", "user_id", "receiver_type", "panditji_id", "location", "puja_type", "lat",
                     "lng", "area", "city", "state", "date_time", "shubh_muhurat", NULL}},
    {"GetMyOrder", {"user_id", "user_type", "status", NULL}},
    {"GetYajmanOrder", {"user_id", "user_type", NULL}},
    {"UpdateOrderStatus", {"appointment_id", "status", "reason", "date_time", "user_id", "user_type",
                           "sender_id", "sender_type", "receiver_id", "receiver_type", NULL}},
    {"OrderHistory", {"user_id", "user_type", NULL}},
    {"AddRating", {"appointment_id", "user_id", "user_type", "rating_star", "rating_description", NULL}},
    {"favUnfavPandit", {"user_id", "user_type", "panditji_id", "fav_flag", "favorite_panditji_id", NULL}},
    {"getFavoritePanditji", {"page", "limit", "user_id", "user_type", NULL}},

    /* availability */
    {"getAvailability", {"user_id", "user_type", NULL}},
    {"UpdateAvailability", {"user_id", "user_type", "start_date", "end_date", "type", NULL}},
    {"AddAvailability", {"user_id", "user_type", "reason", "start_date", "end_date", NULL}},
    {"panditjiAvailability", {NULL}},
    {"updatePanditAvailability", {"user_id", "user_type", "panditji_availability_id", "reason", "start_date",
                                  "end_date", NULL}},
    {"deletePanditAvailability", {NULL}},

    /* notifications, chat, live */
    {"NotificationListing", {"user_type", "user_id", NULL}},
    {"clearNotification", {"notification_id", "user_id", "user_type", "is_clear_all", NULL}},
    {"SaveChatData", {"message_id", "channel_id", "sender_id", "receiver_id", "sender_name", "profile_logo",
                      "message", "date", "sender_type", "receiver_type", NULL}},
    {"GetLiveDarshanParams", {"user_id", "user_type", NULL}},
    {"getLiveStreamData", {"user_id", "user_type", NULL}},
    {"startLiveStreamData", {"live_streaming_id", "user_id", "user_type", NULL}},

    /* audio and video calls */
    {"startAudioCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "channel_id", NULL}},
    {"cancelAudioCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "channel_id", "reason", NULL}},
    {"endAudioCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "channel_id", "reason", NULL}},
    {"acceptAudioCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "channel_id", "reason", NULL}},
    {"missAudioCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "channel_id", "reason", NULL}},
    {"startVideoCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "appointment_id",
                        "channel_id", NULL}},
    {"cancelVideoCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "call_status",
                         "channel_id", "reason", NULL}},
    {"endVideoCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "channel_id", "duration",
                      "reason", NULL}},
    {"acceptVideoCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "channel_id",
                         "call_status", "reason", NULL}},
    {"missVideoCall", {"sender_type", "sender_id", "receiver_type", "receiver_id", "channel_id",
                       "call_status", "reason", NULL}},

    /* my god: deities, mantras, jaap */
    {"godDetails", {"language", NULL}},
    {"godMahasangrahDetails", {"mahasangrah_master_id", "language", NULL}},
    {"mahasangrahMasterDetails", {"god_id", "language", NULL}},
    {"getAllMantra", {NULL}},
    {"addUserMantra", {"title", "description", "sub_description", "user_id", "user_type", NULL}},
    {"getRecentMantraJap", {NULL}},
    {"addMantraJaap", {"mahasangrah_details_id", "user_id", "user_type", "actual_jap_count", "god_id",
                       "is_from", NULL}},
    {"updateMantraJaap", {"mahasangrah_details_id", "user_id", "user_type", "actual_jap_count",
                          "completed_jap_count", "is_from", "updated_on", NULL}},
    {"getMantraJaap", {NULL}},
    {"mantraJaapHistory", {NULL}},

    /* shop: products, cart, addresses, orders */
    {"getProductCategory", {NULL}},
    {"getProductListCategoryWise", {"product_category_id", NULL}},
    {"cartCount", {"user_id", "user_type", NULL}},
    {"addToCart", {"user_id", "user_type", "cart_items", NULL}},
    {"getCartDetail", {"user_id", "user_type", NULL}},
    {"updateCartProductQty", {"cart_item_id", "product_id", "sub_product_id", "quantity", "net_amount",
                              "is_multiple_quantity", "opcode", NULL}},
    {"removeProductFromCart", {"cart_item_id", NULL}},
    {"updateSubCategory", {"cart_item_id", "sub_product_id", "net_amount", "quantity", NULL}},
    {"addUserDeliveryAddress", {"user_id", "user_type", "name", "address", "landmark", "lat", "lan", "pincode",
                                "area", "city", "state", "country", "is_selected", "address_id", NULL}},
    {"deleteUserDeliveryAddress", {"address_id", NULL}},
    {"getUserDeliveryAddress", {"user_id", "user_type", NULL}},
    {"checkPromocodeDetails", {"cart_id", "promocode", NULL}},
    {"getCouponData", {NULL}},
    {"proceedToPay", {"cart_id", "user_id", "user_type", "payment_mode", "order_status", "discount_amount",
                      "address_id", "instruction", "amount", "promocode", NULL}},
    {"orderPlaced", {"cart_id", "user_id", "user_type", "order_status", "razorpay_order_id", "payment_data",
                     "cart_items", NULL}},
    {"orderHistory", {"user_id", "user_type", "filter", NULL}},

    /* reading: blog, quotes, recipes, festivals */
    {"getBlogList", {"user_id", "user_type", NULL}},
    {"blogLike", {"blog_id", "user_id", "user_type", "is_like", "blog_like_id", NULL}},
    {"GetSetCountForBlogParams", {"blog_id", "count_type", NULL}},
    {"quotesCategoryListing", {"language", NULL}},
    {"quotesListing", {"quotes_category_id", "language", NULL}},
    {"getRecipeDetail", {"language", NULL}},
    {"GetFestivalData", {"language", "user_id", "user_type", NULL}},
};

/** A growing JSON text in a fixed buffer; text that does not fit is cut off. */
struct json {
    char text[JSON_SIZE];
    size_t len;
};

static void append_raw(struct json *out, const char *s) {
    size_t n = strlen(s);
    size_t room = out->len < JSON_SIZE ? JSON_SIZE - 1 - out->len : 0;
    if (n > room) {
        n = room;
    }
    memcpy(out->text + out->len, s, n);
    out->len += n;
    out->text[out->len] = '\0';
}

/** Appends s as a JSON string, escaping quotes and backslashes. */
static void append_string(struct json *out, const char *s) {
    char one[3] = {0, 0, 0};
    append_raw(out, "\"");
    for (; *s; s++) {
        one[0] = (*s == '"' || *s == '\\') ? '\\' : *s;
        one[1] = (*s == '"' || *s == '\\') ? *s : '\0';
        append_raw(out, one);
    }
    append_raw(out, "\"");
}

/** The stand-in server's base address, from FINDPANDITJI_API or the default. */
static const char *base_url(void) {
    const char *base = getenv("FINDPANDITJI_API");
    return (base != NULL && base[0] != '\0') ? base : DEFAULT_BASE;
}

/** Builds {"ApiParams":["<base><path>", keys...]} as a Java string. */
static jstring api_params_json(JNIEnv *env, const char *path, const char *const *keys) {
    struct json out = {{0}, 0};
    const char *base = base_url();
    struct json url = {{0}, 0};

    append_raw(&url, base);
    if (url.len > 0 && url.text[url.len - 1] != '/') {
        append_raw(&url, "/");
    }
    append_raw(&url, path);

    append_raw(&out, "{\"ApiParams\":[");
    append_string(&out, url.text);
    for (; keys != NULL && *keys != NULL; keys++) {
        append_raw(&out, ",");
        append_string(&out, *keys);
    }
    append_raw(&out, "]}");
    return (*env)->NewStringUTF(env, out.text);
}

/** Answers the presenter native of that name from the table. */
static jstring presenter_params(JNIEnv *env, const char *name) {
    size_t i;
    for (i = 0; i < sizeof(APIS) / sizeof(APIS[0]); i++) {
        if (strcmp(APIS[i].name, name) == 0) {
            return api_params_json(env, name, APIS[i].keys);
        }
    }
    return api_params_json(env, name, NULL);
}

JNIEXPORT jstring JNICALL
Java_com_developer_findpanditji_api_ApiClient_GetHeaders(JNIEnv *env, jclass clazz) {
    (void) clazz;
    return (*env)->NewStringUTF(env, "{\"ApiParams\":[\"Content-Type\",\"Authorization\"]}");
}

JNIEXPORT jstring JNICALL
Java_com_developer_findpanditji_utility_Globals_GetPlacesAPI(JNIEnv *env, jobject self) {
    (void) self;
    return (*env)->NewStringUTF(env, "standin-places-key");
}

/** addViewCount(type, id): the type becomes a path segment, the id name the only body key. */
JNIEXPORT jstring JNICALL
Java_com_developer_findpanditji_mvp_CommonPresenter_addViewCount(JNIEnv *env, jclass clazz, jstring type,
                                                                 jstring id) {
    struct json path = {{0}, 0};
    const char *type_chars = type != NULL ? (*env)->GetStringUTFChars(env, type, NULL) : NULL;
    const char *id_chars = id != NULL ? (*env)->GetStringUTFChars(env, id, NULL) : NULL;
    const char *keys[2] = {id_chars != NULL ? id_chars : "id", NULL};
    jstring result;
    (void) clazz;

    append_raw(&path, "addViewCount/");
    append_raw(&path, type_chars != NULL ? type_chars : "");
    result = api_params_json(env, path.text, keys);

    if (type_chars != NULL) {
        (*env)->ReleaseStringUTFChars(env, type, type_chars);
    }
    if (id_chars != NULL) {
        (*env)->ReleaseStringUTFChars(env, id, id_chars);
    }
    return result;
}

/* Every other CommonPresenter native: private static native String name(). */
#define PRESENTER_NATIVE(name)                                                                  \
    JNIEXPORT jstring JNICALL Java_com_developer_findpanditji_mvp_CommonPresenter_##name(      \
            JNIEnv *env, jclass clazz) {                                                        \
        (void) clazz;                                                                           \
        return presenter_params(env, #name);                                                    \
    }

PRESENTER_NATIVE(getAllMantra)
PRESENTER_NATIVE(addUserMantra)
PRESENTER_NATIVE(rateUs)
PRESENTER_NATIVE(getRecentMantraJap)
PRESENTER_NATIVE(checkSocialLoginCredentials)
PRESENTER_NATIVE(cartCount)
PRESENTER_NATIVE(panditjiAvailability)
PRESENTER_NATIVE(updatePanditAvailability)
PRESENTER_NATIVE(deletePanditAvailability)
PRESENTER_NATIVE(getCouponData)
PRESENTER_NATIVE(getPujaListWithCategory)
PRESENTER_NATIVE(AddAvailability)
PRESENTER_NATIVE(AddRating)
PRESENTER_NATIVE(ForgetPassword)
PRESENTER_NATIVE(GetChangePasswordParams)
PRESENTER_NATIVE(GetConfigDetails)
PRESENTER_NATIVE(GetContactUsParams)
PRESENTER_NATIVE(GetDashboardImageParams)
PRESENTER_NATIVE(GetEducationListParams)
PRESENTER_NATIVE(GetFestivalData)
PRESENTER_NATIVE(GetFindPanditJiListParams)
PRESENTER_NATIVE(GetLiveDarshanParams)
PRESENTER_NATIVE(GetMyOrder)
PRESENTER_NATIVE(GetPoojaTypeListParams)
PRESENTER_NATIVE(GetPujaTypeParams)
PRESENTER_NATIVE(GetSetCountForBlogParams)
PRESENTER_NATIVE(GetSetCountForPujaParams)
PRESENTER_NATIVE(GetSignInParams)
PRESENTER_NATIVE(GetSignOutParams)
PRESENTER_NATIVE(GetSignUpParams)
PRESENTER_NATIVE(GetUpdatePanditProfileParams)
PRESENTER_NATIVE(GetUpdateShopkeeperProfileParams)
PRESENTER_NATIVE(GetUpdateYajmanProfileParams)
PRESENTER_NATIVE(GetUserDetailsByIDParams)
PRESENTER_NATIVE(GetUserWiseLanguage)
PRESENTER_NATIVE(GetYajmanOrder)
PRESENTER_NATIVE(NotificationListing)
PRESENTER_NATIVE(OrderHistory)
PRESENTER_NATIVE(SaveChatData)
PRESENTER_NATIVE(SetUserOnlineOffline)
PRESENTER_NATIVE(UpdateAllowNotification)
PRESENTER_NATIVE(UpdateAvailability)
PRESENTER_NATIVE(UpdateLanguage)
PRESENTER_NATIVE(UpdateOrderStatus)
PRESENTER_NATIVE(acceptAudioCall)
PRESENTER_NATIVE(acceptVideoCall)
PRESENTER_NATIVE(addAppointment)
PRESENTER_NATIVE(addMantraJaap)
PRESENTER_NATIVE(addToCart)
PRESENTER_NATIVE(addUserDeliveryAddress)
PRESENTER_NATIVE(blogLike)
PRESENTER_NATIVE(bookPandit)
PRESENTER_NATIVE(cancelAudioCall)
PRESENTER_NATIVE(cancelVideoCall)
PRESENTER_NATIVE(checkPromocodeDetails)
PRESENTER_NATIVE(clearNotification)
PRESENTER_NATIVE(deleteUserDeliveryAddress)
PRESENTER_NATIVE(endAudioCall)
PRESENTER_NATIVE(endVideoCall)
PRESENTER_NATIVE(faqCall)
PRESENTER_NATIVE(favUnfavPandit)
PRESENTER_NATIVE(getAvailability)
PRESENTER_NATIVE(getBlogList)
PRESENTER_NATIVE(getCartDetail)
PRESENTER_NATIVE(getFavoritePanditji)
PRESENTER_NATIVE(getLiveStreamData)
PRESENTER_NATIVE(getMantraJaap)
PRESENTER_NATIVE(getOTP)
PRESENTER_NATIVE(getProductCategory)
PRESENTER_NATIVE(getProductListCategoryWise)
PRESENTER_NATIVE(getRecipeDetail)
PRESENTER_NATIVE(getUserDeliveryAddress)
PRESENTER_NATIVE(godDetails)
PRESENTER_NATIVE(godMahasangrahDetails)
PRESENTER_NATIVE(mahasangrahMasterDetails)
PRESENTER_NATIVE(mantraJaapHistory)
PRESENTER_NATIVE(missAudioCall)
PRESENTER_NATIVE(missVideoCall)
PRESENTER_NATIVE(orderHistory)
PRESENTER_NATIVE(orderPlaced)
PRESENTER_NATIVE(proceedToPay)
PRESENTER_NATIVE(quotesCategoryListing)
PRESENTER_NATIVE(quotesListing)
PRESENTER_NATIVE(removeProductFromCart)
PRESENTER_NATIVE(requestCall)
PRESENTER_NATIVE(startAudioCall)
PRESENTER_NATIVE(startLiveStreamData)
PRESENTER_NATIVE(startVideoCall)
PRESENTER_NATIVE(updateCartProductQty)
PRESENTER_NATIVE(updateFCMToken)
PRESENTER_NATIVE(updateMantraJaap)
PRESENTER_NATIVE(updateSubCategory)
PRESENTER_NATIVE(verifyOTP)
