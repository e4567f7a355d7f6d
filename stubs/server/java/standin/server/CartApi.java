package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop cart. A user has at most one open cart in the "carts" table (cart_id, user_id,
 * user_type, is_ordered, ...); its lines are the "cart_items" rows holding that cart_id
 * (cart_item_id, product_id, sub_product_id, quantity, net_amount). The signed-in user (the bearer
 * token) is the cart's owner; a guest gets HTTP 401. Amounts are the product's (or the chosen
 * size's) price times the quantity, and a quantity above the stock (max_quantity) is refused.
 * Answers: models/CartCountModel for the count, product/model/AddToCartModel for an addition,
 * product/model/CartDataModel for the details, product/model/CommonResponseModel for the changes.
 * A paid order closes the cart (ShopApi); the next addition opens a new one.
 */
final class CartApi implements Api.Feature {

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("cartCount", this::cartCount);
        routes.put("addToCart", this::addToCart);
        routes.put("getCartDetail", this::cartDetail);
        routes.put("updateCartProductQty", this::updateQuantity);
        routes.put("removeProductFromCart", this::remove);
        routes.put("updateSubCategory", this::updateSize);
    }

    private Api.Answer cartCount(Api.Request request) {
        JsonObject cart = openCart(request.requireUser());
        JsonObject data = new JsonObject();
        data.addProperty("count", cart == null ? 0 : items(cart).size());
        return Api.ok("Cart count", data);
    }

    /** Adds cart_items {product_id, sub_product_id, quantity} to the open cart (a line already there grows). */
    private Api.Answer addToCart(Api.Request request) {
        JsonObject user = request.requireUser();
        if (!request.has("cart_items") || !request.body.get("cart_items").isJsonObject()) {
            return Api.fail("Please select a product");
        }
        JsonObject wanted = request.body.getAsJsonObject("cart_items");
        JsonObject product = ShopApi.product(Api.number(wanted, "product_id", 0));
        if (product == null) {
            return Api.fail("Product not found");
        }
        int subProductId = Api.number(wanted, "sub_product_id", 0);
        if (product.get("is_multiple_quantity").getAsBoolean() && ShopApi.size(product, subProductId) == null) {
            return Api.fail("Please select a size");
        }
        int quantity = Api.number(wanted, "quantity", 0);
        if (quantity < 1) {
            return Api.fail("Please enter a valid quantity");
        }
        JsonObject cart = openCart(user);
        if (cart == null) {
            cart = new JsonObject();
            cart.addProperty("cart_id", ShopApi.nextCartId());
            cart.addProperty("user_id", Api.number(user, "user_id", 0));
            cart.addProperty("user_type", Api.number(user, "user_type", 0));
            cart.addProperty("is_ordered", false);
            cart.add("order_id", null);
            cart.add("transaction_id", null);
            cart.addProperty("is_deleted", false);
            cart.addProperty("createdAt", ShopApi.stamp());
            cart.addProperty("updatedAt", ShopApi.stamp());
            Api.table("carts").add(cart);
        }
        JsonObject line = null;
        for (JsonObject item : items(cart)) {
            if (Api.number(item, "product_id", 0) == Api.number(product, "product_id", 0)
                    && Api.number(item, "sub_product_id", 0) == subProductId) {
                line = item;
            }
        }
        int total = quantity + (line == null ? 0 : Api.number(line, "quantity", 0));
        if (total > ShopApi.stock(product, subProductId)) {
            return Api.fail("Enough stock is not available");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_item_id", Api.nextId("cart_items", "cart_item_id"));
            line.addProperty("cart_id", Api.number(cart, "cart_id", 0));
            line.addProperty("user_id", Api.number(user, "user_id", 0));
            line.addProperty("user_type", Api.number(user, "user_type", 0));
            line.addProperty("product_id", Api.number(product, "product_id", 0));
            line.addProperty("sub_product_id", subProductId);
            Api.table("cart_items").add(line);
        }
        line.addProperty("quantity", total);
        line.addProperty("net_amount", ShopApi.price(product, subProductId) * total);
        return Api.ok("Product added to your cart", cart.deepCopy());
    }

    /** The open cart (a list of at most one) with each line's product. */
    private Api.Answer cartDetail(Api.Request request) {
        JsonObject cart = openCart(request.requireUser());
        JsonArray data = new JsonArray();
        if (cart != null) {
            JsonObject copy = cart.deepCopy();
            JsonArray lines = new JsonArray();
            for (JsonObject item : items(cart)) {
                JsonObject line = item.deepCopy();
                line.addProperty("gst", Api.text(ShopApi.product(Api.number(item, "product_id", 0)), "gst"));
                line.addProperty("discount", "0");
                line.addProperty("is_deleted", false);
                line.add("product_details", ShopApi.product(Api.number(item, "product_id", 0)).deepCopy());
                lines.add(line);
            }
            copy.add("cart_items", lines);
            data.add(copy);
        }
        return Api.ok(data.size() == 0 ? "Your cart is empty" : "Cart details", data);
    }

    /** Sets a line's quantity (1 up to the stock). */
    private Api.Answer updateQuantity(Api.Request request) {
        JsonObject line = line(request);
        if (line == null) {
            return Api.fail("Cart item not found");
        }
        JsonObject product = ShopApi.product(Api.number(line, "product_id", 0));
        int subProductId = Api.number(line, "sub_product_id", 0);
        int quantity = request.number("quantity", 0);
        if (quantity < 1) {
            return Api.fail("Please enter a valid quantity");
        }
        if (quantity > ShopApi.stock(product, subProductId)) {
            return Api.fail("Enough stock is not available");
        }
        line.addProperty("quantity", quantity);
        line.addProperty("net_amount", ShopApi.price(product, subProductId) * quantity);
        return Api.ok("Quantity updated", updated());
    }

    private Api.Answer remove(Api.Request request) {
        JsonObject line = line(request);
        if (line == null) {
            return Api.fail("Cart item not found");
        }
        Api.table("cart_items").remove(line);
        return Api.ok("Product removed from your cart", updated());
    }

    /** Changes a line's size, keeping its quantity when the new size has that much in stock. */
    private Api.Answer updateSize(Api.Request request) {
        JsonObject line = line(request);
        if (line == null) {
            return Api.fail("Cart item not found");
        }
        JsonObject product = ShopApi.product(Api.number(line, "product_id", 0));
        int subProductId = request.number("sub_product_id", 0);
        if (ShopApi.size(product, subProductId) == null) {
            return Api.fail("Please select a size");
        }
        int quantity = Api.number(line, "quantity", 0);
        if (quantity > ShopApi.stock(product, subProductId)) {
            return Api.fail("Enough stock is not available");
        }
        line.addProperty("sub_product_id", subProductId);
        line.addProperty("net_amount", ShopApi.price(product, subProductId) * quantity);
        return Api.ok("Size updated", updated());
    }

    /** The line named by cart_item_id in the signed-in user's open cart, or null. */
    private static JsonObject line(Api.Request request) {
        JsonObject cart = openCart(request.requireUser());
        if (cart == null) {
            return null;
        }
        for (JsonObject item : items(cart)) {
            if (Api.number(item, "cart_item_id", -1) == request.number("cart_item_id", 0)) {
                return item;
            }
        }
        return null;
    }

    private static JsonArray updated() {
        JsonArray data = new JsonArray();
        data.add(1);
        return data;
    }

    /** The user's cart that no paid order has closed, or null. */
    static JsonObject openCart(JsonObject user) {
        for (JsonObject cart : Api.rows("carts")) {
            if (Api.number(cart, "user_id", -1) == Api.number(user, "user_id", 0)
                    && Api.number(cart, "user_type", -1) == Api.number(user, "user_type", 0)
                    && !cart.get("is_ordered").getAsBoolean()) {
                return cart;
            }
        }
        return null;
    }

    /** The live "cart_items" rows of a cart. */
    static List<JsonObject> items(JsonObject cart) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : Api.table("cart_items")) {
            if (Api.number(element.getAsJsonObject(), "cart_id", -1) == Api.number(cart, "cart_id", 0)) {
                lines.add(element.getAsJsonObject());
            }
        }
        return lines;
    }
}
