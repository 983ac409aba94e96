package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The user's loyalty per merchant.
 */
public final class LoyaltyContract {

    /**
     * @param context the context.
     * @return the content URI of the {@code loyalties} table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "loyalties");
    }

    private LoyaltyContract() {
        throw new UnsupportedOperationException();
    }
}
