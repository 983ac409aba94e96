package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.RequestException;

/**
 * Builds requests for a location's image.
 */
public final class LocationImageRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     */
    public LocationImageRequestFactory(@NonNull final Context context) {
        super(context, null);
    }

    /**
     * @param context the context.
     * @param locationId the location's id.
     * @return the request; its URL is the image's ({@code v15/locations/<id>/image}).
     * @throws RequestException if the URL can't be built.
     */
    @NonNull
    public static AbstractRequest buildGetLocationImageRequest(@NonNull final Context context,
            final long locationId) throws RequestException {
        return new LocationImageRequestFactory(context)
                .request(HttpMethod.GET, "locations/" + locationId + "/image", null, null);
    }
}
