package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A pandit's availability.
 * <p>
 * "panditji_availability": the periods a pandit sets with a reason on the availability screen
 * (availability/model/PanditAvailabilityModel): added, edited, deleted, listed.
 * "user_availability": the one date range a pandit sets on the event calendar
 * (models/UserAvailabilityModel): set (type 0) or cleared (type 1).
 * Dates are the stamps the app sends (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'), kept as sent.
 */
final class AvailabilityApi implements Api.Feature {

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("panditjiAvailability", this::list);
        routes.put("AddAvailability", request -> save(request, null));
        routes.put("updatePanditAvailability", this::update);
        routes.put("deletePanditAvailability", this::delete);
        routes.put("getAvailability", this::userAvailability);
        routes.put("UpdateAvailability", this::updateUserAvailability);
    }

    /** GET panditjiAvailability/{user_id}/{user_type}: the pandit's periods, by start date. */
    private Api.Answer list(Api.Request request) {
        request.requireUser();
        int userId = segment(request, 0);
        int userType = segment(request, 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Api.rows("panditji_availability")) {
            if (Api.number(row, "user_id", 0) == userId && Api.number(row, "user_type", 0) == userType) {
                found.add(row);
            }
        }
        found.sort(Comparator.comparing(row -> Api.text(row, "start_date")));
        JsonArray data = new JsonArray();
        for (JsonObject row : found) {
            data.add(row.deepCopy());
        }
        return Api.ok(found.isEmpty() ? "No availability found" : "Availability", data);
    }

    private Api.Answer update(Api.Request request) {
        JsonObject row = own(request, request.number("panditji_availability_id", 0));
        if (row == null) {
            return Api.fail("No such availability");
        }
        return save(request, row);
    }

    /**
     * Adds a period (row null) or changes one: a reason, a start not after the end, an end not in
     * the past, and no overlap with the pandit's other periods.
     */
    private Api.Answer save(Api.Request request, JsonObject row) {
        request.requireUser();
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        String reason = request.text("reason").trim();
        Instant start = AppointmentApi.parseStamp(request.text("start_date"));
        Instant end = AppointmentApi.parseStamp(request.text("end_date"));
        if (reason.isEmpty()) {
            return Api.fail("Please enter a reason");
        }
        String invalid = checkRange(start, end);
        if (invalid != null) {
            return Api.fail(invalid);
        }
        for (JsonObject other : Api.rows("panditji_availability")) {
            if (other != row && Api.number(other, "user_id", 0) == userId && Api.number(other, "user_type", 0) == userType
                    && !start.isAfter(AppointmentApi.parseStamp(Api.text(other, "end_date")))
                    && !end.isBefore(AppointmentApi.parseStamp(Api.text(other, "start_date")))) {
                return Api.fail("You have already set your availability for these dates");
            }
        }
        String now = AppointmentApi.stamp();
        if (row == null) {
            row = new JsonObject();
            row.addProperty("panditji_availability_id", Api.nextId("panditji_availability", "panditji_availability_id"));
            row.addProperty("user_id", userId);
            row.addProperty("user_type", userType);
            row.addProperty("is_deleted", false);
            row.addProperty("createdAt", now);
            Api.table("panditji_availability").add(row);
        }
        row.addProperty("start_date", request.text("start_date"));
        row.addProperty("end_date", request.text("end_date"));
        row.addProperty("reason", reason);
        row.addProperty("updatedAt", now);
        return Api.ok("Availability saved", row.deepCopy());
    }

    /** DELETE deletePanditAvailability?panditji_availability_id=N: removes one of the user's periods. */
    private Api.Answer delete(Api.Request request) {
        int id;
        try {
            id = Integer.parseInt(request.query.getOrDefault("panditji_availability_id", ""));
        } catch (NumberFormatException e) {
            id = 0;
        }
        JsonObject row = own(request, id);
        if (row == null) {
            return Api.fail("No such availability");
        }
        Api.table("panditji_availability").remove(row);
        return Api.ok("Availability deleted", null);
    }

    /** The period with that id if it belongs to the signed-in user, else null. */
    private static JsonObject own(Api.Request request, int id) {
        JsonObject user = request.requireUser();
        for (JsonObject row : Api.rows("panditji_availability")) {
            if (Api.number(row, "panditji_availability_id", 0) == id
                    && Api.number(row, "user_id", 0) == Api.number(user, "user_id", -1)
                    && Api.number(row, "user_type", 0) == Api.number(user, "user_type", -1)) {
                return row;
            }
        }
        return null;
    }

    /** The user's event-calendar range; res "0" when none is set. */
    private Api.Answer userAvailability(Api.Request request) {
        request.requireUser();
        JsonObject row = userRange(request.number("user_id", 0), request.number("user_type", 0));
        if (row == null) {
            return Api.fail("No availability set");
        }
        return Api.ok("Availability", row.deepCopy());
    }

    /** Sets (type 0) or clears (type 1) the user's event-calendar range. */
    private Api.Answer updateUserAvailability(Api.Request request) {
        request.requireUser();
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        JsonObject row = userRange(userId, userType);
        if (request.number("type", 0) == 1) {
            if (row == null) {
                return Api.fail("No availability set");
            }
            Api.table("user_availability").remove(row);
            return Api.ok("Your availability has been cleared", null);
        }
        String invalid = checkRange(AppointmentApi.parseStamp(request.text("start_date")),
                AppointmentApi.parseStamp(request.text("end_date")));
        if (invalid != null) {
            return Api.fail(invalid);
        }
        String now = AppointmentApi.stamp();
        if (row == null) {
            row = new JsonObject();
            row.addProperty("panditji_availability_id", Api.nextId("user_availability", "panditji_availability_id"));
            row.addProperty("user_id", userId);
            row.addProperty("user_type", userType);
            row.addProperty("is_deleted", false);
            row.addProperty("createdAt", now);
            Api.table("user_availability").add(row);
        }
        row.addProperty("start_date", request.text("start_date"));
        row.addProperty("end_date", request.text("end_date"));
        row.addProperty("updatedAt", now);
        return Api.ok("Your availability has been updated", row.deepCopy());
    }

    private static JsonObject userRange(int userId, int userType) {
        for (JsonObject row : Api.rows("user_availability")) {
            if (Api.number(row, "user_id", 0) == userId && Api.number(row, "user_type", 0) == userType) {
                return row;
            }
        }
        return null;
    }

    /** Why the range is refused, or null: both dates, start not after end, end not before today. */
    private static String checkRange(Instant start, Instant end) {
        if (start == null || end == null) {
            return "Please select the dates";
        }
        if (start.isAfter(end)) {
            return "The end date must not be before the start date";
        }
        if (end.atZone(ZoneOffset.UTC).toLocalDate().isBefore(LocalDate.now(ZoneOffset.UTC))) {
            return "Please select dates from today on";
        }
        return null;
    }

    private static int segment(Api.Request request, int index) {
        try {
            return Integer.parseInt(request.segments.get(index));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
