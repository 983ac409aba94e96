/*
 * Stands in for the order-ahead part of the app's HTTP API: location menus, suggested (past)
 * orders, pricing a submitted cart into an order, and completing it. Registered on ApiServer.
 * The menus (with their fees) and seeded past orders come from data.json ("menus" by location id
 * and fulfillment type, "suggested_orders"); orders live in memory. Every total is computed from
 * the prices, option prices and quantities of the menu the order is for.
 *
 * Shapes (as the app's core.model.factory.json factories read and write them):
 *   menu:      {"categories": [{"name", "items": [{"id", "name", "description", "price_amount",
 *              "option_groups": [{"id", "name", "minimum_choices", "maximum_choices" (null: no
 *              limit), "options": [{"id", "name", "price_amount"}]}]}]}]}
 *   suggested: [{"type": "past", "items": [item], "total_amount"}]
 *   item:      {"item_id", "option_ids": [..], "quantity", "special_instructions"}
 *   order in:  {"conveyance": {"fulfillment_type": "pickup"|"delivery", ...}, "items": [item],
 *              "location_id", "special_instructions", "tip_amount"}
 *   status:    {"order_url"}                       (POST order, POST completion; HTTP 202)
 *   priced:    {"spend_amount", "service_fee_amount", "discount_amount", "tax_amount",
 *              "tip_amount", "total_amount", "order_completion_url"}
 *   completed: {"conveyance", "ready_at", "order_number", "instructions"}
 * While an order is being priced or completed, its GET answers 202 {"status": "processing"}.
 * A completed order joins "suggested_orders" with its items and conveyance (delivery_address_id).
 * GET v15/user_addresses answers the token's user's delivery addresses from data.json
 * ("user_addresses"): [{"id", "address_type", "street_address", "extended_address", "locality",
 * "region", "postal_code", "latitude", "longitude"}].
 */
package apistub;

