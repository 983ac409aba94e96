package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.RequestException;

/**
 * Builds requests for the image of an API object ({@code v15/<type>/<id>/image}).
 */
public final class ImageRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever the access token retriever.
     */
    public ImageRequestFactory(@NonNull final Context context,
            @NonNull final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param type the object type, e.g. "visit_based_goals".
     * @param id the object's id.
     * @return the request; its URL is the image's.
     * @throws RequestException if the URL can't be built.
     */
    @NonNull
    public AbstractRequest newImageRequest(@NonNull final String type, final long id)
            throws RequestException {
        return request(HttpMethod.GET, type + "/" + id + "/image", null, null);
    }
}
