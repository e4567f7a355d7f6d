package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The signed-in user's own account: profile details by user type (pandit 1: FindPanditDataModel,
 * shopkeeper 2: models/shopkeeper/ShopKeeperModel, yajman 3: models/yajman/YajmanModel), the three
 * profile updates (each answers the stored user as sign-in does, models/sign_in/SignInDataModel),
 * the festival and muhurat notification switches, and the delivery address book
 * (models/AddressListModel, table "addresses"). Also what anyone may reach: the education list for
 * the pandit profile ("educations"), the contact form ("contact_messages") and the FAQ ("faqs",
 * whose image paths are kept relative to this server in the seed; ReadingApi's addViewCount counts
 * an answer's views under type "faq").
 */
final class ProfileApi implements Api.Feature {

    private static final int PANDIT = 1;
    private static final int SHOPKEEPER = 2;

    /** The fields of models/sign_in/SignInDataModel, apart from token and language. */
    private static final String[] SIGN_IN_FIELDS = {
            "user_id", "user_type", "mobile_no", "email_id", "first_name", "last_name", "address", "lat", "lng",
            "area", "city", "state", "country", "profile_logo", "dial_code", "is_festival_notification_allow",
            "is_mahurat_notification_allow", "live_streaming", "all_updated",
    };

    /** The fields of FindPanditDataModel taken from the pandit's user row. */
    private static final String[] PANDIT_FIELDS = {
            "address", "alternative_dial_code", "is_verified", "alternative_mobile_no", "area", "birthdate", "city",
            "country", "education", "exp_in_year", "first_name", "is_active", "jyotish", "last_name", "lat", "lng",
            "middle_name", "out_of_city", "out_of_country", "out_of_state", "pathsala_name", "pooja_vidhi",
            "profile_logo", "kathakar", "uttarkriya", "reference_contact_number", "reference_name", "state", "ved",
            "video_call", "Visible_Mobile",
    };

    /** The fields of ShopKeeperModel.ShopKeeperDetails taken from the shopkeeper's user row. */
    private static final String[] SHOPKEEPER_FIELDS = {
            "first_name", "last_name", "address", "store_name", "established_year", "area", "city", "state",
            "country", "lat", "lng", "profile_logo", "pujavidhi_item", "maranvidhi_item", "wholeseller", "retailer",
            "home_delivery", "home_delivery_within",
    };

    /** The fields of YajmanModel.YajmanDetails taken from the yajman's user row. */
    private static final String[] YAJMAN_FIELDS = {
            "first_name", "last_name", "address", "area", "city", "state", "country", "lat", "lng", "profile_logo",
    };

    /** The credentials part of each profile (panditji_data, shopkeeper_data, yajaman_data). */
    private static final String[] CREDENTIAL_FIELDS = {
            "email_id", "dial_code", "online_offline_flag", "mobile_no", "user_credentials_id", "user_id",
            "user_name", "user_type",
    };

    /** What every profile update stores (the mobile number is fixed: the screens do not edit it). */
    private static final String[] UPDATE_FIELDS = {
            "email_id", "first_name", "last_name", "address", "lat", "lng", "area", "city", "state", "country",
            "profile_logo",
    };

    private static final String[] PANDIT_UPDATE_FIELDS = {
            "alternative_mobile_no", "alternative_dial_code", "birthdate", "pathsala_name", "exp_in_year",
            "reference_name", "reference_contact_number", "ved", "education", "pooja_vidhi", "jyotish", "kathakar",
            "uttarkriya", "out_of_city", "out_of_country", "out_of_state",
    };

    private static final String[] SHOPKEEPER_UPDATE_FIELDS = {
            "store_name", "pujavidhi_item", "maranvidhi_item", "wholeseller", "retailer", "home_delivery",
            "home_delivery_within", "established_year",
    };

    /** The fields of AddressListModel.Data a save stores. */
    private static final String[] ADDRESS_FIELDS = {
            "name", "address", "landmark", "lat", "lan", "pincode", "area", "city", "state", "country",
    };

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("GetUserDetailsByIDParams", this::profile);
        routes.put("GetUpdatePanditProfileParams", request -> update(request, PANDIT, PANDIT_UPDATE_FIELDS));
        routes.put("GetUpdateShopkeeperProfileParams", request -> update(request, SHOPKEEPER, SHOPKEEPER_UPDATE_FIELDS));
        routes.put("GetUpdateYajmanProfileParams", request -> update(request, 3, new String[0]));
        routes.put("GetEducationListParams", this::educations);
        routes.put("UpdateAllowNotification", this::notifications);
        routes.put("getUserDeliveryAddress", this::addresses);
        routes.put("addUserDeliveryAddress", this::saveAddress);
        routes.put("deleteUserDeliveryAddress", this::deleteAddress);
        routes.put("GetContactUsParams", this::contact);
        routes.put("faqCall", this::faqs);
    }

    // ----- profile -----

    /** The profile of the user the body names, in the shape of that user type's screen. */
    private Api.Answer profile(Api.Request request) {
        request.requireUser();
        JsonObject user = Api.user(request.number("user_id", 0), request.number("user_type", 0));
        if (user == null) {
            return Api.fail("User not found");
        }
        int type = Api.number(user, "user_type", 0);
        int userId = Api.number(user, "user_id", 0);
        JsonArray credentials = new JsonArray();
        credentials.add(Api.pick(user, CREDENTIAL_FIELDS));
        JsonObject data;
        if (type == PANDIT) {
            data = Api.pick(user, PANDIT_FIELDS);
            data.addProperty("panditji_id", userId);
            data.add("panditji_data", credentials);
        } else if (type == SHOPKEEPER) {
            data = Api.pick(user, SHOPKEEPER_FIELDS);
            data.addProperty("shopkeeper_id", userId);
            data.add("shopkeeper_data", credentials);
        } else {
            data = Api.pick(user, YAJMAN_FIELDS);
            data.addProperty("yajaman_id", userId);
            data.add("yajaman_data", credentials);
        }
        return Api.ok("Profile details", data);
    }

    /**
     * Stores the signed-in user's profile of that type: the common fields plus the type's own.
     * First and last name are required. Answers the stored user as sign-in does, with the
     * session's token.
     */
    private Api.Answer update(Api.Request request, int type, String[] ownFields) {
        JsonObject user = request.requireUser();
        if (Api.number(user, "user_id", 0) != request.number("user_id", 0)
                || Api.number(user, "user_type", 0) != type || request.number("user_type", 0) != type) {
            return Api.fail("You can update only your own profile");
        }
        if (request.text("first_name").trim().isEmpty() || request.text("last_name").trim().isEmpty()) {
            return Api.fail("Please enter your first and last name");
        }
        copy(request.body, user, UPDATE_FIELDS);
        copy(request.body, user, ownFields);
        user.addProperty("user_name", Api.text(user, "first_name") + " " + Api.text(user, "last_name"));
        user.addProperty("updatedAt", Api.now());
        JsonObject data = Api.pick(user, SIGN_IN_FIELDS);
        data.addProperty("token", request.token);
        for (JsonObject language : Api.rows("languages")) {
            if (Api.number(language, "user_id", -1) == Api.number(user, "user_id", 0)
                    && Api.number(language, "user_type", -1) == type) {
                data.addProperty("language", Api.text(language, "language"));
            }
        }
        return Api.ok("Profile updated successfully", data);
    }

    /** The education choices of the pandit profile (para_value_id, para_value_name, para_type_id). */
    private Api.Answer educations(Api.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject row : Api.rows("educations")) {
            data.add(row.deepCopy());
        }
        return Api.ok(data.size() > 0 ? "Education list" : "No records found", data);
    }

    /** Stores the signed-in user's festival and muhurat notification switches (1 on, 0 off). */
    private Api.Answer notifications(Api.Request request) {
        JsonObject user = own(request);
        if (user == null) {
            return Api.fail("User not found");
        }
        if (!request.has("is_festival_notification_allow") || !request.has("is_mahurat_notification_allow")) {
            return Api.fail("Please choose the notifications to allow");
        }
        user.addProperty("is_festival_notification_allow", request.number("is_festival_notification_allow", 0) == 1);
        user.addProperty("is_mahurat_notification_allow", request.number("is_mahurat_notification_allow", 0) == 1);
        return Api.ok("Notification settings updated",
                Api.pick(user, "user_id", "user_type", "is_festival_notification_allow", "is_mahurat_notification_allow"));
    }

    // ----- delivery addresses -----

    /** The signed-in user's addresses; none gets res "0" (the screen then shows its empty view). */
    private Api.Answer addresses(Api.Request request) {
        JsonObject user = own(request);
        if (user == null) {
            return Api.fail("User not found");
        }
        JsonArray data = new JsonArray();
        for (JsonObject address : Api.rows("addresses")) {
            if (owns(user, address)) {
                data.add(address.deepCopy());
            }
        }
        if (data.size() == 0) {
            return Api.fail("No address found");
        }
        return Api.ok("Address list", data);
    }

    /**
     * Adds an address (address_id 0) or changes one of the user's own. Name, address, area, city
     * and a six-digit pincode are required; the landmark may be left out. is_selected 1 makes it
     * the user's only selected address.
     */
    private Api.Answer saveAddress(Api.Request request) {
        JsonObject user = own(request);
        if (user == null) {
            return Api.fail("User not found");
        }
        for (String key : new String[]{"name", "address", "area", "city"}) {
            if (request.text(key).trim().isEmpty()) {
                return Api.fail("Please enter the " + key);
            }
        }
        if (!request.text("pincode").trim().matches("[1-9][0-9]{5}")) {
            return Api.fail("Please enter a valid pincode");
        }
        int addressId = request.number("address_id", 0);
        JsonObject address = null;
        if (addressId > 0) {
            address = find(user, addressId);
            if (address == null) {
                return Api.fail("No such address");
            }
        } else {
            address = new JsonObject();
            address.addProperty("address_id", Api.nextId("addresses", "address_id"));
            address.addProperty("user_id", Api.number(user, "user_id", 0));
            address.addProperty("user_type", Api.number(user, "user_type", 0));
            address.addProperty("is_active", true);
            address.addProperty("is_deleted", false);
            address.addProperty("createdAt", Api.now());
            Api.table("addresses").add(address);
        }
        copy(request.body, address, ADDRESS_FIELDS);
        if (request.text("landmark").trim().isEmpty()) {
            // no landmark: the list leaves it out
            address.remove("landmark");
        }
        int selected = request.number("is_selected", 0) == 1 ? 1 : 0;
        if (selected == 1) {
            for (JsonObject other : Api.rows("addresses")) {
                if (owns(user, other)) {
                    other.addProperty("is_selected", 0);
                }
            }
        }
        address.addProperty("is_selected", selected);
        address.addProperty("updatedAt", Api.now());
        return Api.ok(addressId > 0 ? "Address updated successfully" : "Address added successfully", address.deepCopy());
    }

    /** Deletes one of the signed-in user's addresses. */
    private Api.Answer deleteAddress(Api.Request request) {
        JsonObject user = request.requireUser();
        JsonObject address = find(user, request.number("address_id", 0));
        if (address == null) {
            return Api.fail("No such address");
        }
        Api.table("addresses").remove(address);
        return Api.ok("Address deleted successfully", null);
    }

    private static JsonObject find(JsonObject user, int addressId) {
        for (JsonObject address : Api.rows("addresses")) {
            if (Api.number(address, "address_id", -1) == addressId && owns(user, address)) {
                return address;
            }
        }
        return null;
    }

    private static boolean owns(JsonObject user, JsonObject address) {
        return Api.number(address, "user_id", -1) == Api.number(user, "user_id", 0)
                && Api.number(address, "user_type", -1) == Api.number(user, "user_type", 0);
    }

    // ----- contact and FAQ -----

    /** Stores a message of the contact form (guests too); every field is required. */
    private Api.Answer contact(Api.Request request) {
        for (String key : new String[]{"name", "mobile_no", "email_id", "message"}) {
            if (request.text(key).trim().isEmpty()) {
                return Api.fail("Please fill in every field");
            }
        }
        if (!request.text("email_id").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Api.fail("Please enter a valid email address");
        }
        JsonObject row = new JsonObject();
        row.addProperty("contact_id", Api.nextId("contact_messages", "contact_id"));
        copy(request.body, row, new String[]{"name", "dial_code", "mobile_no", "email_id", "message"});
        row.addProperty("user_id", request.user == null ? 0 : Api.number(request.user, "user_id", 0));
        row.addProperty("createdAt", Api.now());
        Api.table("contact_messages").add(row);
        return Api.ok("Thank you for contacting us", row.deepCopy());
    }

    /** The questions with their answers; an answer's image address made absolute ("" for none). */
    private Api.Answer faqs(Api.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject row : Api.rows("faqs")) {
            JsonObject faq = Api.pick(row, "question_id", "question", "answer");
            faq.addProperty("image", Api.absolute(Api.text(row, "image")));
            data.add(faq);
        }
        return Api.ok(data.size() > 0 ? "FAQ list" : "No records found", data);
    }

    // ----- helpers -----

    /** The signed-in user when the body names that user (user_id, user_type), else null. */
    private static JsonObject own(Api.Request request) {
        JsonObject user = request.requireUser();
        if (Api.number(user, "user_id", 0) != request.number("user_id", 0)
                || Api.number(user, "user_type", 0) != request.number("user_type", 0)) {
            return null;
        }
        return user;
    }

    /** Copies the keys the body holds into the row. */
    private static void copy(JsonObject body, JsonObject row, String[] keys) {
        for (String key : keys) {
            JsonElement value = body.get(key);
            if (value != null && !value.isJsonNull()) {
                row.add(key, value.deepCopy());
            }
        }
    }
}
