package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server, which can't be had. The app reaches it only through the
 * native library's stand-in (stubs/native-lib), which answers every presenter request with
 * "{FINDPANDITJI_API}{native name}" plus key names matching the models the screens parse. This
 * server routes on that first path segment (GET requests carry their arguments as further segments),
 * keeps its data in memory (seeded from /seed.json), and answers in the JSON shape each screen
 * parses. Sign-in hands out a bearer token; a request whose "Authorization: bearer ..." token is no
 * known session gets HTTP 401, a request without the header is a guest.
 * <p>
 * Tests and the start call {@link #start()} to run it in their own JVM; {@link #main} runs it by hand.
 * A new feature adds one class implementing {@link Api.Feature} and one entry in {@link #FEATURES}.
 */
public final class StandInServer {

    /** Every feature's handlers; each native name may be registered only once. */
    private static final Api.Feature[] FEATURES = {
            new AccountApi(),
            new DashboardApi(),
            new PanditApi(),
            new CartApi(),
            new AppointmentApi(),
            new AvailabilityApi(),
            new ShopApi(),
            new CallsApi(),
            new S3Api(),
            new ProfileApi(),
            new MyGodApi(),
            new ReadingApi(),
            new FestivalApi(),
            new AstrologyApi(),
    };

    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server on the address of FINDPANDITJI_API; a second call does nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        URI base = URI.create(Api.baseUrl());
        Map<String, Api.Handler> routes = new HashMap<>();
        for (Api.Feature feature : FEATURES) {
            Map<String, Api.Handler> own = new HashMap<>();
            feature.register(own);
            for (String name : own.keySet()) {
                if (routes.containsKey(name)) {
                    throw new IllegalStateException("two handlers for " + name);
                }
            }
            routes.putAll(own);
        }
        Api.load();
        String basePath = base.getPath() == null || base.getPath().isEmpty() ? "/" : base.getPath();
        try {
            int port = base.getPort() == -1 ? 80 : base.getPort();
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getByName(base.getHost()), port), 0);
            created.createContext(basePath, exchange -> dispatch(exchange, basePath, routes));
            created.start();
            server = created;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server on " + base, e);
        }
        System.out.println("[stand-in server] listening on " + Api.baseUrl());
    }

    /** Puts the data back to the seed and ends every session but the seeded ones. */
    public static void reset() {
        Api.load();
    }

    /** Ends every session given out, as if each token had expired: the next request gets HTTP 401. */
    public static void expireSessions() {
        Api.endAllSessions();
    }

    /** A copy of a table as stored now: what the server keeps that no screen shows (for tests). */
    public static JsonArray table(String name) {
        synchronized (Api.class) {
            return Api.table(name).deepCopy();
        }
    }

    public static void main(String[] args) {
        start();
    }

    private static void dispatch(HttpExchange exchange, String basePath, Map<String, Api.Handler> routes)
            throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Api.Answer answer;
        try {
            answer = answer(exchange, method, path.substring(Math.min(basePath.length(), path.length())), routes);
        } catch (Api.HttpError e) {
            answer = Api.Answer.json(e.status, Api.envelope("0", e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Api.Answer.json(500, Api.envelope("0", "Server error: " + e, null));
        }
        System.out.println("[stand-in server] " + method + " " + exchange.getRequestURI() + " -> " + answer.status);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.bytes.length == 0 ? -1 : answer.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.bytes);
        }
    }

    private static Api.Answer answer(HttpExchange exchange, String method, String rest, Map<String, Api.Handler> routes)
            throws IOException {
        List<String> segments = new ArrayList<>();
        for (String part : rest.split("/")) {
            if (!part.isEmpty()) {
                segments.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
            }
        }
        Api.Handler handler = segments.isEmpty() ? null : routes.get(segments.get(0));
        if (handler == null) {
            throw new Api.HttpError(404, "No such request: " + rest);
        }

        String token = null;
        JsonObject user = null;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null) {
            String prefix = "bearer ";
            token = authorization.regionMatches(true, 0, prefix, 0, prefix.length())
                    ? authorization.substring(prefix.length()).trim() : authorization.trim();
            user = Api.sessionUser(token);
            if (user == null) {
                throw new Api.HttpError(401, "Your session has expired, please sign in again");
            }
        }

        JsonObject body = new JsonObject();
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            // A form (the astrology API's requests): its fields as text values.
            for (Map.Entry<String, String> field : query(text.isEmpty() ? null : text).entrySet()) {
                body.addProperty(field.getKey(), field.getValue());
            }
        } else if (!text.isEmpty() && (contentType == null || contentType.contains("json"))) {
            // JSON; other bodies (an S3 PUT of an image) are left to request.bytes.
            try {
                body = JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Api.HttpError(400, "The body is not a JSON object");
            }
        }

        Api.Request request = new Api.Request(method, Collections.unmodifiableList(segments.subList(1, segments.size())),
                query(exchange.getRequestURI().getRawQuery()), body, user, token, bytes, contentType);
        synchronized (Api.class) {
            return handler.handle(request);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
