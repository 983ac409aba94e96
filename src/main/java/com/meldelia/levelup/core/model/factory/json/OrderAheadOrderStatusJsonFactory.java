package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the answer to submitting or completing an order: {"order_url"}.
 */
public final class OrderAheadOrderStatusJsonFactory {

    /**
     * @param json the status object.
     * @return the status.
     * @throws JSONException when order_url is missing.
     */
    @NonNull
    public OrderAheadOrderStatus from(@NonNull final JSONObject json) throws JSONException {
        return new OrderAheadOrderStatus(json.getString("order_url"));
    }
}
