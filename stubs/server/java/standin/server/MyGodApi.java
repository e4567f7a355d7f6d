/*
 * Serves the gods, their categories and texts, and the mantra catalogue from in-memory tables, and
 * records the mantra jaaps of signed-in users; each handler is reached through the route name that
 * register puts into the shared map. Text answers go through language() and localized(), which
 * pick the body's language, then the user's stored one, then English. Jaap and own-mantra rows are
 * matched to the signed-in user by user_id and user_type together. The latest jaap is the one with
 * the greatest updatedAt, compared as text.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bhakti Sangrah (mygod/): the gods (GodModel), each god's mahasangrah categories
 * (MahasangrahMasterModel) and their texts (MahasangrahModel), the mantras to chant
 * (MantraListModel), the user's own mantras (AddUserMantraModel) and the mantra jaaps of signed-in
 * users (AddMantraJaapModel, GetMantraJaapModel, RecentMantraModel, MantraJaapHistoryModel).
 * <p>
 * Tables: "gods", "mahasangrah_masters", "mahasangrah_details", "user_mantras", "mantra_jaaps". A
 * jaap's is_from says where its mantra comes from: 1 a catalogue text (mahasangrah_details_id),
 * 2 one of the user's own mantras (its user_mantrajap_master_id, kept in mahasangrah_details_id).
 * Text fields may hold an object of translations ({"en": ..., "hi": ...}); an answer gives the
 * request's language, or English.
 */
final class MyGodApi implements Api.Feature {