import apistub.ApiServer.Call;
import apistub.ApiServer.Refused;
import apistub.ApiServer.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class OrderAheadApi {

    /** How many GETs of an order (or its completion) answer "processing" before the result. */
    private static final int PROCESSING_POLLS = 2;

    private final ApiServer server;
    /** Orders by id: the submitted order plus the server's bookkeeping. */
    private final Map<Long, JSONObject> orders = new HashMap<>();
    private long lastOrderId;

    private OrderAheadApi(final ApiServer server) {
        this.server = server;
    }

    /**
     * Adds the order-ahead endpoints to the server.
     *
     * @param server the server.
     */
    static void register(final ApiServer server) throws JSONException {
        final OrderAheadApi api = new OrderAheadApi(server);
        server.route("GET", "v15/order_ahead/locations/(\\d+)/menus/(pickup|delivery)", api::menu);
        server.route("GET", "v15/order_ahead/orders/suggested", api::suggested);
        server.route("POST", "v15/order_ahead/orders", api::submit);
        server.route("GET", "v15/order_ahead/orders/(\\d+)", api::priced);
        server.route("POST", "v15/order_ahead/orders/(\\d+)/completion", api::complete);
        server.route("GET", "v15/order_ahead/orders/(\\d+)/completion", api::completed);
        server.route("GET", "v15/user_addresses", new ApiServer.Handler() {
            @Override
            public Reply handle(final Call call) throws JSONException {
                return api.addresses(call);
            }
        });
    }

    /** The caller's own addresses, without their owner. */
    private Reply addresses(final Call call) throws JSONException {
        final long userId = call.user().getLong("id");
        final JSONArray out = new JSONArray();
        final JSONArray all = server.data.getJSONArray("user_addresses");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("user_id") == userId) {
                final JSONObject address = new JSONObject(all.getJSONObject(i).toString());
                address.remove("user_id");
                out.put(address);
            }
        }
        return ApiServer.reply(200, out);
    }

    private Reply menu(final Call call) throws JSONException {
        final JSONObject menu = menuOf(call.id(1), call.match.group(2));
        if (menu == null) {
            throw new Refused(404, "not_found", "This location has no such menu.");
        }
        return ApiServer.reply(200, menu);
    }

    /** @return the location's menu of the fulfillment type, or null when it has none. */
    private JSONObject menuOf(final long locationId, final String type) throws JSONException {
        final JSONObject menus =
                server.data.getJSONObject("menus").optJSONObject(String.valueOf(locationId));
        return menus == null ? null : menus.optJSONObject(type);
    }

    /** Past orders of the user at the location, newest first, priced from its pickup menu. */
    private Reply suggested(final Call call) throws JSONException {
        final long userId = call.user().getLong("id");
        final String types = call.query.get("types");
        final JSONArray out = new JSONArray();
        final JSONArray past = server.data.getJSONArray("suggested_orders");
        // "past" is the only type of suggestion there is.
        for (int i = types != null && types.contains("past") ? past.length() - 1 : -1; i >= 0; i--) {
            final JSONObject order = past.getJSONObject(i);
            if (order.getLong("user_id") == userId
                    && String.valueOf(order.getLong("location_id")).equals(call.query.get("location_id"))) {
                final JSONArray items = order.getJSONArray("items");
                out.put(new JSONObject().put("type", "past").put("items", items)
                        .put("total_amount", spendOf(menuOf(order.getLong("location_id"), "pickup"),
                                items)));
            }
        }
        return ApiServer.reply(200, out);
    }

    /** Checks the cart against the menu and prices it; a bad cart is refused "cart_invalid". */
    private Reply submit(final Call call) throws JSONException {
        final JSONObject user = call.user();
        final JSONObject in = call.json();
        final JSONObject location = server.find("locations", "id", in.optLong("location_id"));
        final JSONObject conveyance = in.optJSONObject("conveyance");
        final String type = conveyance == null ? "" : conveyance.optString("fulfillment_type");
        final JSONObject menu = menuOf(location.getLong("id"), type);
        if (menu == null) {
            throw cartInvalid("This location does not offer " + type + ".");
        }
        final JSONArray items = in.optJSONArray("items");
        if (items == null || items.length() == 0) {
            throw cartInvalid("The cart is empty.");
        }
        final long spend = spendOf(menu, items);
        final long fee = "delivery".equals(type) ? menu.getLong("delivery_fee_amount") : 0;
        final long discount = Math.min(user.optLong("global_credit_amount"), spend);
        final long tax = ((spend - discount) * menu.getLong("tax_rate_basis_points") + 5000) / 10000;
        final long tip = Math.max(0, in.optLong("tip_amount"));
        final long id = ++lastOrderId;
        final String url = server.baseUrl + "v15/order_ahead/orders/" + id;
        orders.put(id, new JSONObject().put("user_id", user.getLong("id"))
                .put("location", location).put("in", in).put("polls", PROCESSING_POLLS)
                .put("priced", new JSONObject().put("spend_amount", spend)
                        .put("service_fee_amount", fee).put("discount_amount", discount)
                        .put("tax_amount", tax).put("tip_amount", tip)
                        .put("total_amount", spend + fee - discount + tax + tip)
                        .put("order_completion_url", url + "/completion")));
        return ApiServer.reply(202, new JSONObject().put("order_url", url));
    }

    private Reply priced(final Call call) throws JSONException {
        final JSONObject order = order(call);
        return processing(order, "polls") ? processing() : ApiServer.reply(200, order.get("priced"));
    }

    /** Places a priced order: spends the credit, counts it for loyalty, numbers it. */
    private Reply complete(final Call call) throws JSONException {
        final JSONObject order = order(call);
        if (order.getInt("polls") > 0) {
            throw new Refused(422, "order_not_ready", "The order is still being priced.");
        }
        if (!order.has("completed")) {
            final JSONObject user = call.user();
            final JSONObject in = order.getJSONObject("in");
            final JSONObject location = order.getJSONObject("location");
            final JSONObject priced = order.getJSONObject("priced");
            user.put("global_credit_amount", Math.max(0,
                    user.optLong("global_credit_amount") - priced.getLong("discount_amount")));
            server.recordOrder(user.getLong("id"), location.getLong("merchant_id"),
                    priced.getLong("spend_amount"));
            server.data.getJSONArray("suggested_orders").put(new JSONObject()
                    .put("user_id", user.getLong("id")).put("location_id", location.getLong("id"))
                    .put("items", in.getJSONArray("items"))
                    .put("conveyance", in.getJSONObject("conveyance")));
            final boolean pickup = "pickup".equals(
                    in.getJSONObject("conveyance").getString("fulfillment_type"));
            final String number = String.valueOf(100 + call.id(1));
            final SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            order.put("completion_polls", PROCESSING_POLLS).put("completed", new JSONObject()
                    .put("conveyance", in.getJSONObject("conveyance")).put("order_number", number)
                    .put("ready_at", iso.format(new Date(System.currentTimeMillis()
                            + (pickup ? 15 : 45) * 60000L)))
                    .put("instructions", pickup
                            ? "Show order number " + number + " at the counter of "
                                    + location.optString("name") + "."
                            : "Your order is on its way."));
        }
        return ApiServer.reply(202, new JSONObject().put("order_url",
                server.baseUrl + "v15/order_ahead/orders/" + call.id(1)));
    }

    private Reply completed(final Call call) throws JSONException {
        final JSONObject order = order(call);
        if (!order.has("completed")) {
            throw new Refused(404, "not_found", "The order has not been completed.");
        }
        return processing(order, "completion_polls") ? processing()
                : ApiServer.reply(200, order.get("completed"));
    }

    /** @return the caller's order named in the path; refused (404) for anyone else's. */
    private JSONObject order(final Call call) throws JSONException {
        final JSONObject order = orders.get(call.id(1));
        if (order == null || order.getLong("user_id") != call.user().getLong("id")) {
            throw new Refused(404, "not_found", "No such order.");
        }
        return order;
    }

    /** @return whether the counter was still running (and counts it down). */
    private static boolean processing(final JSONObject order, final String counter)
            throws JSONException {
        final int left = order.getInt(counter);
        order.put(counter, Math.max(0, left - 1));
        return left > 0;
    }

    private static Reply processing() throws JSONException {
        return ApiServer.reply(202, new JSONObject().put("status", "processing"));
    }

    /**
     * Prices order items from a menu: (item price + chosen option prices) x quantity, summed.
     * Refuses "cart_invalid" for an unknown item or option, a quantity below 1, or a group whose
     * choices are fewer than its minimum or more than its maximum.
     */
    private long spendOf(final JSONObject menu, final JSONArray items) throws JSONException {
        long spend = 0;
        for (int i = 0; i < items.length(); i++) {
            final JSONObject item = items.getJSONObject(i);
            final JSONObject menuItem = menuItem(menu, item.optLong("item_id"));
            final int quantity = item.optInt("quantity");
            if (quantity < 1) {
                throw cartInvalid(menuItem.getString("name") + ": the quantity must be at least 1.");
            }
            final JSONArray chosen = item.optJSONArray("option_ids");
            final Set<Long> optionIds = new HashSet<>();
            for (int j = 0; chosen != null && j < chosen.length(); j++) {
                optionIds.add(chosen.getLong(j));
            }
            long price = menuItem.getLong("price_amount");
            final List<Long> known = new ArrayList<>();
            final JSONArray groups = menuItem.optJSONArray("option_groups");
            for (int j = 0; groups != null && j < groups.length(); j++) {
                final JSONObject group = groups.getJSONObject(j);
                final JSONArray options = group.getJSONArray("options");
                int count = 0;
                for (int k = 0; k < options.length(); k++) {
                    final JSONObject option = options.getJSONObject(k);
                    known.add(option.getLong("id"));
                    if (optionIds.contains(option.getLong("id"))) {
                        count++;
                        price += option.getLong("price_amount");
                    }
                }
                if (count < group.optInt("minimum_choices")
                        || (!group.isNull("maximum_choices") && count > group.getInt("maximum_choices"))) {
                    throw cartInvalid(menuItem.getString("name") + ": choose "
                            + group.getString("name") + " again.");
                }
            }
            if (!known.containsAll(optionIds) || (chosen != null && optionIds.size() != chosen.length())) {
                throw cartInvalid(menuItem.getString("name") + ": an option is not on the menu.");
            }
            spend += price * quantity;
        }
        return spend;
    }

    private JSONObject menuItem(final JSONObject menu, final long id) throws JSONException {
        final JSONArray categories = menu.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            final JSONArray items = categories.getJSONObject(i).getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                if (items.getJSONObject(j).getLong("id") == id) {
                    return items.getJSONObject(j);
                }
            }
        }
        throw cartInvalid("Item " + id + " is not on the menu.");
    }

    private static Refused cartInvalid(final String message) {
        return new Refused(422, "cart_invalid", message);
    }
}
