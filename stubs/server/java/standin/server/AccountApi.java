package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Accounts: sign in and out, online status, the user's app language, the device's push token.
 * Users live in the "users" table (credentials and profile in one row, user_id unique over all
 * types), languages in "languages" (one row per user; none means the app asks again), push tokens
 * in "devices".
 */
final class AccountApi implements Api.Feature {

    /** The fields of models/sign_in/SignInDataModel, apart from token and language. */
    private static final String[] SIGN_IN_FIELDS = {
            "user_id", "user_type", "mobile_no", "email_id", "first_name", "last_name", "address", "lat", "lng",
            "area", "city", "state", "country", "profile_logo", "dial_code", "is_festival_notification_allow",
            "is_mahurat_notification_allow", "live_streaming", "all_updated",
    };

    /** The fields of models/LanguageModel.Data, apart from language (the password is not sent). */
    private static final String[] LANGUAGE_FIELDS = {
            "user_credentials_id", "user_id", "user_name", "user_type", "mobile_no", "email_id", "is_active",
            "is_deleted",
    };

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("GetSignInParams", this::signIn);
        routes.put("SetUserOnlineOffline", this::onlineOffline);
        routes.put("GetSignOutParams", this::signOut);
        routes.put("GetUserWiseLanguage", this::userLanguage);
        routes.put("UpdateLanguage", this::updateLanguage);
        routes.put("updateFCMToken", this::updateFcmToken);
    }

    /** Mobile number (and dial code, when sent) + password against the users; a fresh token on success. */
    private Api.Answer signIn(Api.Request request) {
        String mobile = request.text("mobile_no");
        String dialCode = request.text("dial_code");
        JsonObject user = null;
        for (JsonObject row : Api.rows("users")) {
            if (Api.text(row, "mobile_no").equals(mobile)
                    && (dialCode.isEmpty() || Api.text(row, "dial_code").equals(dialCode))) {
                user = row;
                break;
            }
        }
        if (user == null) {
            return Api.fail("This mobile number is not registered");
        }
        if (!Api.text(user, "password").equals(request.text("password"))) {
            return Api.fail("Invalid password");
        }
        if (request.has("fcm_token")) {
            user.addProperty("fcm_token", request.text("fcm_token"));
        }
        if (request.has("device_id")) {
            user.addProperty("device_id", request.text("device_id"));
        }
        JsonObject data = Api.pick(user, SIGN_IN_FIELDS);
        data.addProperty("token", Api.newSession(user));
        JsonObject language = language(user);
        if (language != null) {
            data.addProperty("language", Api.text(language, "language"));
        }
        return Api.ok("Signed in successfully", data);
    }

    /** Sets online_offline_flag (status 1: online) on the user. */
    private Api.Answer onlineOffline(Api.Request request) {
        JsonObject user = Api.user(request.number("user_id", 0), request.number("user_type", 0));
        if (user == null) {
            return Api.fail("User not found");
        }
        user.addProperty("online_offline_flag", request.number("online_offline_flag", 0) == 1);
        return Api.ok("Status updated", Api.pick(user, "user_id", "user_type", "online_offline_flag"));
    }

    /** Ends the session of the token sent and marks the user offline. */
    private Api.Answer signOut(Api.Request request) {
        JsonObject user = request.requireUser();
        Api.endSession(request.token);
        user.addProperty("online_offline_flag", false);
        return Api.ok("Signed out successfully", new JsonObject());
    }

    /** The user's credentials row with its language, or an empty list when the user has no language row. */
    private Api.Answer userLanguage(Api.Request request) {
        JsonObject user = target(request);
        JsonArray data = new JsonArray();
        JsonObject language = user == null ? null : language(user);
        if (language != null) {
            JsonObject row = Api.pick(user, LANGUAGE_FIELDS);
            row.addProperty("language", Api.text(language, "language"));
            data.add(row);
        }
        return Api.ok(data.size() > 0 ? "Language found" : "No language chosen yet", data);
    }

    /** Stores the user's language (one row per user). */
    private Api.Answer updateLanguage(Api.Request request) {
        JsonObject user = target(request);
        if (user == null) {
            return Api.fail("User not found");
        }
        if (request.text("language").isEmpty()) {
            return Api.fail("Please choose a language");
        }
        JsonObject row = language(user);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", Api.number(user, "user_id", 0));
            row.addProperty("user_type", Api.number(user, "user_type", 0));
            row.addProperty("createdAt", Api.now());
            Api.table("languages").add(row);
        }
        row.addProperty("language", request.text("language"));
        row.addProperty("updatedAt", Api.now());
        return Api.ok("Language updated", row.deepCopy());
    }

    /** Stores the device's push token (guests too); a signed-in or named user keeps it as well. */
    private Api.Answer updateFcmToken(Api.Request request) {
        String deviceId = request.text("device_id");
        JsonObject row = null;
        for (JsonObject device : Api.rows("devices")) {
            if (Api.text(device, "device_id").equals(deviceId)) {
                row = device;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("device_id", deviceId);
            Api.table("devices").add(row);
        }
        JsonObject user = request.user != null ? request.user : Api.user(request.number("user_id", 0), 0);
        row.addProperty("fcm_token", request.text("fcm_token"));
        row.addProperty("user_id", user == null ? 0 : Api.number(user, "user_id", 0));
        row.addProperty("user_type", user == null ? 0 : Api.number(user, "user_type", 0));
        row.addProperty("updatedAt", Api.now());
        if (user != null) {
            user.addProperty("fcm_token", request.text("fcm_token"));
        }
        return Api.ok("Token updated", row.deepCopy());
    }

    /** The user the body names (user_id, user_type); the signed-in user when the body names none. */
    private static JsonObject target(Api.Request request) {
        JsonObject signedIn = request.requireUser();
        if (!request.has("user_id")) {
            return signedIn;
        }
        return Api.user(request.number("user_id", 0), request.number("user_type", 0));
    }

    private static JsonObject language(JsonObject user) {
        for (JsonObject row : Api.rows("languages")) {
            if (Api.number(row, "user_id", -1) == Api.number(user, "user_id", 0)
                    && Api.number(row, "user_type", -1) == Api.number(user, "user_type", 0)) {
                return row;
            }
        }
        return null;
    }
}
