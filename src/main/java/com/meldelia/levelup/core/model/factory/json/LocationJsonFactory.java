package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Location;

import org.json.JSONException;
import org.json.JSONObject;

import static com.meldelia.levelup.core.model.factory.json.JsonUtils.optString;

/**
 * Parses a location as the API sends it: an object whose keys are the snake_case field names
 * ("id", "merchant_id", "latitude", "longitude" and "shown" typed, the rest strings or null).
 */
public final class LocationJsonFactory {

    /**
     * @param json the location object.
     * @return the location.
     * @throws JSONException when id, merchant_id, latitude or longitude is missing.
     */
    @NonNull
    public Location from(@NonNull final JSONObject json) throws JSONException {
        return new Location(optString(json, "categories"), optString(json, "delivery_menu_url"),
                optString(json, "extended_address"), optString(json, "hours"),
                json.getLong("id"), json.getDouble("latitude"), optString(json, "locality"),
                json.getDouble("longitude"), json.getLong("merchant_id"),
                optString(json, "merchant_name"), optString(json, "name"),
                optString(json, "phone"), optString(json, "pickup_menu_url"),
                optString(json, "postal_code"), optString(json, "region"),
                json.optBoolean("shown", true), optString(json, "street_address"));
    }
}
