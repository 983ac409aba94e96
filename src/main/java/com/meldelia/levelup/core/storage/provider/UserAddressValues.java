package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The user's stored addresses.
 */
public final class UserAddressValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code user_addresses} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "user_addresses");
    }

    private UserAddressValues() {
        throw new UnsupportedOperationException();
    }
}
