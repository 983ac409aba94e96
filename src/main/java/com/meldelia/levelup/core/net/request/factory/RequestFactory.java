package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * Base of the request factories: the context requests are built with, and the retriever that
 * gives them their access token.
 */
public abstract class RequestFactory {

    /**
     * The context requests are built with.
     */
    @NonNull
    public final Context context;

    /**
     * The access token retriever, or null for unauthenticated requests.
     */
    @Nullable
    public final AccessTokenCacheRetriever accessTokenRetriever;

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever, or null.
     */
    protected RequestFactory(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        this.context = context;
        this.accessTokenRetriever = accessTokenRetriever;
    }
}
