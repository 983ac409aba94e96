package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The merchant locations.
 */
public final class MerchantLocationProvider {

    /**
     * @param context the context.
     * @return the content URI of the {@code locations} table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "locations");
    }

    private MerchantLocationProvider() {
        throw new UnsupportedOperationException();
    }
}
