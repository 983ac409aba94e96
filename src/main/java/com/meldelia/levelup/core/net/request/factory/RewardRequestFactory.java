package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * Holds the context and access token retriever for reward requests.
 */
public final class RewardRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever.
     */
    public RewardRequestFactory(@NonNull final Context context,
            @NonNull final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }
}
