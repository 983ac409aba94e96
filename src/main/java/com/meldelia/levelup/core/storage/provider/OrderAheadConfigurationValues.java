package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;

/**
 * The order-ahead configuration: the single row of {@code order_ahead_configurations}.
 */
public final class OrderAheadConfigurationValues {

    /**
     * @param context the context.
     * @return the content URI of the configuration.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return getContentUri(context);
    }

    /**
     * @param context the context.
     * @return the content URI of the configuration.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "order_ahead_configurations");
    }

    /**
     * @return the selection of the configuration row: null, as the table holds just that row.
     */
    @Nullable
    public static String getSelection() {
        return null;
    }

    /**
     * @param configuration a configuration.
     * @return its row; enums by name, money in cents, nulls kept as NULL.
     */
    @NonNull
    public static ContentValues toContentValues(
            @NonNull final OrderAheadConfiguration configuration) {
        final ContentValues values = new OrderAheadConfigurationValuesBuilder()
                .setLocationId(configuration.getCartLocationId())
                .setLastModified(configuration.getLastCartAddAt())
                .setMenuUrl(configuration.getMenuUrl())
                .setTotalAmount(configuration.getTotalAmount()).values;
        values.put("fulfillment_type", configuration.getFulfillmentType().name());
        return values;
    }

    private OrderAheadConfigurationValues() {
        throw new UnsupportedOperationException();
    }
}
