package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The stored user.
 */
public final class UserValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code users} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "users");
    }

    private UserValues() {
        throw new UnsupportedOperationException();
    }
}
