package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The user's addresses.
 */
public final class UserAddressProvider {

    /**
     * @param context the context.
     * @return the content URI of the {@code user_addresses} table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "user_addresses");
    }

    private UserAddressProvider() {
        throw new UnsupportedOperationException();
    }
}
