package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The locations' stored web links.
 */
public final class WebLinkValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code web_link} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "web_link");
    }

    private WebLinkValues() {
        throw new UnsupportedOperationException();
    }
}
