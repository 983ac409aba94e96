package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The order-ahead cart's items.
 */
public final class OrderAheadOrderItemValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code order_ahead_order_items} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "order_ahead_order_items");
    }

    /**
     * @param context the context.
     * @return the content URI of the {@code order_ahead_order_items} table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "order_ahead_order_items");
    }

    private OrderAheadOrderItemValues() {
        throw new UnsupportedOperationException();
    }
}
