package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The user's stored campaign states.
 */
public final class UserStateValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code user_states} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "user_states");
    }

    private UserStateValues() {
        throw new UnsupportedOperationException();
    }
}
