package com.meldelia.levelup.ui.loaders.request;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.factory.json.OrderAheadViewableOrderJsonFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadViewableOrder;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.ResponseStatus;

import org.json.JSONException;

/**
 * A loader for {@link OrderAheadViewableOrder} objects.
 */
public final class OrderAheadViewableOrderLoader extends ResponseParsingLoader<OrderAheadViewableOrder> {

    /**
     * Construct a new {@link OrderAheadViewableOrderLoader} for a given {@link Context} and {@link
     * AbstractRequest}.
     *
     * @param context the {@link Context} to use to construct the loader.
     * @param request the {@link AbstractRequest} to parse the response from.
     */
    public OrderAheadViewableOrderLoader(@NonNull final Context context,
                                         @NonNull final AbstractRequest request) {
        super(context, request);
    }

    @Nullable
    @Override
    protected OrderAheadViewableOrder parseResponse(@NonNull final LevelUpResponse response)
            throws JSONException, BadResponseException {
        OrderAheadViewableOrder summary = null;

        // A PROCESSING response yields null without reading data. Any other status must carry
        // data, or it is reported as a bad response.
        if (ResponseStatus.PROCESSING != response.status) {
            if (response.data != null) {
                // Builds a new factory per call. A JSONException propagates to
                // ResponseParsingLoader, which marks the result ERROR_PARSING.
                summary = new OrderAheadViewableOrderJsonFactory().from(response.data);
            } else {
                throw new BadResponseException(response, null);
            }
        }
        return summary;
    }
}
