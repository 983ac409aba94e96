package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;

import org.json.JSONException;
import org.json.JSONObject;

import static com.meldelia.levelup.core.model.factory.json.JsonUtils.conveyanceFrom;
import static com.meldelia.levelup.core.model.factory.json.JsonUtils.optString;

/**
 * Parses a placed order: {"conveyance": {"fulfillment_type", ...}, "instructions",
 * "order_number", "ready_at"}.
 */
public final class OrderAheadCompletedOrderJsonFactory {

    /**
     * @param json the order object.
     * @return the order.
     * @throws JSONException when conveyance or order_number is missing.
     */
    @NonNull
    public OrderAheadCompletedOrder from(@NonNull final JSONObject json) throws JSONException {
        return new OrderAheadCompletedOrder(conveyanceFrom(json.getJSONObject("conveyance")),
                optString(json, "instructions"), json.getString("order_number"),
                optString(json, "ready_at"));
    }
}
