package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * What the dashboard loads besides the pandit list: the app configuration (models/ConfigModel), the
 * banner images (models/dashboard_image/ImageResponse), the rate-us form (models/RateUsDataModel),
 * and the files those answers link to, served from /media/ on the class path.
 */
final class DashboardApi implements Api.Feature {

    /** Config fields holding links, kept relative to this server in the seed. */
    private static final String[] LINK_FIELDS = {
            "facebook_link", "instagram_link", "terms_conditions_link", "privacy_policy_link", "share_app_android",
            "share_app_ios",
    };

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("GetConfigDetails", this::config);
        routes.put("GetDashboardImageParams", this::dashboardImages);
        routes.put("rateUs", this::rateUs);
        routes.put("media", this::media);
    }

    private Api.Answer config(Api.Request request) {
        JsonObject data = Api.object("config").deepCopy();
        for (String field : LINK_FIELDS) {
            if (data.has(field)) {
                data.addProperty(field, Api.absolute(Api.text(data, field)));
            }
        }
        return Api.ok("Configuration details", data);
    }

    /** The active banners, their media_url made absolute. */
    private Api.Answer dashboardImages(Api.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject row : Api.rows("dashboard_images")) {
            if (!row.has("is_active") || row.get("is_active").getAsBoolean()) {
                JsonObject image = row.deepCopy();
                image.addProperty("media_url", Api.absolute(Api.text(row, "media_url")));
                data.add(image);
            }
        }
        return Api.ok("Dashboard images", data);
    }

    /** Stores a rating of the app. */
    private Api.Answer rateUs(Api.Request request) {
        if (!request.has("rating")) {
            return Api.fail("Please give a rating");
        }
        JsonObject row = new JsonObject();
        row.addProperty("rateus_id", Api.nextId("rate_us", "rateus_id"));
        row.addProperty("user_id", request.number("user_id", 0));
        row.addProperty("user_type", request.number("user_type", 0));
        row.addProperty("rating", request.body.get("rating").getAsFloat());
        row.addProperty("description", request.text("description"));
        row.addProperty("is_deleted", false);
        row.addProperty("createdAt", Api.now());
        row.addProperty("updatedAt", Api.now());
        Api.table("rate_us").add(row);
        return Api.ok("Thank you for rating us", row.deepCopy());
    }

    /** GET media/{file}: a file from /media/ on the class path. */
    private Api.Answer media(Api.Request request) {
        String name = request.segments.isEmpty() ? "" : request.segments.get(0);
        if (!name.matches("[A-Za-z0-9_-]+\\.(png|html)")) {
            throw new Api.HttpError(404, "No such file");
        }
        try (InputStream in = DashboardApi.class.getResourceAsStream("/media/" + name)) {
            if (in == null) {
                throw new Api.HttpError(404, "No such file");
            }
            String type = name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
            return new Api.Answer(200, type, in.readAllBytes());
        } catch (IOException e) {
            throw new Api.HttpError(500, "Cannot read " + name);
        }
    }
}
