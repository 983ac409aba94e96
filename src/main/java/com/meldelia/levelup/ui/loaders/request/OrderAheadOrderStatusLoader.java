/*
 * Performs an order status request and parses the response data into an OrderAheadOrderStatus.
 * ResponseParsingLoader performs the request and calls parseResponse only when the status is OK or
 * PROCESSING, then wraps the parsed object or the failure in a LoadResult. Unlike the completed
 * and viewable order loaders, a PROCESSING response is parsed here instead of yielding null.
 */
package com.meldelia.levelup.ui.loaders.request;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.factory.json.OrderAheadOrderStatusJsonFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderStatus;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;

/**
 * Loader for order status.
 */
public final class OrderAheadOrderStatusLoader
        extends
        ResponseParsingLoader<OrderAheadOrderStatus> {

    /**
     * Construct a new {@link OrderAheadOrderStatusLoader}.
     * @param context the context to use.
     * @param request the request to load.
     */
    public OrderAheadOrderStatusLoader(@NonNull final Context context,
            @NonNull final AbstractRequest request) {
        super(context, request);
    }

    @NonNull
    @Override
    protected OrderAheadOrderStatus parseResponse(@NonNull final LevelUpResponse response)
            throws JSONException, BadResponseException {
        // Missing data counts as a bad response, so this method never returns null.
        if (response.data != null) {
            // A JSONException from the factory propagates, and loadResponse turns it into an
            // ERROR_PARSING result.
            return new OrderAheadOrderStatusJsonFactory().from(response.data);
        } else {
            // loadResponse catches this and stores its response in the LoadResult with a null
            // object.
            throw new BadResponseException(response, null);
        }
    }
}
