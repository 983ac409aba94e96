package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadViewableOrder;

import org.json.JSONException;
import org.json.JSONObject;

import static com.meldelia.levelup.core.model.factory.json.JsonUtils.getMonetaryValue;
import static com.meldelia.levelup.core.model.factory.json.JsonUtils.optMonetaryValue;

/**
 * Parses a priced order: {"discount_amount", "order_completion_url", "service_fee_amount"
 * (optional), "spend_amount", "tax_amount", "tip_amount", "total_amount"}.
 */
public final class OrderAheadViewableOrderJsonFactory {

    /**
     * @param json the order object.
     * @return the order.
     * @throws JSONException when a required field is missing.
     */
    @NonNull
    public OrderAheadViewableOrder from(@NonNull final JSONObject json) throws JSONException {
        return new OrderAheadViewableOrder(getMonetaryValue(json, "discount_amount"),
                json.getString("order_completion_url"), optMonetaryValue(json, "service_fee_amount"),
                getMonetaryValue(json, "spend_amount"), getMonetaryValue(json, "tax_amount"),
                getMonetaryValue(json, "tip_amount"), getMonetaryValue(json, "total_amount"));
    }
}
