package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Shared code of the stand-in backend: the in-memory data (seeded from /seed.json), the sessions
 * behind the bearer tokens, the request a handler sees, and the JSON envelope every screen parses
 * ({@code res} "1" on success, the message under both {@code msg} and {@code message}, {@code data}).
 * Feature classes use only this class; {@link StandInServer} does the HTTP side.
 */
final class Api {

    static final Gson GSON = new Gson();

    /** Default address of the stand-in server; the setting FINDPANDITJI_API overrides it. */
    static final String DEFAULT_BASE = "http://127.0.0.1:18089/";

    /** The data, one JSON array per table (plus the "config" object), as read from /seed.json. */
    private static JsonObject db;

    /** Bearer token → the user row it signs in. */
    private static final Map<String, JsonObject> SESSIONS = new HashMap<>();

    private Api() {
    }

    /** A feature: a group of handlers, registered by native name (the URL's first path segment). */
    interface Feature {
        void register(Map<String, Handler> routes);
    }

    /** Answers one request. */
    interface Handler {
        Answer handle(Request request);
    }

    /** Ends a request with an HTTP error status and a JSON envelope (res "0"). */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler sees of a request. */
    static final class Request {
        final String method;
        /** Path segments after the native's name (GET requests carry their arguments here). */
        final List<String> segments;
        final Map<String, String> query;
        /** The posted JSON object; empty for GET or an empty body. */
        final JsonObject body;
        /** The signed-in user's row, or null for a guest (no Authorization header). */
        final JsonObject user;
        /** The bearer token sent, or null. */
        final String token;
        /** The body as sent (a JSON body is also parsed into {@link #body}). */
        final byte[] bytes;
        /** The Content-Type header, or null. */
        final String contentType;

        Request(String method, List<String> segments, Map<String, String> query, JsonObject body,
                JsonObject user, String token, byte[] bytes, String contentType) {
            this.method = method;
            this.segments = segments;
            this.query = query;
            this.body = body;
            this.user = user;
            this.token = token;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        /** The signed-in user; a guest gets HTTP 401. */
        JsonObject requireUser() {
            if (user == null) {
                throw new HttpError(401, "Please sign in");
            }
            return user;
        }

        /** A body value as text; "" when absent or null. */
        String text(String key) {
            return Api.text(body, key);
        }

        /** A body value as a whole number (a JSON number, or text holding one); fallback otherwise. */
        int number(String key, int fallback) {
            return Api.number(body, key, fallback);
        }

        boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }
    }

    /** An HTTP answer: a status, a content type and the bytes. */
    static final class Answer {
        final int status;
        final String contentType;
        final byte[] bytes;

        Answer(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Answer json(int status, JsonObject object) {
            return new Answer(status, "application/json; charset=utf-8",
                    GSON.toJson(object).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ----- the envelope -----

    static JsonObject envelope(String res, String message, JsonElement data) {
        JsonObject object = new JsonObject();
        object.addProperty("res", res);
        object.addProperty("msg", message);
        object.addProperty("message", message);
        if (data != null) {
            object.add("data", data);
        }
        return object;
    }

    /** res "1" with the message and the data. */
    static Answer ok(String message, JsonElement data) {
        return Answer.json(200, envelope("1", message, data == null ? JsonNull.INSTANCE : data));
    }

    /** res "0" with the message (HTTP 200, as the screens read the message from the body). */
    static Answer fail(String message) {
        return Answer.json(200, envelope("0", message, null));
    }

    // ----- data -----

    /** Reads /seed.json from the class path into memory and opens a session for each seeded token. */
    static synchronized void load() {
        try (InputStream in = Api.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        SESSIONS.clear();
        for (JsonObject user : rows("users")) {
            String token = text(user, "token");
            if (!token.isEmpty()) {
                SESSIONS.put(token, user);
            }
        }
    }

    /** The rows of a table (live: adding to it stores a row); an absent table starts empty. */
    static JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : table(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** A seeded object that is not a table (e.g. "config"). */
    static JsonObject object(String name) {
        return db.getAsJsonObject(name);
    }

    /** One past the highest value of idKey in the table. */
    static int nextId(String name, String idKey) {
        int max = 0;
        for (JsonObject row : rows(name)) {
            max = Math.max(max, number(row, idKey, 0));
        }
        return max + 1;
    }

    /** The user with that id and type (type 0: any type), or null. */
    static JsonObject user(int userId, int userType) {
        for (JsonObject row : rows("users")) {
            if (number(row, "user_id", -1) == userId
                    && (userType == 0 || number(row, "user_type", -1) == userType)) {
                return row;
            }
        }
        return null;
    }

    /** A new object holding the given keys of row that are present. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                copy.add(key, row.get(key).deepCopy());
            }
        }
        return copy;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int number(JsonObject object, String key, int fallback) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value.getAsString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String now() {
        return Instant.now().toString();
    }

    // ----- sessions -----

    /** Opens a session for the user and returns its fresh token. */
    static synchronized String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, user);
        return token;
    }

    static synchronized JsonObject sessionUser(String token) {
        return SESSIONS.get(token);
    }

    static synchronized void endSession(String token) {
        SESSIONS.remove(token);
    }

    static synchronized void endAllSessions() {
        SESSIONS.clear();
    }

    // ----- addresses -----

    /** The server's base address from FINDPANDITJI_API (default {@link #DEFAULT_BASE}), ending in "/". */
    static String baseUrl() {
        String base = System.getenv("FINDPANDITJI_API");
        if (base == null || base.isEmpty()) {
            base = DEFAULT_BASE;
        }
        return base.endsWith("/") ? base : base + "/";
    }

    /** A path kept relative in the seed (e.g. "media/banner1.png") as a URL under this server. */
    static String absolute(String path) {
        if (path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl() + path;
    }
}
