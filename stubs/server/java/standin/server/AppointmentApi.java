/*
 * Serves the puja-appointment routes by reading and changing the tables that Api keeps in memory.
 * create adds a row for a pandit chosen by id, or for the nearest active pandit who offers the
 * puja, and the status, rating and notification handlers then find that row by appointment_id.
 * updateStatus allows only the moves it checks, from REQUESTED up to FINISHED or CANCELLED, and
 * notify leaves a row for the other party. Every read returns view copies with the puja, both
 * parties and the ratings joined in, so the stored rows never carry these parts. Apart from
 * bookPandit, each route needs a session, but it still takes user_id and user_type from the body.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Puja appointments, their ratings and the notifications they raise.
 * <p>
 * One "appointments" table holds every request (addAppointment: to a chosen pandit) and booking
 * (bookPandit: to the active pandit nearest the puja's place, of those who offer the puja).
 * A row carries the JSON names of models/MyOrdersModel and OrderHistoryModel; a read adds the
 * joined parts (the pandit's and the yajman's details, the puja's name, the ratings).
 * Statuses: 1 requested, 2 accepted, 3 rejected, 4 in process, 5 finished, 6 cancelled, 7 not started.
 * <p>
 * "ratings" rows: appointment_id, panditji_id (the pandit rated; 0 when the pandit rates the
 * yajman), user_id/user_type/user_name (who rated), rating (0-5), feedback.
 * <p>
 * "notifications" rows (models/NotificationModel): notification_type 6 new request, 7 rejected,
 * 8 accepted, 11 cancelled, 17 puja started, 18 puja finished (rate it); item_id is the appointment.
 */
final class AppointmentApi implements Api.Feature {

    private static final int PANDIT = 1;

