package standin.server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The shop cart. For now the count shown on the cart icon (models/CartCountModel): the number of
 * rows of the user's cart in the "cart_items" table (cart_item_id, user_id, user_type, product_id,
 * sub_product_id, quantity, net_amount).
 */
final class CartApi implements Api.Feature {

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("cartCount", this::cartCount);
    }

    private Api.Answer cartCount(Api.Request request) {
        JsonObject user = request.requireUser();
        int userId = request.has("user_id") ? request.number("user_id", 0) : Api.number(user, "user_id", 0);
        int userType = request.has("user_type") ? request.number("user_type", 0) : Api.number(user, "user_type", 0);
        int count = 0;
        for (JsonObject item : Api.rows("cart_items")) {
            if (Api.number(item, "user_id", -1) == userId && Api.number(item, "user_type", -1) == userType) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        return Api.ok("Cart count", data);
    }
}
