package com.meldelia.levelup.core.net.request.params;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

/**
 * An access token and the headers that carry it, for requests built without a retriever.
 */
public abstract class AuthorizedRequestParams {

    /**
     * The access token, or null when none is cached.
     */
    @Nullable
    public final String accessToken;

    /**
     * The headers to send: the {@code Authorization} header when there is a token.
     */
    @NonNull
    public final Map<String, String> headers;

    /**
     * @param accessToken the access token, or null.
     */
    protected AuthorizedRequestParams(@Nullable final String accessToken) {
        this.accessToken = accessToken;
        headers = accessToken == null ? Collections.<String, String>emptyMap()
                : Collections.singletonMap("Authorization", "token " + accessToken);
    }
}
