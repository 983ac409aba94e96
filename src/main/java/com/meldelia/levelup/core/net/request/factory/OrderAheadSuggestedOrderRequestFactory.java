package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * Holds the context and access token retriever for order ahead suggested order requests.
 */
public final class OrderAheadSuggestedOrderRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever.
     */
    public OrderAheadSuggestedOrderRequestFactory(@NonNull final Context context,
            @NonNull final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }
}
