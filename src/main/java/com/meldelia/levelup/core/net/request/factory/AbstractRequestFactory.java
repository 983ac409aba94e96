package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * Base of the API v15 request factories.
 */
public abstract class AbstractRequestFactory extends RequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever, or null.
     */
    protected AbstractRequestFactory(@NonNull final Context context,
            @Nullable final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @return a request to {@code v15/endpoint} carrying this factory's access token.
     */
    @NonNull
    final AbstractRequest request(@NonNull final HttpMethod method, @NonNull final String endpoint,
            @Nullable final Map<String, String> query, @Nullable final JSONObject body) {
        return new LevelUpRequest(context, method, "v15", endpoint, query, body,
                accessTokenRetriever);
    }
}
