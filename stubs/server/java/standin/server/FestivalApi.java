package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The festival calendar (festivalcalendar/FestivalCalendarActivity, models/FestivalModel): every
 * festival of the year, sorted by date, in the language asked for (a festival without a row in that
 * language comes in English), with its weekday and its image made absolute. The all-India festivals
 * go to everyone; a regional one (its "state") only to a signed-in user of that state.
 */
final class FestivalApi implements Api.Feature {

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("GetFestivalData", this::festivals);
    }

    private Api.Answer festivals(Api.Request request) {
        String language = request.text("language");
        String state = request.user == null ? "" : Api.text(request.user, "state");
        Map<Integer, JsonObject> chosen = new LinkedHashMap<>();
        for (JsonObject row : Api.rows("festivals")) {
            String own = Api.text(row, "state");
            if (!own.isEmpty() && !own.equalsIgnoreCase(state)) {
                continue;
            }
            int id = Api.number(row, "festivaldetails_id", 0);
            String rowLanguage = Api.text(row, "language");
            if (rowLanguage.equals(language) || (rowLanguage.equals("en") && !chosen.containsKey(id))) {
                chosen.put(id, row);
            }
        }
        List<JsonObject> list = new ArrayList<>(chosen.values());
        list.sort(Comparator.comparing(row -> Api.text(row, "date")));
        JsonArray data = new JsonArray();
        for (JsonObject row : list) {
            JsonObject festival = row.deepCopy();
            festival.addProperty("week_day", LocalDate.parse(Api.text(row, "date")).getDayOfWeek()
                    .getDisplayName(TextStyle.FULL, Locale.ENGLISH));
            festival.addProperty("image", Api.absolute(Api.text(row, "image")));
            festival.addProperty("send_flag", false);
            festival.addProperty("is_deleted", false);
            data.add(festival);
        }
        return Api.ok("Festival list", data);
    }
}
