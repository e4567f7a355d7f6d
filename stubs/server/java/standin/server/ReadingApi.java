package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * What the devotional reading screens load: quote categories and quotes (quotes/), the blog with
 * its likes and read/share counts (blog/BlogModel), the prasad recipes (recipe/RecipeDataModel),
 * the temples' live darshan videos (models/LiveDarshanModel), and the views counted by addViewCount.
 * <p>
 * Tables: "quote_categories", "quotes", "blogs", "blog_likes", "recipes", "live_darshan". A blog's
 * "days_ago" places its post that many days before now (the screen splits today's posts from
 * older ones). Media paths are kept relative to this server in the seed.
 */
final class ReadingApi implements Api.Feature {

    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** addViewCount/{type}: the table counted and its id key, by type (see AppConstants). */
    private static final String[][] VIEW_COUNTS = {
            {"liveDarshan", "live_darshan", "templelivedarshan_id"},
            {"prasadRecipe", "recipes", "prasad_recipes_id"},
            {"faq", "faqs", "question_id"},
    };

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("quotesCategoryListing", this::quoteCategories);
        routes.put("quotesListing", this::quotes);
        routes.put("getBlogList", this::blogs);
        routes.put("blogLike", this::blogLike);
        routes.put("GetSetCountForBlogParams", this::blogCount);
        routes.put("getRecipeDetail", this::recipes);
        routes.put("GetLiveDarshanParams", this::liveDarshan);
        routes.put("addViewCount", this::addViewCount);
    }

    /** Now minus that many days, as the app's dates are written (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    static String timestamp(int daysAgo) {
        return STAMP.format(Instant.now().minus(daysAgo, ChronoUnit.DAYS));
    }

    /** A localized copy of row with its media field made an address under this server. */
    private static JsonObject withMedia(JsonObject row, String language, String mediaField) {
        JsonObject copy = MyGodApi.localized(row, language);
        copy.addProperty(mediaField, Api.absolute(Api.text(row, mediaField)));
        return copy;
    }

    // ----- quotes -----

    private Api.Answer quoteCategories(Api.Request request) {
        String language = MyGodApi.language(request);
        JsonArray data = new JsonArray();
        for (JsonObject category : Api.rows("quote_categories")) {
            data.add(MyGodApi.localized(category, language));
        }
        return Api.ok("Quote categories", data);
    }

    private Api.Answer quotes(Api.Request request) {
        int categoryId = request.number("quotes_category_id", -1);
        if (MyGodApi.find("quote_categories", "quotes_category_id", categoryId) == null) {
            return Api.fail("No such quote category");
        }
        String language = MyGodApi.language(request);
        JsonArray data = new JsonArray();
        for (JsonObject quote : Api.rows("quotes")) {
            if (Api.number(quote, "quotes_category_id", -1) == categoryId) {
                data.add(withMedia(quote, language, "media_url"));
            }
        }
        return Api.ok("Quotes", data);
    }

    // ----- blog -----

    private static JsonObject likeOf(JsonObject user, int blogId) {
        if (user == null) {
            return null;
        }
        for (JsonObject like : Api.rows("blog_likes")) {
            if (Api.number(like, "blog_id", -1) == blogId
                    && Api.number(like, "user_id", -1) == Api.number(user, "user_id", 0)
                    && Api.number(like, "user_type", -1) == Api.number(user, "user_type", 0)) {
                return like;
            }
        }
        return null;
    }

    /** The posts, each with its like count and the asking user's like (null: none). */
    private Api.Answer blogs(Api.Request request) {
        String language = MyGodApi.language(request);
        JsonArray data = new JsonArray();
        for (JsonObject blog : Api.rows("blogs")) {
            int blogId = Api.number(blog, "blog_id", 0);
            JsonObject post = MyGodApi.localized(blog, language);
            post.remove("days_ago");
            post.addProperty("createdAt", timestamp(Api.number(blog, "days_ago", 0)));
            post.addProperty("updatedAt", post.get("createdAt").getAsString());
            int likes = 0;
            for (JsonObject like : Api.rows("blog_likes")) {
                if (Api.number(like, "blog_id", -1) == blogId && Api.number(like, "is_like", 0) == 1) {
                    likes++;
                }
            }
            post.addProperty("bloglikes", String.valueOf(likes));
            post.addProperty("read_count", String.valueOf(Api.number(blog, "read_count", 0)));
            post.addProperty("share_count", String.valueOf(Api.number(blog, "share_count", 0)));
            JsonObject like = likeOf(request.user, blogId);
            post.add("blog_like", like == null ? JsonNull.INSTANCE : like.deepCopy());
            JsonArray media = new JsonArray();
            for (JsonElement element : blog.has("blog_master") ? blog.getAsJsonArray("blog_master") : new JsonArray()) {
                JsonObject item = element.getAsJsonObject().deepCopy();
                item.addProperty("blog_id", blogId);
                item.addProperty("media_url", Api.absolute(Api.text(item, "media_url")));
                media.add(item);
            }
            post.add("blog_master", media);
            data.add(post);
        }
        return Api.ok("Blog list", data);
    }

    /**
     * is_like 1 likes the post, 2 takes the like back; the user's like row keeps the state. The
     * screens read data as a list of numbers (product/model/CommonResponseModel): the like's id.
     */
    private Api.Answer blogLike(Api.Request request) {
        JsonObject user = request.requireUser();
        int blogId = request.number("blog_id", -1);
        int isLike = request.number("is_like", 0);
        if (MyGodApi.find("blogs", "blog_id", blogId) == null) {
            return Api.fail("No such blog");
        }
        if (isLike != 1 && isLike != 2) {
            return Api.fail("Unknown like action");
        }
        JsonObject like = likeOf(user, blogId);
        if (like == null) {
            like = new JsonObject();
            like.addProperty("blog_like_id", Api.nextId("blog_likes", "blog_like_id"));
            like.addProperty("blog_id", blogId);
            like.addProperty("user_id", Api.number(user, "user_id", 0));
            like.addProperty("user_type", Api.number(user, "user_type", 0));
            like.addProperty("is_active", true);
            like.addProperty("is_deleted", false);
            like.addProperty("createdAt", timestamp(0));
            Api.table("blog_likes").add(like);
        }
        like.addProperty("is_like", isLike);
        like.addProperty("updatedAt", timestamp(0));
        JsonArray data = new JsonArray();
        data.add(Api.number(like, "blog_like_id", 0));
        return Api.ok(isLike == 1 ? "Blog Like Successfully." : "Blog Unlike Successfully.", data);
    }

    /** count_type 1 counts a read, 2 a share; data holds the new count. */
    private Api.Answer blogCount(Api.Request request) {
        JsonObject blog = MyGodApi.find("blogs", "blog_id", request.number("blog_id", -1));
        if (blog == null) {
            return Api.fail("No such blog");
        }
        int type = request.number("count_type", 0);
        if (type != 1 && type != 2) {
            return Api.fail("Unknown count type");
        }
        String field = type == 1 ? "read_count" : "share_count";
        blog.addProperty(field, Api.number(blog, field, 0) + 1);
        JsonArray data = new JsonArray();
        data.add(Api.number(blog, field, 0));
        return Api.ok("Count updated", data);
    }

    // ----- recipes, live darshan, view counts -----

    private Api.Answer recipes(Api.Request request) {
        String language = MyGodApi.language(request);
        JsonArray data = new JsonArray();
        for (JsonObject recipe : Api.rows("recipes")) {
            data.add(withMedia(recipe, language, "media_url"));
        }
        return Api.ok("Prasad recipes", data);
    }

    private Api.Answer liveDarshan(Api.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject temple : Api.rows("live_darshan")) {
            data.add(withMedia(temple, "en", "image"));
        }
        return Api.ok("Each temple streams at its own darshan times", data);
    }

    /** POST addViewCount/{type} with {id key: id}: one more view of that item. */
    private Api.Answer addViewCount(Api.Request request) {
        String type = request.segments.isEmpty() ? "" : request.segments.get(0);
        for (String[] count : VIEW_COUNTS) {
            if (count[0].equals(type)) {
                JsonObject row = MyGodApi.find(count[1], count[2], request.number(count[2], -1));
                if (row == null) {
                    return Api.fail("No such item");
                }
                row.addProperty("count", Api.number(row, "count", 0) + 1);
                return Api.ok("View counted", Api.pick(row, count[2], "count"));
            }
        }
        throw new Api.HttpError(404, "No such view count: " + type);
    }
}
