package com.meldelia.levelup.ui.loaders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.model.factory.cursor.OrderCursorFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.OrderValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one past {@link Order} by its uuid: fetched from the API and stored (replacing the stored
 * order with that uuid), or, when the API can't be reached or refuses, the stored one.
 */
public final class OrderLoader extends ApiLoader<Order> {

    /**
     * The columns of the orders table, named as in the API's order.
     */
    private static final String[] COLUMNS = { "uuid", "balance_amount", "bundle_closed_at",
            "bundle_descriptor", "contribution_amount", "contribution_target_name", "created_at",
            "credit_applied_amount", "credit_earned_amount", "location_extended_address",
            "location_locality", "location_name", "location_postal_code", "location_region",
            "location_street_address", "location_id", "merchant_name", "merchant_id",
            "refunded_at", "spend_amount", "tip_amount", "total_amount", "transacted_at" };

    @NonNull
    private final String uuid;

    /**
     * @param context the context.
     * @param uuid the order's uuid.
     */
    public OrderLoader(@NonNull final Context context, @NonNull final String uuid) {
        super(context);
        this.uuid = uuid;
    }

    @Override
    @Nullable
    Order load() throws JSONException {
        final LevelUpResponse response = perform(get("orders/" + uuid));
        if (isOk(response) && response.data != null) {
            store(getContext(), response.data);
        }
        final Cursor cursor = getContext().getContentResolver().query(OrderValues.getUri(getContext()), null,
                "uuid = ?", new String[] { uuid }, null);
        try {
            return new OrderCursorFactory(getContext()).from(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Stores an order as the API gives it, replacing the stored order with its uuid.
     *
     * @param context the context.
     * @param json the order JSON.
     * @throws JSONException if the JSON lacks the uuid.
     */
    public static void store(@NonNull final Context context, @NonNull final JSONObject json)
            throws JSONException {
        final ContentValues values = new ContentValues();
        for (final String column : COLUMNS) {
            values.put(column, json.isNull(column) ? null : json.get(column).toString());
        }
        context.getContentResolver().delete(OrderValues.getUri(context), "uuid = ?",
                new String[] { json.getString("uuid") });
        context.getContentResolver().insert(OrderValues.getUri(context), values);
    }
}
