/*
 * Parses the suggested-orders response text, a top-level JSON array, into a list of
 * OrderAheadSuggestedOrder in array order. Each order's items become OrderAheadOrderItem values,
 * the same type OrderAheadOrderJsonFactory writes into request bodies. A malformed order or item
 * aborts the whole list with JSONException.
 */
package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.meldelia.levelup.core.model.factory.json.JsonUtils.getMonetaryValue;
import static com.meldelia.levelup.core.model.factory.json.JsonUtils.optString;

/**
 * Parses suggested orders: [{"items": [{"item_id", "option_ids": [..], "quantity",
 * "special_instructions"}], "total_amount"}].
 */
public final class OrderAheadSuggestedOrderJsonFactory {

    /**
     * @param body the JSON array text.
     * @return the suggested orders, in the order given.
     * @throws JSONException when the text is not a list of suggested orders.
     */
    @NonNull
    public List<OrderAheadSuggestedOrder> fromList(@NonNull final String body)
            throws JSONException {
        // Unlike the menu response, the body is an array at the top level, so text holding a JSON
        // object throws here.
        final JSONArray orders = new JSONArray(body);
        final List<OrderAheadSuggestedOrder> result = new ArrayList<>(orders.length());
        for (int i = 0; i < orders.length(); i++) {
            final JSONObject order = orders.getJSONObject(i);
            final JSONArray items = order.getJSONArray("items");
            final List<OrderAheadOrderItem> orderItems = new ArrayList<>(items.length());
            for (int j = 0; j < items.length(); j++) {
                final JSONObject item = items.getJSONObject(j);
                // A missing or non-array option_ids gives an empty list, and the null test in the
                // loop condition avoids a separate branch.
                final JSONArray ids = item.optJSONArray("option_ids");
                final List<Long> optionIds = new ArrayList<>();
                for (int k = 0; ids != null && k < ids.length(); k++) {
                    optionIds.add(ids.getLong(k));
                }
                // item_id and quantity are required, quantity is read as an int, and
                // special_instructions may be absent or null.
                orderItems.add(new OrderAheadOrderItem(item.getLong("item_id"), optionIds,
                        item.getInt("quantity"), optString(item, "special_instructions")));
            }
            // total_amount is required and is read as cents, so 1299 becomes a MonetaryValue of
            // 1299.
            result.add(new OrderAheadSuggestedOrder(orderItems,
                    getMonetaryValue(order, "total_amount")));
        }
        return result;
    }
}
