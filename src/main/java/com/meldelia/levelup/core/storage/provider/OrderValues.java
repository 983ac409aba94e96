package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The stored orders (receipts).
 */
public final class OrderValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code orders} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "orders");
    }

    private OrderValues() {
        throw new UnsupportedOperationException();
    }
}
