package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.HttpMethod;

/**
 * Builds requests for one location.
 */
public final class LocationRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     */
    public LocationRequestFactory(@NonNull final Context context) {
        super(context, null);
    }

    /**
     * @param locationId the location's id.
     * @return a GET of {@code v15/locations/<id>}.
     */
    @NonNull
    public AbstractRequest newGetLocationRequest(final long locationId) {
        return request(HttpMethod.GET, "locations/" + locationId, null, null);
    }
}
