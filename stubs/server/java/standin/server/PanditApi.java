package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Finding pandits (and stores) and the puja catalogue. The list answers
 * models/find_pandiji_list_details/FindPanditJiResponse for pandits (user_type 1) and the
 * shopkeeper_list_details shape for stores (user_type 2): data.count and one page of data.rows.
 * Puja categories with their pujas live in the "puja_types" table; a pandit's pujas are the
 * para_value_ids of his user row (not sent).
 */
final class PanditApi implements Api.Feature {

    private static final int PANDIT = 1;
    private static final int SHOPKEEPER = 2;

    /** The fields of FindPanditDataModel taken from the pandit's user row. */
    private static final String[] PANDIT_FIELDS = {
            "address", "alternative_dial_code", "is_verified", "alternative_mobile_no", "area", "birthdate", "city",
            "country", "education", "exp_in_year", "first_name", "is_active", "jyotish", "last_name", "lat", "lng",
            "middle_name", "out_of_city", "out_of_country", "out_of_state", "pathsala_name", "pooja_vidhi",
            "profile_logo", "kathakar", "uttarkriya", "reference_contact_number", "reference_name", "state", "ved",
            "video_call", "Visible_Mobile",
    };

    /** The fields of ShopkepperDataModel taken from the shopkeeper's user row. */
    private static final String[] SHOPKEEPER_FIELDS = {
            "address", "alternative_mobile_no", "area", "city", "country", "established_year", "first_name",
            "home_delivery", "home_delivery_within", "retailer", "is_active", "last_name", "lat", "lng",
            "maranvidhi_item", "middle_name", "phone_no", "profile_logo", "pujavidhi_item", "state", "store_name",
            "wholeseller",
    };

    /** The credentials part (FindPanditJiAdditionalData / ShopkeeperAddtionalData). */
    private static final String[] CREDENTIAL_FIELDS = {
            "email_id", "dial_code", "online_offline_flag", "mobile_no", "user_credentials_id", "user_id",
            "user_name", "user_type",
    };

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("GetFindPanditJiListParams", this::list);
        routes.put("getPujaListWithCategory", this::pujaListWithCategory);
    }

    /**
     * One page of active pandits or stores, filtered by whichever of name, area, city and (pandits)
     * para_value_id the request sends non-empty. user_id is the viewer (for the favourite flag).
     */
    private Api.Answer list(Api.Request request) {
        int type = request.number("user_type", PANDIT);
        String name = request.text("name").trim().toLowerCase(Locale.ROOT);
        String area = request.text("area").trim();
        String city = request.text("city").trim();
        int pujaId = request.number("para_value_id", 0);
        int page = Math.max(1, request.number("page", 1));
        int limit = request.number("limit", 20) > 0 ? request.number("limit", 20) : 20;

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : Api.rows("users")) {
            String fullName = (Api.text(user, "first_name") + " " + Api.text(user, "last_name") + " "
                    + Api.text(user, "store_name")).toLowerCase(Locale.ROOT);
            if (Api.number(user, "user_type", 0) == type
                    && (!user.has("is_active") || user.get("is_active").getAsBoolean())
                    && (name.isEmpty() || fullName.contains(name))
                    && (area.isEmpty() || Api.text(user, "area").equalsIgnoreCase(area))
                    && (city.isEmpty() || Api.text(user, "city").equalsIgnoreCase(city))
                    && (type != PANDIT || pujaId <= 0 || offers(user, pujaId))) {
                found.add(user);
            }
        }

        JsonArray rows = new JsonArray();
        int viewer = request.user != null ? Api.number(request.user, "user_id", 0) : request.number("user_id", 0);
        for (int i = (page - 1) * limit; i < found.size() && i < page * limit; i++) {
            rows.add(type == SHOPKEEPER ? store(found.get(i)) : pandit(found.get(i), viewer));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("rows", rows);
        return Api.ok(found.isEmpty() ? "No records found" : "Records found", data);
    }

    private static boolean offers(JsonObject pandit, int pujaId) {
        if (!pandit.has("para_value_ids")) {
            return false;
        }
        for (JsonElement id : pandit.getAsJsonArray("para_value_ids")) {
            if (id.getAsInt() == pujaId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject pandit(JsonObject user, int viewer) {
        JsonObject row = Api.pick(user, PANDIT_FIELDS);
        int panditId = Api.number(user, "user_id", 0);
        row.addProperty("panditji_id", panditId);
        JsonArray credentials = new JsonArray();
        credentials.add(Api.pick(user, CREDENTIAL_FIELDS));
        row.add("panditji_data", credentials);
        for (JsonObject favourite : Api.rows("favorite_panditji")) {
            if (Api.number(favourite, "panditji_id", 0) == panditId && Api.number(favourite, "user_id", 0) == viewer) {
                JsonObject master = favourite.deepCopy();
                master.addProperty("panditji_id", String.valueOf(panditId));
                row.add("pandtiji_fav_panditji_master", master);
            }
        }
        return row;
    }

    private static JsonObject store(JsonObject user) {
        JsonObject row = Api.pick(user, SHOPKEEPER_FIELDS);
        row.addProperty("shopkeeper_id", Api.number(user, "user_id", 0));
        JsonArray credentials = new JsonArray();
        credentials.add(Api.pick(user, CREDENTIAL_FIELDS));
        row.add("shopkeeper_data", credentials);
        return row;
    }

    /**
     * The puja categories (para_type_id, para_type_name, icon) each with its pujas in puja_master
     * (para_value_id, para_value_name, para_type_id): all of them, or the one category asked for.
     */
    private Api.Answer pujaListWithCategory(Api.Request request) {
        int category = request.number("para_type_id", 0);
        JsonArray data = new JsonArray();
        for (JsonObject type : Api.rows("puja_types")) {
            if (category <= 0 || Api.number(type, "para_type_id", 0) == category) {
                JsonObject copy = type.deepCopy();
                copy.addProperty("icon", Api.absolute(Api.text(type, "icon")));
                data.add(copy);
            }
        }
        return Api.ok("Puja list", data);
    }
}
