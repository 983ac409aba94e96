package com.meldelia.levelup.core.net.request.params;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * {@link AuthorizedRequestParams} with the token taken from an {@link AccessTokenCacheRetriever}.
 */
public final class AccessTokenRequestParams extends AuthorizedRequestParams {

    /**
     * @param context the context.
     * @param retriever the retriever to take the token from.
     */
    public AccessTokenRequestParams(@NonNull final Context context,
            @NonNull final AccessTokenCacheRetriever retriever) {
        super(retriever.getAccessToken(context));
    }
}
