package com.meldelia.levelup.core.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * An {@link AccessTokenCacheRetriever} that waits (off the main thread, up to 30 seconds) for a
 * token to be cached, for requests sent while the log in is still going on.
 */
public final class AwaitingAccessTokenCacheRetriever extends AccessTokenCacheRetriever {

    private static final int TRIES = 120;

    private static final long POLL_MILLIS = 250;

    @Nullable
    @Override
    public String getAccessToken(@NonNull final Context context) {
        String token = super.getAccessToken(context);
        for (int i = 0; token == null && i < TRIES; i++) {
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (final InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            token = super.getAccessToken(context);
        }
        return token;
    }
}
