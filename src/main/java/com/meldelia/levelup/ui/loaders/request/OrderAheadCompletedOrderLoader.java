package com.meldelia.levelup.ui.loaders.request;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.factory.json.OrderAheadCompletedOrderJsonFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.ResponseStatus;

import org.json.JSONException;

/**
 * A loader for {@link OrderAheadCompletedOrder} objects.
 */
public final class OrderAheadCompletedOrderLoader extends ResponseParsingLoader<OrderAheadCompletedOrder> {

    /**
     * Construct a new {@link OrderAheadCompletedOrderLoader} for a given {@link Context} and {@link
     * AbstractRequest}.
     *
     * @param context the {@link Context} to use to construct the loader.
     * @param request the {@link AbstractRequest} to parse the response from.
     */
    public OrderAheadCompletedOrderLoader(@NonNull final Context context,
                                          @NonNull final AbstractRequest request) {
        super(context, request);
    }

    @Override
    @Nullable
    protected OrderAheadCompletedOrder parseResponse(@NonNull final LevelUpResponse response)
            throws JSONException, BadResponseException {
        OrderAheadCompletedOrder summary = null;

        // A PROCESSING response yields null without reading data. Any other status must carry
        // data, or it is reported as a bad response.
        if (ResponseStatus.PROCESSING != response.status) {
            if (response.data != null) {
                // Builds a new factory per call. A JSONException propagates to
                // ResponseParsingLoader, which marks the result ERROR_PARSING.
                summary = new OrderAheadCompletedOrderJsonFactory().from(response.data);
            } else {
                throw new BadResponseException(response, null);
            }
        }
        return summary;
    }
}
