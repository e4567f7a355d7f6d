package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Accounts: sign in (with a password or a social id) and out, online status, sign up after an OTP,
 * forgot and change password, the user's app language, the device's push token.
 * Users live in the "users" table (credentials and profile in one row, user_id unique over all
 * types), languages in "languages" (one row per user; none means the app asks again), push tokens
 * in "devices". The SMS gateway can't be had: the OTPs this server makes are kept in "otps" (one
 * per number) and the texts it would send in "sms", and each is printed in the log.
 */
final class AccountApi implements Api.Feature {

    /** otp_type of getOTP (ConstantEnum.OtpType). */
    private static final int OTP_REGISTRATION = 1;
    private static final int OTP_FORGET_PASSWORD = 2;
    private static final int MIN_PASSWORD = 6;
    private static final SecureRandom RANDOM = new SecureRandom();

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
        routes.put("checkSocialLoginCredentials", this::checkSocialLogin);
        routes.put("getOTP", this::requestOtp);
        routes.put("verifyOTP", this::verifyOtp);
        routes.put("GetSignUpParams", this::signUp);
        routes.put("ForgetPassword", this::forgetPassword);
        routes.put("GetChangePasswordParams", this::changePassword);
    }

    /** Signs in the user whose Google or Facebook id this is; an unknown id gets res "0". */
    private Api.Answer checkSocialLogin(Api.Request request) {
        String socialId = request.text("social_id");
        for (JsonObject row : Api.rows("users")) {
            if (!socialId.isEmpty() && Api.text(row, "social_id").equals(socialId)) {
                return Api.ok("Signed in successfully", signedIn(row));
            }
        }
        return Api.fail("This account is not registered, please sign up");
    }

    /**
     * Makes a 6-digit OTP for the number (a new one replaces the last), keeps it and "sends" it:
     * for registration the number must be new, for a forgotten password it must be registered.
     */
    private Api.Answer requestOtp(Api.Request request) {
        String dialCode = request.text("dial_code");
        String mobile = request.text("mobile_no");
        int otpType = request.number("otp_type", 0);
        if (dialCode.isEmpty() || mobile.isEmpty()) {
            return Api.fail("Please enter your country code and mobile number");
        }
        boolean registered = userByMobile(dialCode, mobile) != null;
        if (otpType == OTP_REGISTRATION && registered) {
            return Api.fail("This mobile number is already registered");
        }
        if (otpType == OTP_FORGET_PASSWORD && !registered) {
            return Api.fail("This mobile number is not registered");
        }
        if (otpType != OTP_REGISTRATION && otpType != OTP_FORGET_PASSWORD) {
            return Api.fail("Unknown OTP type");
        }
        JsonObject row = otp(dialCode, mobile);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("dial_code", dialCode);
            row.addProperty("mobile_no", mobile);
            Api.table("otps").add(row);
        }
        // No leading zero: the app sends the OTP back as a number.
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        row.addProperty("otp", code);
        row.addProperty("otp_type", otpType);
        row.addProperty("verified", false);
        row.addProperty("createdAt", Api.now());
        JsonObject sms = new JsonObject();
        sms.addProperty("dial_code", dialCode);
        sms.addProperty("mobile_no", mobile);
        sms.addProperty("text", code + " is your verification code");
        sms.addProperty("createdAt", Api.now());
        Api.table("sms").add(sms);
        System.out.println("[stand-in server] SMS to " + dialCode + " " + mobile + ": " + Api.text(sms, "text"));
        JsonObject data = new JsonObject();
        data.addProperty("dial_code", dialCode);
        data.addProperty("mobile_no", mobile);
        return Api.ok("OTP sent to " + dialCode + " " + mobile, data);
    }

    /** Checks the OTP against the one last sent to the number and marks the number verified. */
    private Api.Answer verifyOtp(Api.Request request) {
        JsonObject row = otp(request.text("dial_code"), request.text("mobile_no"));
        if (row == null) {
            return Api.fail("Please request an OTP first");
        }
        if (!Api.text(row, "otp").equals(request.text("otp"))) {
            return Api.fail("Invalid OTP");
        }
        row.addProperty("verified", true);
        return Api.ok("OTP verified successfully", new JsonObject());
    }

    /** Creates the user whose number has just been verified for registration. */
    private Api.Answer signUp(Api.Request request) {
        String dialCode = request.text("dial_code");
        String mobile = request.text("mobile_no");
        int userType = request.number("user_type", 0);
        String socialId = request.text("social_id");
        if (request.text("first_name").isEmpty() || mobile.isEmpty() || userType < 1 || userType > 3) {
            return Api.fail("Please fill in your name, mobile number and role");
        }
        if (request.text("password").length() < MIN_PASSWORD) {
            return Api.fail("Password must contain at least 6 characters");
        }
        if (userByMobile(dialCode, mobile) != null) {
            return Api.fail("This mobile number is already registered");
        }
        JsonObject otp = otp(dialCode, mobile);
        if (otp == null || Api.number(otp, "otp_type", 0) != OTP_REGISTRATION || !otp.get("verified").getAsBoolean()) {
            return Api.fail("Please verify your mobile number first");
        }
        for (JsonObject row : Api.rows("users")) {
            if (!socialId.isEmpty() && Api.text(row, "social_id").equals(socialId)) {
                return Api.fail("This account is already registered");
            }
        }
        Api.table("otps").remove(otp);

        JsonObject user = new JsonObject();
        user.addProperty("user_credentials_id", Api.nextId("users", "user_credentials_id"));
        user.addProperty("user_id", Api.nextId("users", "user_id"));
        user.addProperty("user_type", userType);
        user.addProperty("user_name", (request.text("first_name") + " " + request.text("last_name")).trim());
        user.addProperty("dial_code", dialCode);
        user.addProperty("mobile_no", mobile);
        user.addProperty("password", request.text("password"));
        for (String key : new String[]{"email_id", "first_name", "middle_name", "last_name", "address", "area", "city",
                "state", "country", "fcm_token", "social_id"}) {
            user.addProperty(key, request.text(key));
        }
        user.addProperty("lat", coordinate(request.text("lat")));
        user.addProperty("lng", coordinate(request.text("lng")));
        user.addProperty("login_type", request.number("login_type", 1));
        user.addProperty("profile_logo", S3Api.localUrl(request.text("profile_logo")));
        user.addProperty("is_active", true);
        user.addProperty("is_deleted", false);
        user.addProperty("is_mobile_verified", true);
        user.addProperty("online_offline_flag", false);
        user.addProperty("is_festival_notification_allow", true);
        user.addProperty("is_mahurat_notification_allow", true);
        user.addProperty("live_streaming", false);
        user.addProperty("all_updated", 0);
        user.addProperty("createdAt", Api.now());
        user.addProperty("updatedAt", Api.now());
        Api.table("users").add(user);
        JsonObject data = user.deepCopy();
        data.remove("password");
        return Api.ok("Registered successfully", data);
    }

    /** Sets a new password for the number whose forgot-password OTP has just been verified. */
    private Api.Answer forgetPassword(Api.Request request) {
        String dialCode = request.text("dial_code");
        String mobile = request.text("mobile_no");
        JsonObject user = userByMobile(dialCode, mobile);
        if (user == null) {
            return Api.fail("This mobile number is not registered");
        }
        JsonObject otp = otp(dialCode, mobile);
        if (otp == null || Api.number(otp, "otp_type", 0) != OTP_FORGET_PASSWORD || !otp.get("verified").getAsBoolean()) {
            return Api.fail("Please verify your mobile number first");
        }
        if (request.text("password").length() < MIN_PASSWORD) {
            return Api.fail("Password must contain at least 6 characters");
        }
        Api.table("otps").remove(otp);
        user.addProperty("password", request.text("password"));
        user.addProperty("updatedAt", Api.now());
        return Api.ok("Password changed successfully", new JsonObject());
    }

    /** The signed-in user's new password, once the old one is given. */
    private Api.Answer changePassword(Api.Request request) {
        JsonObject user = target(request);
        if (user != request.user) {
            return Api.fail("User not found");
        }
        if (!Api.text(user, "password").equals(request.text("old_password"))) {
            return Api.fail("Old password is incorrect");
        }
        if (request.text("password").length() < MIN_PASSWORD) {
            return Api.fail("Password must contain at least 6 characters");
        }
        user.addProperty("password", request.text("password"));
        user.addProperty("updatedAt", Api.now());
        return Api.ok("Password changed successfully", new JsonObject());
    }

    /** Mobile number (and dial code, when sent) + password against the users; a fresh token on success. */
    private Api.Answer signIn(Api.Request request) {
        JsonObject user = userByMobile(request.text("dial_code"), request.text("mobile_no"));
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
        return Api.ok("Signed in successfully", signedIn(user));
    }

    /** The sign-in answer's data for the user, with a fresh token. */
    private static JsonObject signedIn(JsonObject user) {
        JsonObject data = Api.pick(user, SIGN_IN_FIELDS);
        data.addProperty("token", Api.newSession(user));
        JsonObject language = language(user);
        if (language != null) {
            data.addProperty("language", Api.text(language, "language"));
        }
        return data;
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

    /** The user with that mobile number (and dial code, when given), or null. */
    private static JsonObject userByMobile(String dialCode, String mobile) {
        for (JsonObject row : Api.rows("users")) {
            if (Api.text(row, "mobile_no").equals(mobile)
                    && (dialCode.isEmpty() || Api.text(row, "dial_code").equals(dialCode))) {
                return row;
            }
        }
        return null;
    }

    /** The OTP row of the number, or null. */
    private static JsonObject otp(String dialCode, String mobile) {
        for (JsonObject row : Api.rows("otps")) {
            if (Api.text(row, "dial_code").equals(dialCode) && Api.text(row, "mobile_no").equals(mobile)) {
                return row;
            }
        }
        return null;
    }

    /** A coordinate sent as text; 0 when it is none. */
    private static double coordinate(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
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