    static final int REQUESTED = 1;
    static final int ACCEPTED = 2;
    static final int REJECTED = 3;
    static final int IN_PROCESS = 4;
    static final int FINISHED = 5;
    static final int CANCELLED = 6;
    static final int NOT_STARTED = 7;

    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("addAppointment", request -> create(request, true));
        routes.put("bookPandit", request -> create(request, false));
        routes.put("GetMyOrder", this::myOrder);
        routes.put("GetYajmanOrder", this::yajmanOrder);
        routes.put("OrderHistory", this::history);
        routes.put("UpdateOrderStatus", this::updateStatus);
        routes.put("AddRating", this::addRating);
        routes.put("NotificationListing", this::notifications);
        routes.put("clearNotification", this::clearNotifications);
    }

    /** A time stamp in the one form the screens parse: yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC). */
    static String stamp() {
        return STAMP.format(Instant.now());
    }

    // ----- creating -----

    /**
     * Stores a request to the chosen pandit (toPandit, signed in) or a booking (guests too) for the
     * nearest pandit who offers the puja, and tells that pandit of it.
     */
    private Api.Answer create(Api.Request request, boolean toPandit) {
        if (toPandit) {
            request.requireUser();
        }
        int pujaId = request.number("para_value_id", 0);
        JsonObject puja = puja(pujaId);
        JsonObject pandit = toPandit ? Api.user(request.number("panditji_id", 0), PANDIT)
                : nearestPandit(pujaId, number(request.body, "lat"), number(request.body, "lng"));
        if (request.text("full_name").trim().isEmpty()) {
            return Api.fail("Please enter your name");
        }
        if (request.text("mobile_no").trim().isEmpty()) {
            return Api.fail("Please enter your mobile number");
        }
        if (request.text("location").trim().isEmpty()) {
            return Api.fail("Please enter your location");
        }
        if (puja == null) {
            return Api.fail("Please select a puja type");
        }
        if (parseStamp(request.text("date_time")) == null) {
            return Api.fail("Please select a date and time");
        }
        if (pandit == null) {
            return Api.fail(toPandit ? "No such panditji" : "No panditji offers this puja yet");
        }
        int panditId = Api.number(pandit, "user_id", 0);

        String now = stamp();
        JsonObject row = new JsonObject();
        row.addProperty("appointment_id", Api.nextId("appointments", "appointment_id"));
        row.addProperty("user_id", String.valueOf(request.number("user_id", 0)));
        row.addProperty("user_type", String.valueOf(request.number("user_type", 0)));
        row.addProperty("full_name", request.text("full_name").trim());
        row.addProperty("dial_code", request.text("dial_code"));
        row.addProperty("mobile_no", request.text("mobile_no").trim());
        row.addProperty("location", request.text("location"));
        row.addProperty("area", request.text("area"));
        row.addProperty("city", request.text("city"));
        row.addProperty("state", request.text("state"));
        row.addProperty("lat", number(request.body, "lat"));
        row.addProperty("lng", number(request.body, "lng"));
        row.addProperty("panditji_id", panditId);
        row.addProperty("puja_type", Api.number(puja, "para_type_id", 0));
        row.addProperty("para_value_id", pujaId);
        row.addProperty("pooja_conduct_type", request.number("pooja_conduct_type", 0));
        row.addProperty("pooja_arrange_flag", request.number("pooja_arrange_flag", 0));
        row.addProperty("date_time", request.text("date_time"));
        row.addProperty("start_time", request.text("date_time"));
        row.addProperty("end_time", "");
        row.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
        row.addProperty("status", REQUESTED);
        row.addProperty("reason", "");
        row.addProperty("flag", 0);
        row.addProperty("is_cancelled", 0);
        row.addProperty("cancle_by", "");
        row.addProperty("not_started", 0);
        row.addProperty("ongoingcall", 0);
        row.addProperty("is_active", true);
        row.addProperty("is_deleted", false);
        row.addProperty("createdAt", now);
        row.addProperty("updatedAt", now);
        Api.table("appointments").add(row);

        String body = row.get("full_name").getAsString() + " requested " + Api.text(puja, "para_value_name")
                + " on " + row.get("date_time").getAsString().substring(0, 10);
        notify(Api.number(row, "user_id", 0), Api.number(row, "user_type", 0), panditId, PANDIT, 6, "New puja request", body,
                Api.number(row, "appointment_id", 0));
        return Api.ok("Your request has been sent to panditji " + name(pandit), view(row));
    }

    // ----- lists -----

    /** A user's appointments with one status: a pandit's own, anyone else's the ones they asked for. */
    private Api.Answer myOrder(Api.Request request) {
        request.requireUser();
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        int status = request.number("status", REQUESTED);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Api.rows("appointments")) {
            if (Api.number(row, "status", 0) == status && mine(row, userId, userType)) {
                found.add(row);
            }
        }
        return list(found);
    }

    /** Every appointment of the user, on either side (the yajman's current list and the event calendar). */
    private Api.Answer yajmanOrder(Api.Request request) {
        request.requireUser();
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Api.rows("appointments")) {
            if (mine(row, userId, userType) || asked(row, userId, userType)) {
                found.add(row);
            }
        }
        return list(found);
    }

    /** The user's closed appointments: rejected, finished, cancelled, not started. */
    private Api.Answer history(Api.Request request) {
        request.requireUser();
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Api.rows("appointments")) {
            int status = Api.number(row, "status", 0);
            if ((status == REJECTED || status == FINISHED || status == CANCELLED || status == NOT_STARTED)
                    && (mine(row, userId, userType) || asked(row, userId, userType))) {
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject row) -> Api.text(row, "updatedAt")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : found) {
            data.add(view(row));
        }
        return Api.ok(found.isEmpty() ? "No appointment history" : "Appointment history", data);
    }

    /** For a pandit, "mine" means he is the appointment's pandit; for anyone else, that they asked for it. */
    private static boolean mine(JsonObject row, int userId, int userType) {
        return userType == PANDIT ? Api.number(row, "panditji_id", 0) == userId : asked(row, userId, userType);
    }

    private static boolean asked(JsonObject row, int userId, int userType) {
        return userId != 0 && Api.number(row, "user_id", 0) == userId && Api.number(row, "user_type", 0) == userType;
    }

    /** The rows in date order as models/MyOrdersModel. */
    private static Api.Answer list(List<JsonObject> rows) {
        rows.sort(Comparator.comparing(row -> Api.text(row, "date_time")));
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(view(row));
        }
        return Api.ok(rows.isEmpty() ? "No appointments found" : "Appointments found", data);
    }

    /** A copy of the row with its joined parts. */
    private static JsonObject view(JsonObject row) {
        JsonObject copy = row.deepCopy();
        int pujaId = Api.number(row, "para_value_id", 0);
        JsonObject puja = puja(pujaId);
        JsonObject master = new JsonObject();
        master.addProperty("para_value_id", pujaId);
        master.addProperty("para_type_id", puja == null ? 0 : Api.number(puja, "para_type_id", 0));
        master.addProperty("para_value_name", puja == null ? "" : Api.text(puja, "para_value_name"));
        master.addProperty("is_deleted", false);
        copy.add("para_value_master", master);

        JsonObject pandit = Api.user(Api.number(row, "panditji_id", 0), PANDIT);
        copy.add("panditiji_appointment_data", person(pandit, "panditji_data"));
        JsonObject yajman = Api.user(Api.number(row, "user_id", 0), Api.number(row, "user_type", 0));
        JsonObject yajmanData = person(yajman, "yajaman_data");
        if (yajman == null) {
            yajmanData.addProperty("first_name", Api.text(row, "full_name"));
        }
        copy.add("yajaman_appointment_data", yajmanData);

        JsonArray ratings = new JsonArray();
        for (JsonObject rating : Api.rows("ratings")) {
            if (Api.number(rating, "appointment_id", 0) == Api.number(row, "appointment_id", 0)) {
                JsonObject item = new JsonObject();
                item.addProperty("user_id", Api.number(rating, "user_id", 0));
                item.addProperty("rating_star", String.valueOf(rating.get("rating").getAsDouble()));
                item.addProperty("rating_description", Api.text(rating, "feedback"));
                ratings.add(item);
            }
        }
        copy.add("puja_rating_appointment", ratings);
        return copy;
    }

    /** A party's details (panditiji_/yajaman_appointment_data); no user gives empty details. */
    private static JsonObject person(JsonObject user, String listKey) {
        JsonObject data = new JsonObject();
        JsonArray contacts = new JsonArray();
        if (user != null) {
            for (String key : new String[]{"first_name", "middle_name", "last_name", "alternative_mobile_no", "address"}) {
                data.addProperty(key, Api.text(user, key));
            }
            data.addProperty("profile_logo", Api.absolute(Api.text(user, "profile_logo")));
            JsonObject contact = new JsonObject();
            contact.addProperty("mobile_no", Api.text(user, "mobile_no"));
            contact.addProperty("online_offline_flag", user.has("online_offline_flag") && user.get("online_offline_flag").getAsBoolean());
            contacts.add(contact);
        } else {
            data.addProperty("first_name", "");
            data.addProperty("last_name", "");
            data.addProperty("address", "");
            data.addProperty("profile_logo", "");
        }
        data.add(listKey, contacts);
        return data;
    }

    // ----- status -----

    /**
     * Moves an appointment on: 2 accept and 3 reject (its pandit, from 1), 4 start (from 2),
     * 5 finish (from 4), 6 cancel (from 1 or 2), by either party. The other party gets a notification.
     */
    private Api.Answer updateStatus(Api.Request request) {
        request.requireUser();
        JsonObject row = appointment(request.number("appointment_id", 0));
        if (row == null) {
            return Api.fail("No such appointment");
        }
        int status = request.number("status", 0);
        int actorId = request.number("user_id", 0);
        int actorType = request.number("user_type", 0);
        int current = Api.number(row, "status", 0);
        boolean isPandit = actorType == PANDIT && Api.number(row, "panditji_id", 0) == actorId;
        boolean isYajman = asked(row, actorId, actorType);
        if (!isPandit && !isYajman) {
            return Api.fail("You can not change this appointment");
        }
        String reason = request.text("reason").trim();
        int type;
        String title;
        switch (status) {
            case ACCEPTED:
            case REJECTED:
                if (!isPandit) {
                    return Api.fail("Only the panditji can answer this request");
                }
                if (current != REQUESTED) {
                    return Api.fail("This request has already been answered");
                }
                if (status == REJECTED && reason.isEmpty()) {
                    return Api.fail("Please enter a reason");
                }
                type = status == ACCEPTED ? 8 : 7;
                title = status == ACCEPTED ? "Appointment accepted" : "Appointment rejected";
                break;
            case IN_PROCESS:
                if (current != ACCEPTED) {
                    return Api.fail("Only an accepted appointment can be started");
                }
                type = 17;
                title = "Puja started";
                break;
            case FINISHED:
                if (current != IN_PROCESS) {
                    return Api.fail("Only a puja in process can be finished");
                }
                type = 18;
                title = "Puja finished";
                break;
            case CANCELLED:
                if (current != REQUESTED && current != ACCEPTED) {
                    return Api.fail("This appointment can no longer be cancelled");
                }
                if (reason.isEmpty()) {
                    return Api.fail("Please enter a reason");
                }
                row.addProperty("is_cancelled", 1);
                row.addProperty("cancle_by", String.valueOf(actorType));
                type = 11;
                title = "Appointment cancelled";
                break;
            default:
                return Api.fail("Invalid status");
        }
        row.addProperty("status", status);
        if (!reason.isEmpty()) {
            row.addProperty("reason", reason);
        }
        if (parseStamp(request.text("date_time")) != null) {
            row.addProperty("end_time", request.text("date_time"));
        }
        row.addProperty("updatedAt", stamp());

        String name = name(Api.user(actorId, actorType));
        JsonObject puja = puja(Api.number(row, "para_value_id", 0));
        String body = title + ": " + (puja == null ? "" : Api.text(puja, "para_value_name")) + (name.isEmpty() ? "" : " (" + name + ")");
        if (isPandit && !isYajman) {
            notify(actorId, actorType, Api.number(row, "user_id", 0), Api.number(row, "user_type", 0), type, title, body,
                    Api.number(row, "appointment_id", 0));
        } else {
            notify(actorId, actorType, Api.number(row, "panditji_id", 0), PANDIT, type, title, body,
                    Api.number(row, "appointment_id", 0));
        }
        return Api.ok("Appointment status updated", view(row));
    }

    // ----- ratings -----

    /** One rating per party of a started or finished puja; a yajman's rating is of the pandit. */
    private Api.Answer addRating(Api.Request request) {
        request.requireUser();
        JsonObject row = appointment(request.number("appointment_id", 0));
        if (row == null) {
            return Api.fail("No such appointment");
        }
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        boolean isPandit = userType == PANDIT && Api.number(row, "panditji_id", 0) == userId;
        if (!isPandit && !asked(row, userId, userType)) {
            return Api.fail("You can not rate this puja");
        }
        int status = Api.number(row, "status", 0);
        if (status != IN_PROCESS && status != FINISHED) {
            return Api.fail("Only a puja in process or finished can be rated");
        }
        double rating;
        try {
            rating = Double.parseDouble(request.text("rating_star"));
        } catch (NumberFormatException e) {
            rating = -1;
        }
        if (rating < 0 || rating > 5) {
            return Api.fail("Please give a rating from 0 to 5");
        }
        for (JsonObject old : Api.rows("ratings")) {
            if (Api.number(old, "appointment_id", 0) == Api.number(row, "appointment_id", 0)
                    && Api.number(old, "user_id", 0) == userId && Api.number(old, "user_type", 0) == userType) {
                return Api.fail("You have already rated this puja");
            }
        }
        JsonObject rater = Api.user(userId, userType);
        JsonObject rated = new JsonObject();
        rated.addProperty("rating_id", Api.nextId("ratings", "rating_id"));
        rated.addProperty("appointment_id", Api.number(row, "appointment_id", 0));
        rated.addProperty("panditji_id", isPandit ? 0 : Api.number(row, "panditji_id", 0));
        rated.addProperty("user_id", userId);
        rated.addProperty("user_type", userType);
        rated.addProperty("user_name", rater == null ? Api.text(row, "full_name") : name(rater));
        rated.addProperty("rating", rating);
        rated.addProperty("feedback", request.text("rating_description").trim());
        rated.addProperty("createdAt", stamp());
        Api.table("ratings").add(rated);
        return Api.ok("Thank you for your rating", rated.deepCopy());
    }

    // ----- notifications -----

    private static void notify(int senderId, int senderType, int receiverId, int receiverType, int type, String title,
                               String body, int itemId) {
        if (receiverId == 0) {
            return;
        }
        String now = stamp();
        JsonObject row = new JsonObject();
        row.addProperty("notification_id", Api.nextId("notifications", "notification_id"));
        row.addProperty("sender_id", senderId);
        row.addProperty("sender_type", senderType);
        row.addProperty("receiver_id", receiverId);
        row.addProperty("receiver_type", receiverType);
        row.addProperty("title", title);
        row.addProperty("body", body);
        row.addProperty("item_id", itemId);
        row.addProperty("notification_type", type);
        row.addProperty("is_read", 0);
        row.addProperty("is_deleted", false);
        row.addProperty("createdAt", now);
        row.addProperty("updatedAt", now);
        Api.table("notifications").add(row);
    }

    /** The user's notifications, newest first, each with its appointment's details; none: res "0". */
    private Api.Answer notifications(Api.Request request) {
        request.requireUser();
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : Api.rows("notifications")) {
            if (receiver(row, userId, userType) && !row.get("is_deleted").getAsBoolean()) {
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject row) -> Api.number(row, "notification_id", 0)).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : found) {
            JsonObject copy = row.deepCopy();
            JsonObject appointment = appointment(Api.number(row, "item_id", 0));
            if (appointment != null) {
                JsonObject details = Api.pick(appointment, "date_time", "start_time", "end_time", "status");
                details.addProperty("appointment_id", String.valueOf(Api.number(appointment, "appointment_id", 0)));
                details.addProperty("user_id", Api.text(appointment, "user_id"));
                details.addProperty("user_type", Api.text(appointment, "user_type"));
                copy.add("appointment_details", details);
            }
            data.add(copy);
        }
        return found.isEmpty() ? Api.fail("No notifications") : Api.ok("Notifications", data);
    }

    /** Deletes the listed notifications of the user, or all of them (is_clear_all 1). */
    private Api.Answer clearNotifications(Api.Request request) {
        request.requireUser();
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        boolean all = request.number("is_clear_all", 0) == 1;
        List<Integer> ids = new ArrayList<>();
        if (request.has("notification_id") && request.body.get("notification_id").isJsonArray()) {
            for (JsonElement id : request.body.getAsJsonArray("notification_id")) {
                ids.add(id.getAsInt());
            }
        }
        if (!all && ids.isEmpty()) {
            return Api.fail("Please select a notification");
        }
        int cleared = 0;
        for (JsonObject row : Api.rows("notifications")) {
            if (receiver(row, userId, userType) && !row.get("is_deleted").getAsBoolean()
                    && (all || ids.contains(Api.number(row, "notification_id", 0)))) {
                row.addProperty("is_deleted", true);
                row.addProperty("updatedAt", stamp());
                cleared++;
            }
        }
        if (cleared == 0) {
            return Api.fail("No such notification");
        }
        return Api.ok("Notification deleted", null);
    }

    private static boolean receiver(JsonObject row, int userId, int userType) {
        return Api.number(row, "receiver_id", 0) == userId && Api.number(row, "receiver_type", 0) == userType;
    }

    // ----- helpers -----

    static JsonObject appointment(int id) {
        for (JsonObject row : Api.rows("appointments")) {
            if (Api.number(row, "appointment_id", 0) == id) {
                return row;
            }
        }
        return null;
    }

    /** The puja (para_value_id, para_value_name, para_type_id) of the "puja_types" table, or null. */
    private static JsonObject puja(int pujaId) {
        for (JsonObject type : Api.rows("puja_types")) {
            if (type.has("puja_master")) {
                for (JsonElement puja : type.getAsJsonArray("puja_master")) {
                    if (Api.number(puja.getAsJsonObject(), "para_value_id", 0) == pujaId) {
                        return puja.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The active pandit offering the puja who is nearest the place (by straight-line distance), or
     * the first of them when the place has no coordinates; null when nobody offers it.
     */
    private static JsonObject nearestPandit(int pujaId, double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject user : Api.rows("users")) {
            if (Api.number(user, "user_type", 0) != PANDIT || !offers(user, pujaId)
                    || (user.has("is_active") && !user.get("is_active").getAsBoolean())) {
                continue;
            }
            double distance = lat == 0 && lng == 0 ? 0
                    : Math.hypot(number(user, "lat") - lat, number(user, "lng") - lng);
            if (nearest == null || distance < best) {
                nearest = user;
                best = distance;
            }
        }
        return nearest;
    }

    private static String name(JsonObject user) {
        return user == null ? "" : (Api.text(user, "first_name") + " " + Api.text(user, "last_name")).trim();
    }

    /** Whether the pandit offers the puja (para_value_ids of his user row). */
    private static boolean offers(JsonObject pandit, int pujaId) {
        if (pandit == null || !pandit.has("para_value_ids")) {
            return false;
        }
        for (JsonElement id : pandit.getAsJsonArray("para_value_ids")) {
            if (id.getAsInt() == pujaId) {
                return true;
            }
        }
        return false;
    }

    private static double number(JsonObject body, String key) {
        try {
            return Double.parseDouble(Api.text(body, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The instant of a stamp the app sends (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'), or null. */
    static Instant parseStamp(String text) {
        try {
            return Instant.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
