/*
 * Reads one order-ahead configuration row from a cursor and passes its five columns, in
 * constructor order, to a new OrderAheadConfiguration. Only fulfillment_type is required; the
 * other columns may be NULL and arrive as null.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;

/**
 * Factory to create {@link OrderAheadConfiguration} objects.
 */

public final class OrderAheadConfigurationCursorFactory
        extends AbstractCursorModelFactory<OrderAheadConfiguration> {

    /**
     * Constructs a new {@link OrderAheadConfigurationCursorFactory}.
     *
     * @param context context to use.
     */
    public OrderAheadConfigurationCursorFactory(@NonNull final Context context) {
        super(context, OrderAheadConfigurationValues.getUri(context));
    }

    @Override
    @NonNull
    protected final OrderAheadConfiguration createFrom(@NonNull final Cursor cursor) {

        // A boxed Long keeps a NULL column distinct from a real 0.
        final Long cartLocationId = CursorUtils.optLongNullable(cursor,
                "cart_location_id");

        // The stored text must match a FulfillmentType constant name exactly, or Enum.valueOf
        // throws IllegalArgumentException; a NULL column throws MandatoryColumnNullException
        // before that.
        final OrderAheadOrderConveyance.FulfillmentType fulfillmentType =
                OrderAheadOrderConveyance.FulfillmentType.valueOf(CursorUtils.getString(cursor,
                        "fulfillment_type"));

        final Long lastCartAddAt = CursorUtils.optLongNullable(cursor,
                "last_cart_add_at");

        final String menuUrl = CursorUtils.optString(cursor,
                "menu_url");

        // The stored integer amount is wrapped in a MonetaryValue, and a NULL amount gives null
        // rather than zero.
        final MonetaryValue totalAmount = CursorUtils.optMonetaryValue(cursor,
                "total_amount");

        return new OrderAheadConfiguration(cartLocationId, fulfillmentType, lastCartAddAt, menuUrl,
                totalAmount);
    }
}
