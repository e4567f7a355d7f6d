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
 * para_value_ids of his user row (not sent). A user's favourite pandits are rows of the
 * "favorite_panditji" table (favorite_panditji_id, user_id, user_type, panditji_id, fav_flag 1 or 0
 * once unmarked), answered as models/FavouritePanditListModel and models/FavUnFavModel.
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
        routes.put("GetPujaTypeParams", this::pujaTypes);
        routes.put("getFavoritePanditji", this::favourites);
        routes.put("favUnfavPandit", this::favUnfav);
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
        JsonObject row = profile(user);
        int panditId = Api.number(user, "user_id", 0);
        for (JsonObject favourite : Api.rows("favorite_panditji")) {
            if (Api.number(favourite, "panditji_id", 0) == panditId && Api.number(favourite, "user_id", 0) == viewer) {
                JsonObject master = favourite.deepCopy();
                master.addProperty("panditji_id", String.valueOf(panditId));
                row.add("pandtiji_fav_panditji_master", master);
            }
        }
        return row;
    }

    /** The pandit's profile fields with his panditji_id and panditji_data (credentials). */
    private static JsonObject profile(JsonObject user) {
        JsonObject row = Api.pick(user, PANDIT_FIELDS);
        row.addProperty("panditji_id", Api.number(user, "user_id", 0));
        JsonArray credentials = new JsonArray();
        credentials.add(Api.pick(user, CREDENTIAL_FIELDS));
        row.add("panditji_data", credentials);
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

    /**
     * Every puja of every category as one list (para_value_id, para_type_id, para_value_name),
     * for models/puja_type/PujaTypeResponse. The names are kept in one language.
     */
    private Api.Answer pujaTypes(Api.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject type : Api.rows("puja_types")) {
            for (JsonElement puja : type.getAsJsonArray("puja_master")) {
                data.add(Api.pick(puja.getAsJsonObject(), "para_value_id", "para_type_id", "para_value_name"));
            }
        }
        return Api.ok("Puja types", data);
    }

    /**
     * The signed-in user's favourite pandits (fav_flag 1), one page of data.rows, each with the
     * pandit's profile under pandtiji_fav_panditji_master. An empty list is res "1" with no rows.
     */
    private Api.Answer favourites(Api.Request request) {
        JsonObject user = request.requireUser();
        int userId = Api.number(user, "user_id", 0);
        int page = Math.max(1, request.number("page", 1));
        int limit = request.number("limit", 20) > 0 ? request.number("limit", 20) : 20;

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject favourite : Api.rows("favorite_panditji")) {
            if (Api.number(favourite, "user_id", 0) == userId && Api.number(favourite, "fav_flag", 0) == 1
                    && Api.user(Api.number(favourite, "panditji_id", 0), PANDIT) != null) {
                found.add(favourite);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < found.size() && i < page * limit; i++) {
            JsonObject row = found.get(i).deepCopy();
            row.add("pandtiji_fav_panditji_master", profile(Api.user(Api.number(row, "panditji_id", 0), PANDIT)));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.addProperty("total_page", (found.size() + limit - 1) / limit);
        data.add("rows", rows);
        return Api.ok(found.isEmpty() ? "No favourite pandits" : "Favourite pandits", data);
    }

    /**
     * Marks (fav_flag 1) or unmarks (fav_flag 0) a pandit as the signed-in user's favourite and
     * answers the favourite row. Marking again reuses the user's row for that pandit.
     */
    private Api.Answer favUnfav(Api.Request request) {
        JsonObject user = request.requireUser();
        int userId = Api.number(user, "user_id", 0);
        int panditId = request.number("panditji_id", 0);
        int flag = request.number("fav_flag", -1);
        if (Api.user(panditId, PANDIT) == null) {
            return Api.fail("No such pandit");
        }
        if (flag != 0 && flag != 1) {
            return Api.fail("fav_flag must be 1 (mark) or 0 (unmark)");
        }
        JsonObject favourite = null;
        for (JsonObject row : Api.rows("favorite_panditji")) {
            if (Api.number(row, "user_id", 0) == userId && Api.number(row, "panditji_id", 0) == panditId) {
                favourite = row;
            }
        }
        if (flag == 0 && (favourite == null || Api.number(favourite, "fav_flag", 0) != 1)) {
            return Api.fail("This pandit is not among your favourites");
        }
        if (favourite == null) {
            favourite = new JsonObject();
            favourite.addProperty("favorite_panditji_id", Api.nextId("favorite_panditji", "favorite_panditji_id"));
            favourite.addProperty("user_id", userId);
            favourite.addProperty("user_type", Api.number(user, "user_type", 0));
            favourite.addProperty("panditji_id", panditId);
            favourite.addProperty("is_deleted", false);
            favourite.addProperty("createdAt", Api.now());
            Api.table("favorite_panditji").add(favourite);
        }
        favourite.addProperty("fav_flag", flag);
        favourite.addProperty("updatedAt", Api.now());
        return Api.ok(flag == 1 ? "Added to favourites" : "Removed from favourites", favourite.deepCopy());
    }
}
