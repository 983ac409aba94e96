package com.meldelia.levelup.core.net.request.factory;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.net.AbstractRequest;

/**
 * Builds a request from a URI looked up under a key (for example a URL the server handed out
 * earlier), or a default request when there is none.
 */
public abstract class UriRequestFactory {

    /**
     * Looks URIs up by key.
     */
    public interface UriSource {
        /**
         * @param key the key.
         * @return the URI stored under the key, or null.
         */
        @Nullable
        Uri getUri(@NonNull String key);
    }

    /**
     * Where the URI is looked up.
     */
    @NonNull
    public final UriSource uriSource;

    /**
     * The key the URI is stored under.
     */
    @NonNull
    public final String uriKey;

    /**
     * @param uriSource where the URI is looked up.
     * @param uriKey the key it is stored under.
     */
    protected UriRequestFactory(@NonNull final UriSource uriSource, @NonNull final String uriKey) {
        this.uriSource = uriSource;
        this.uriKey = uriKey;
    }

    /**
     * @return the request to make when no URI is stored, or null.
     */
    @Nullable
    public abstract AbstractRequest createDefaultRequest();

    /**
     * @param uri the stored URI.
     * @return the request for it, or null when none can be built from it.
     */
    @Nullable
    public abstract AbstractRequest createRequest(@NonNull Uri uri);
}