    /** The category whose texts are the mantras one can chant. */
    private static final String MANTRA_CATEGORY = "Mantra";

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("godDetails", this::gods);
        routes.put("mahasangrahMasterDetails", this::masters);
        routes.put("godMahasangrahDetails", this::details);
        routes.put("getAllMantra", this::allMantras);
        routes.put("addUserMantra", this::addUserMantra);
        routes.put("addMantraJaap", this::addJaap);
        routes.put("updateMantraJaap", this::updateJaap);
        routes.put("getMantraJaap", this::getJaap);
        routes.put("getRecentMantraJap", this::recentJaap);
        routes.put("mantraJaapHistory", this::history);
    }

    // ----- language -----

    /** The request's language: the body's "language", else the user's stored language, else "en". */
    static String language(Api.Request request) {
        String language = request.text("language");
        if (language.isEmpty() && request.user != null) {
            for (JsonObject row : Api.rows("languages")) {
                if (Api.number(row, "user_id", -1) == Api.number(request.user, "user_id", 0)
                        && Api.number(row, "user_type", -1) == Api.number(request.user, "user_type", 0)) {
                    language = Api.text(row, "language");
                }
            }
        }
        return language.isEmpty() ? "en" : language;
    }

    /** A copy of row whose translated fields hold the text of that language (or English). */
    static JsonObject localized(JsonObject row, String language) {
        JsonObject copy = row.deepCopy();
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            if (field.getValue().isJsonObject() && field.getValue().getAsJsonObject().has("en")) {
                JsonObject texts = field.getValue().getAsJsonObject();
                copy.add(field.getKey(), texts.has(language) ? texts.get(language) : texts.get("en"));
            }
        }
        return copy;
    }

    /** The row of the table whose idKey is id, or null. */
    static JsonObject find(String table, String idKey, int id) {
        for (JsonObject row : Api.rows(table)) {
            if (Api.number(row, idKey, -1) == id) {
                return row;
            }
        }
        return null;
    }

    /** A GET argument (path segment) as a number; fallback when absent or not a number. */
    static int segment(Api.Request request, int index, int fallback) {
        if (index >= request.segments.size()) {
            return fallback;
        }
        try {
            return Integer.parseInt(request.segments.get(index).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean owns(JsonObject user, JsonObject row) {
        return Api.number(row, "user_id", -1) == Api.number(user, "user_id", 0)
                && Api.number(row, "user_type", -1) == Api.number(user, "user_type", 0);
    }

    // ----- gods and their texts -----

    private Api.Answer gods(Api.Request request) {
        String language = language(request);
        JsonArray data = new JsonArray();
        for (JsonObject god : Api.rows("gods")) {
            JsonObject copy = localized(god, language);
            copy.addProperty("icon", Api.absolute(Api.text(god, "icon")));
            data.add(copy);
        }
        return Api.ok("God list", data);
    }

    private Api.Answer masters(Api.Request request) {
        int godId = request.number("god_id", -1);
        if (find("gods", "god_id", godId) == null) {
            return Api.fail("No such god");
        }
        String language = language(request);
        JsonArray data = new JsonArray();
        for (JsonObject master : Api.rows("mahasangrah_masters")) {
            if (Api.number(master, "god_id", -1) == godId) {
                data.add(master(master, language));
            }
        }
        return Api.ok("Mahasangrah categories", data);
    }

    private static JsonObject master(JsonObject master, String language) {
        JsonObject copy = localized(master, language);
        copy.addProperty("icon", Api.absolute(Api.text(master, "icon")));
        return copy;
    }

    /** The texts of one category, each with its category and god nested. */
    private Api.Answer details(Api.Request request) {
        JsonObject master = find("mahasangrah_masters", "mahasangrah_master_id", request.number("mahasangrah_master_id", -1));
        if (master == null) {
            return Api.fail("No such category");
        }
        String language = language(request);
        JsonObject nested = master(master, language);
        JsonObject god = find("gods", "god_id", Api.number(master, "god_id", -1));
        if (god != null) {
            JsonObject godCopy = localized(god, language);
            godCopy.addProperty("icon", Api.absolute(Api.text(god, "icon")));
            nested.add("god_mahasangrah", godCopy);
        }
        JsonArray data = new JsonArray();
        for (JsonObject detail : Api.rows("mahasangrah_details")) {
            if (Api.number(detail, "mahasangrah_master_id", -1) == Api.number(master, "mahasangrah_master_id", 0)) {
                JsonObject copy = localized(detail, language);
                copy.addProperty("icon", Api.absolute(Api.text(detail, "icon")));
                copy.add("mahasangrah_master", nested.deepCopy());
                data.add(copy);
            }
        }
        return Api.ok("Mahasangrah details", data);
    }

    // ----- mantras -----

    /** The catalogue's mantra texts (the "Mantra" categories of every god). */
    private static List<JsonObject> catalogueMantras() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject detail : Api.rows("mahasangrah_details")) {
            JsonObject master = find("mahasangrah_masters", "mahasangrah_master_id", Api.number(detail, "mahasangrah_master_id", -1));
            if (master != null && MANTRA_CATEGORY.equals(Api.text(master, "mahasangrah_category_name"))) {
                list.add(detail);
            }
        }
        return list;
    }

    /** GET getAllMantra/{user_id}/{user_type}: the catalogue's mantras, then the user's own. */
    private Api.Answer allMantras(Api.Request request) {
        String language = language(request);
        JsonArray data = new JsonArray();
        for (JsonObject detail : catalogueMantras()) {
            JsonObject mantra = Api.pick(localized(detail, language), "mahasangrah_details_id", "title", "description", "sub_description");
            mantra.addProperty("user_mantrajap_master_id", 0);
            data.add(mantra);
        }
        if (request.user != null) {
            for (JsonObject own : Api.rows("user_mantras")) {
                if (owns(request.user, own)) {
                    JsonObject mantra = Api.pick(own, "user_mantrajap_master_id", "title", "description", "sub_description");
                    mantra.addProperty("mahasangrah_details_id", 0);
                    data.add(mantra);
                }
            }
        }
        return Api.ok("Mantra list", data);
    }

    private Api.Answer addUserMantra(Api.Request request) {
        JsonObject user = request.requireUser();
        if (request.text("title").trim().isEmpty() || request.text("description").trim().isEmpty()) {
            return Api.fail("Please enter the mantra and its title");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_mantrajap_master_id", Api.nextId("user_mantras", "user_mantrajap_master_id"));
        row.addProperty("title", request.text("title").trim());
        row.addProperty("description", request.text("description").trim());
        row.addProperty("sub_description", request.text("sub_description").trim());
        row.addProperty("user_id", Api.number(user, "user_id", 0));
        row.addProperty("user_type", Api.number(user, "user_type", 0));
        row.addProperty("is_active", true);
        row.addProperty("is_deleted", false);
        row.addProperty("createdAt", ReadingApi.timestamp(0));
        row.addProperty("updatedAt", ReadingApi.timestamp(0));
        Api.table("user_mantras").add(row);
        return Api.ok("Mantra added successfully", row.deepCopy());
    }

    /** The mantra a jaap counts: a catalogue text (is_from 1) or the user's own (is_from 2), or null. */
    private static JsonObject mantra(JsonObject user, int mantraId, int isFrom, String language) {
        if (isFrom == 2) {
            JsonObject own = find("user_mantras", "user_mantrajap_master_id", mantraId);
            return own != null && owns(user, own) ? own.deepCopy() : null;
        }
        if (isFrom == 1) {
            for (JsonObject detail : catalogueMantras()) {
                if (Api.number(detail, "mahasangrah_details_id", -1) == mantraId) {
                    return localized(detail, language);
                }
            }
        }
        return null;
    }

    // ----- jaaps -----

    private Api.Answer addJaap(Api.Request request) {
        JsonObject user = request.requireUser();
        int mantraId = request.number("mahasangrah_details_id", -1);
        int isFrom = request.number("is_from", 0);
        int count = request.number("actual_jap_count", 0);
        if (count <= 0) {
            return Api.fail("Please set an appropriate count");
        }
        if (mantra(user, mantraId, isFrom, "en") == null) {
            return Api.fail("No such mantra");
        }
        JsonObject row = new JsonObject();
        row.addProperty("mantrajap_id", Api.nextId("mantra_jaaps", "mantrajap_id"));
        row.addProperty("mahasangrah_details_id", mantraId);
        row.addProperty("user_id", Api.number(user, "user_id", 0));
        row.addProperty("user_type", Api.number(user, "user_type", 0));
        row.addProperty("actual_jap_count", count);
        row.addProperty("completed_jap_count", 0);
        row.addProperty("is_from", isFrom);
        row.addProperty("god_id", request.number("god_id", 0));
        row.addProperty("is_deleted", false);
        row.addProperty("createdAt", ReadingApi.timestamp(0));
        row.addProperty("updatedAt", ReadingApi.timestamp(0));
        row.addProperty("updated_on", ReadingApi.timestamp(0));
        Api.table("mantra_jaaps").add(row);
        return Api.ok("Mantra jaap started", row.deepCopy());
    }

    /** PUT updateMantraJaap/{mantrajap_id}: the new target and the beads counted so far. */
    private Api.Answer updateJaap(Api.Request request) {
        JsonObject user = request.requireUser();
        JsonObject row = find("mantra_jaaps", "mantrajap_id", segment(request, 0, -1));
        if (row == null || !owns(user, row)) {
            return Api.fail("No such mantra jaap");
        }
        int total = request.number("actual_jap_count", -1);
        int completed = request.number("completed_jap_count", -1);
        if (total <= 0 || completed < 0 || completed > total) {
            return Api.fail("Please set an appropriate count");
        }
        row.addProperty("actual_jap_count", total);
        row.addProperty("completed_jap_count", completed);
        row.addProperty("updated_on", request.has("updated_on") ? request.text("updated_on") : ReadingApi.timestamp(0));
        row.addProperty("updatedAt", ReadingApi.timestamp(0));
        return Api.ok("Mantra jaap updated", row.deepCopy());
    }

    /** The user's latest jaap of that mantra, or null. */
    private static JsonObject latestJaap(JsonObject user, int mantraId, int isFrom) {
        JsonObject latest = null;
        for (JsonObject row : Api.rows("mantra_jaaps")) {
            if (owns(user, row) && (mantraId < 0 || (Api.number(row, "mahasangrah_details_id", -1) == mantraId
                    && Api.number(row, "is_from", 0) == isFrom))) {
                if (latest == null || Api.text(row, "updatedAt").compareTo(Api.text(latest, "updatedAt")) >= 0) {
                    latest = row;
                }
            }
        }
        return latest;
    }

    /** GET getMantraJaap/{mantra id}/{user_id}/{user_type}/{is_from}: the counts of the latest jaap. */
    private Api.Answer getJaap(Api.Request request) {
        JsonObject user = request.requireUser();
        int mantraId = segment(request, 0, -1);
        int isFrom = segment(request, 3, 0);
        if (mantra(user, mantraId, isFrom, "en") == null) {
            return Api.fail("No such mantra");
        }
        JsonObject jaap = latestJaap(user, mantraId, isFrom);
        JsonObject data = new JsonObject();
        data.addProperty("mantrajap_id", jaap == null ? 0 : Api.number(jaap, "mantrajap_id", 0));
        data.addProperty("mahasangrah_details_id", mantraId);
        data.addProperty("user_id", Api.number(user, "user_id", 0));
        data.addProperty("user_type", Api.number(user, "user_type", 0));
        data.addProperty("completed_jap_count", jaap == null ? 0 : Api.number(jaap, "completed_jap_count", 0));
        data.addProperty("actual_jap_count", jaap == null ? 0 : Api.number(jaap, "actual_jap_count", 0));
        return Api.ok(jaap == null ? "No mantra jaap yet" : "Mantra jaap", data);
    }

    /** GET getRecentMantraJap/{user_id}/{user_type}: the jaap the user counted last, with its mantra. */
    private Api.Answer recentJaap(Api.Request request) {
        JsonObject user = request.requireUser();
        JsonObject jaap = latestJaap(user, -1, 0);
        if (jaap == null) {
            return Api.fail("No mantra jaap yet");
        }
        JsonObject mantra = mantra(user, Api.number(jaap, "mahasangrah_details_id", -1), Api.number(jaap, "is_from", 0), language(request));
        JsonObject data = new JsonObject();
        data.add("mantrajap_details", jaap.deepCopy());
        data.add("mantra_details", mantra == null ? JsonNull.INSTANCE : mantra);
        return Api.ok("Recent mantra jaap", data);
    }

    /** GET mantraJaapHistory/{user_id}/{user_type}/{god_id}: the user's jaaps, newest first (god 0: all). */
    private Api.Answer history(Api.Request request) {
        JsonObject user = request.requireUser();
        int godId = segment(request, 2, 0);
        String language = language(request);
        List<JsonObject> jaaps = new ArrayList<>();
        for (JsonObject row : Api.rows("mantra_jaaps")) {
            if (owns(user, row) && (godId == 0 || Api.number(row, "god_id", -1) == godId)) {
                jaaps.add(row);
            }
        }
        jaaps.sort((a, b) -> Api.number(b, "mantrajap_id", 0) - Api.number(a, "mantrajap_id", 0));
        JsonArray data = new JsonArray();
        for (JsonObject row : jaaps) {
            JsonObject entry = row.deepCopy();
            JsonObject mantra = mantra(user, Api.number(row, "mahasangrah_details_id", -1), Api.number(row, "is_from", 0), language);
            entry.add("mahasangrah_details", mantra == null ? JsonNull.INSTANCE
                    : Api.pick(mantra, "mahasangrah_details_id", "user_mantrajap_master_id", "title", "description", "sub_description"));
            data.add(entry);
        }
        return Api.ok("Mantra jaap history", data);
    }
}
