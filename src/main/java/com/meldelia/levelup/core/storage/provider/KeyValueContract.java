package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Key/value settings (columns key, value).
 */
public final class KeyValueContract {

    /**
     * @param context the context.
     * @return the content URI of the {@code preferences} table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "preferences");
    }

    private KeyValueContract() {
        throw new UnsupportedOperationException();
    }
}
