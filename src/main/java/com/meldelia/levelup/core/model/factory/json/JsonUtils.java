package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Reading helpers shared by the JSON factories. Amounts are integers in cents.
 */
final class JsonUtils {

    private JsonUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * @return the string under key, or null when the key is absent or JSON null.
     */
    @Nullable
    static String optString(@NonNull final JSONObject json, @NonNull final String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * @return the amount under key, which must be present.
     */
    @NonNull
    static MonetaryValue getMonetaryValue(@NonNull final JSONObject json, @NonNull final String key)
            throws JSONException {
        return new MonetaryValue(json.getLong(key));
    }

    /**
     * @return the amount under key, or null when the key is absent or JSON null.
     */
    @Nullable
    static MonetaryValue optMonetaryValue(@NonNull final JSONObject json,
            @NonNull final String key) throws JSONException {
        return json.isNull(key) ? null : getMonetaryValue(json, key);
    }

    /**
     * Parses {"fulfillment_type": "pickup"|"delivery", "delivery_address_id", "desired_ready_time"}.
     */
    @NonNull
    static OrderAheadOrderConveyance conveyanceFrom(@NonNull final JSONObject json)
            throws JSONException {
        final String type = json.getString("fulfillment_type").toUpperCase(Locale.US);
        final FulfillmentType fulfillmentType;
        try {
            fulfillmentType = FulfillmentType.valueOf(type);
        } catch (final IllegalArgumentException e) {
            throw new JSONException("unknown fulfillment_type " + type);
        }
        return new OrderAheadOrderConveyance(
                json.isNull("delivery_address_id") ? null : json.getLong("delivery_address_id"),
                optString(json, "desired_ready_time"), fulfillmentType);
    }
}
