package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The stored scans.
 */
public final class ScanValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code scans} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "scans");
    }

    private ScanValues() {
        throw new UnsupportedOperationException();
    }
}
