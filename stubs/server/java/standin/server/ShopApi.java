package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The puja samagri shop besides the cart (CartApi): the easy pooja lists with their view count
 * (models/easy_pooja), the product catalogue ("product_categories", "products" with their sizes in
 * sub_product_details; product/model/ProductCategoryModel and ProductModel), the coupons
 * ("coupons"; CouponDataModel) and a promo code's discount on a cart (PromoCodeDetailsDataModel),
 * and the orders ("orders"; ProceedToPayModel, ProductOrderHistoryModel).
 * <p>
 * Promo types: 1 flat promo_value off, 2 promo_value percent capped at max_discount_amount, 3
 * promo_value percent; no discount below min_order_amount. Order status: 1 pending (proceed to pay
 * stores the order with a copy of its cart and address), 2 paid, 3 payment failed, 4 payment
 * left. A paid order closes the cart and takes its quantities off the stock. Order history
 * filters: 1 all, 2 delivered (paid), 3 pending, 4 cancelled (failed or left).
 */
final class ShopApi implements Api.Feature {

    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** The table of delivery addresses (written by the address book's handlers). */
    private static final String ADDRESSES = "addresses";

    private static final int PENDING = 1;
    private static final int PAID = 2;
    private static final int FAILED = 3;
    private static final int LEFT = 4;

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("GetPoojaTypeListParams", this::easyPoojas);
        routes.put("GetSetCountForPujaParams", this::countPoojaView);
        routes.put("getProductCategory", this::categories);
        routes.put("getProductListCategoryWise", this::products);
        routes.put("getCouponData", this::coupons);
        routes.put("checkPromocodeDetails", this::checkPromocode);
        routes.put("proceedToPay", this::proceedToPay);
        routes.put("orderPlaced", this::orderPlaced);
        routes.put("orderHistory", this::orderHistory);
    }

    // ----- easy pooja

    private Api.Answer easyPoojas(Api.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject pooja : Api.rows("easy_poojas")) {
            JsonObject copy = pooja.deepCopy();
            copy.addProperty("puja_image", Api.absolute(Api.text(pooja, "puja_image")));
            data.add(copy);
        }
        return Api.ok(data.size() == 0 ? "No records found" : "Easy pooja list", data);
    }

    /** Counts one more view of the pooja named by puja_id. */
    private Api.Answer countPoojaView(Api.Request request) {
        for (JsonObject pooja : Api.rows("easy_poojas")) {
            if (Api.number(pooja, "puja_id", -1) == request.number("puja_id", 0)) {
                pooja.addProperty("count", Api.number(pooja, "count", 0) + 1);
                return Api.ok("View counted", pooja.deepCopy());
            }
        }
        return Api.fail("Puja not found");
    }

    // ----- catalogue

    private Api.Answer categories(Api.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject category : Api.rows("product_categories")) {
            if (category.get("is_active").getAsBoolean() && !category.get("is_deleted").getAsBoolean()) {
                JsonObject copy = category.deepCopy();
                copy.addProperty("image", Api.absolute(Api.text(category, "image")));
                data.add(copy);
            }
        }
        return Api.ok("Product categories", data);
    }

    private Api.Answer products(Api.Request request) {
        int categoryId = request.number("product_category_id", 0);
        JsonArray data = new JsonArray();
        for (JsonObject product : Api.rows("products")) {
            if (Api.number(product, "product_category_id", -1) == categoryId
                    && product.get("is_active").getAsBoolean() && !product.get("is_deleted").getAsBoolean()) {
                JsonObject copy = product.deepCopy();
                copy.addProperty("image", Api.absolute(Api.text(product, "image")));
                for (JsonElement size : copy.getAsJsonArray("sub_product_details")) {
                    size.getAsJsonObject().addProperty("image", Api.absolute(Api.text(size.getAsJsonObject(), "image")));
                }
                data.add(copy);
            }
        }
        return Api.ok(data.size() == 0 ? "No products found" : "Products", data);
    }

    /** The product with that id, or null. */
    static JsonObject product(int productId) {
        for (JsonObject product : Api.rows("products")) {
            if (Api.number(product, "product_id", -1) == productId) {
                return product;
            }
        }
        return null;
    }

    /** The size (sub-product) of a product with that id, or null. */
    static JsonObject size(JsonObject product, int subProductId) {
        for (JsonElement size : product.getAsJsonArray("sub_product_details")) {
            if (Api.number(size.getAsJsonObject(), "sub_product_id", -1) == subProductId) {
                return size.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row that holds the price and stock: the chosen size of a product sold in sizes, else the product. */
    private static JsonObject priced(JsonObject product, int subProductId) {
        JsonObject size = product.get("is_multiple_quantity").getAsBoolean() ? size(product, subProductId) : null;
        return size != null ? size : product;
    }

    static int price(JsonObject product, int subProductId) {
        return Api.number(priced(product, subProductId), "price", 0);
    }

    static int stock(JsonObject product, int subProductId) {
        return Api.number(priced(product, subProductId), "max_quantity", 0);
    }

    // ----- coupons

    private Api.Answer coupons(Api.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject coupon : Api.rows("coupons")) {
            if (!coupon.get("is_deleted").getAsBoolean()) {
                data.add(coupon.deepCopy());
            }
        }
        return Api.ok(data.size() == 0 ? "No coupons available" : "Coupons", data);
    }

    /** The coupon with the code promocode and its discount on the signed-in user's cart cart_id. */
    private Api.Answer checkPromocode(Api.Request request) {
        JsonObject cart = userCart(request.requireUser(), request.number("cart_id", 0));
        if (cart == null) {
            return Api.fail("Cart not found");
        }
        JsonObject coupon = coupon(request.text("promocode"));
        if (coupon == null) {
            return Api.fail("Please enter a valid promo code");
        }
        int total = 0;
        for (JsonObject item : CartApi.items(cart)) {
            total += Api.number(item, "net_amount", 0);
        }
        int discount = discount(coupon, total);
        JsonObject data = coupon.deepCopy();
        data.addProperty("total_amount", total);
        data.addProperty("discount_amount", discount);
        data.addProperty("net_amount", total - discount);
        data.addProperty("createdAt", stamp());
        data.addProperty("updatedAt", stamp());
        return Api.ok("Promo code details", data);
    }

    private static JsonObject coupon(String code) {
        for (JsonObject coupon : Api.rows("coupons")) {
            if (!code.isEmpty() && Api.text(coupon, "promocode").equalsIgnoreCase(code.trim())) {
                return coupon;
            }
        }
        return null;
    }

    /** A coupon's discount on an amount by its promo type; 0 below its minimum order amount. */
    private static int discount(JsonObject coupon, int amount) {
        if (amount < Api.number(coupon, "min_order_amount", 0)) {
            return 0;
        }
        int value = Api.number(coupon, "promo_value", 0);
        switch (Api.number(coupon, "promo_type", 0)) {
            case 1:
                return Math.min(value, amount);
            case 2:
                return Math.min(Api.number(coupon, "max_discount_amount", 0), value * amount / 100);
            case 3:
                return value * amount / 100;
            default:
                return 0;
        }
    }

    // ----- orders

    /**
     * Stores a pending order for the signed-in user's open cart, with a copy of its lines and of
     * the delivery address, and answers the billing order to pay (amount in paise).
     */
    private Api.Answer proceedToPay(Api.Request request) {
        JsonObject user = request.requireUser();
        JsonObject cart = CartApi.openCart(user);
        if (cart == null || Api.number(cart, "cart_id", 0) != request.number("cart_id", 0)
                || CartApi.items(cart).isEmpty()) {
            return Api.fail("Your cart is empty");
        }
        JsonObject address = address(user, request.number("address_id", 0));
        if (address == null) {
            return Api.fail("Please select a delivery address");
        }
        int amount = request.number("amount", 0);
        if (amount <= 0) {
            return Api.fail("Please enter a valid amount");
        }
        int orderId = Api.nextId("orders", "order_id");
        int total = 0;
        JsonArray lines = new JsonArray();
        for (JsonObject item : CartApi.items(cart)) {
            JsonObject line = item.deepCopy();
            line.add("product_details", product(Api.number(item, "product_id", 0)).deepCopy());
            lines.add(line);
            total += Api.number(item, "net_amount", 0);
        }
        JsonObject orderCart = Api.pick(cart, "cart_id", "user_id", "user_type");
        orderCart.addProperty("order_id", orderId);
        orderCart.add("cart_items", lines);
        String promocode = request.text("promocode").trim();
        JsonObject coupon = coupon(promocode);

        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("cart_id", Api.number(cart, "cart_id", 0));
        order.addProperty("user_id", Api.number(user, "user_id", 0));
        order.addProperty("user_type", Api.number(user, "user_type", 0));
        order.addProperty("address_id", Api.number(address, "address_id", 0));
        order.addProperty("instruction", request.text("instruction"));
        order.addProperty("amount", amount);
        order.addProperty("payment_mode", request.number("payment_mode", 1));
        order.addProperty("order_status", PENDING);
        order.addProperty("promocode", coupon == null ? "" : Api.text(coupon, "promocode"));
        order.addProperty("discount_amount", coupon == null ? 0 : discount(coupon, total));
        order.addProperty("razorpay_order_id", "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
        order.addProperty("createdAt", stamp());
        order.add("order_cart", orderCart);
        order.add("order_address", address.deepCopy());
        Api.table("orders").add(order);

        JsonObject data = Api.pick(order, "razorpay_order_id", "cart_id", "user_id", "user_type");
        data.addProperty("amount", amount * 100);
        return Api.ok("Order created", data);
    }

    /** Records the payment's outcome (order_status 2, 3 or 4) on the order of razorpay_order_id. */
    private Api.Answer orderPlaced(Api.Request request) {
        JsonObject user = request.requireUser();
        JsonObject order = null;
        for (JsonObject row : Api.rows("orders")) {
            if (Api.text(row, "razorpay_order_id").equals(request.text("razorpay_order_id"))
                    && Api.number(row, "user_id", -1) == Api.number(user, "user_id", 0)
                    && Api.number(row, "user_type", -1) == Api.number(user, "user_type", 0)) {
                order = row;
            }
        }
        if (order == null || Api.number(order, "order_status", 0) != PENDING) {
            return Api.fail("Order not found");
        }
        int status = request.number("order_status", 0);
        if (status != PAID && status != FAILED && status != LEFT) {
            return Api.fail("Please send a valid order status");
        }
        order.addProperty("order_status", status);
        if (request.has("payment_data")) {
            order.add("payment_data", request.body.get("payment_data").deepCopy());
        }
        if (status == PAID) {
            JsonObject cart = userCart(user, Api.number(order, "cart_id", 0));
            if (cart != null) {
                cart.addProperty("is_ordered", true);
                cart.addProperty("order_id", String.valueOf(Api.number(order, "order_id", 0)));
                for (JsonObject item : CartApi.items(cart)) {
                    JsonObject stocked = priced(product(Api.number(item, "product_id", 0)), Api.number(item, "sub_product_id", 0));
                    stocked.addProperty("max_quantity",
                            Math.max(0, Api.number(stocked, "max_quantity", 0) - Api.number(item, "quantity", 0)));
                }
            }
            return Api.ok("Your order is placed", order.deepCopy());
        }
        return Api.ok("Payment not completed; the order is cancelled", order.deepCopy());
    }

    /** The signed-in user's orders, newest first, for filter 1 all, 2 delivered, 3 pending, 4 cancelled. */
    private Api.Answer orderHistory(Api.Request request) {
        JsonObject user = request.requireUser();
        int filter = request.number("filter", 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : Api.rows("orders")) {
            int status = Api.number(order, "order_status", 0);
            if (Api.number(order, "user_id", -1) == Api.number(user, "user_id", 0)
                    && Api.number(order, "user_type", -1) == Api.number(user, "user_type", 0)
                    && (filter == 1 || (filter == 2 && status == PAID) || (filter == 3 && status == PENDING)
                    || (filter == 4 && (status == FAILED || status == LEFT)))) {
                found.add(0, order);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject order : found) {
            data.add(order.deepCopy());
        }
        return Api.ok(data.size() == 0 ? "No orders found" : "Order history", data);
    }

    /** The user's cart with that id (open or not), or null. */
    private static JsonObject userCart(JsonObject user, int cartId) {
        for (JsonObject cart : Api.rows("carts")) {
            if (Api.number(cart, "cart_id", -1) == cartId
                    && Api.number(cart, "user_id", -1) == Api.number(user, "user_id", 0)
                    && Api.number(cart, "user_type", -1) == Api.number(user, "user_type", 0)) {
                return cart;
            }
        }
        return null;
    }

    /** The user's delivery address with that id, or null. */
    private static JsonObject address(JsonObject user, int addressId) {
        for (JsonObject address : Api.rows(ADDRESSES)) {
            if (Api.number(address, "address_id", -1) == addressId
                    && Api.number(address, "user_id", -1) == Api.number(user, "user_id", 0)
                    && Api.number(address, "user_type", -1) == Api.number(user, "user_type", 0)) {
                return address;
            }
        }
        return null;
    }

    /** One past the highest cart id of the carts and of the orders' carts. */
    static int nextCartId() {
        return Math.max(Api.nextId("carts", "cart_id"), Api.nextId("orders", "cart_id"));
    }

    /** Now, as the screens parse times: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
    static String stamp() {
        return STAMP.format(Instant.now());
    }
}
