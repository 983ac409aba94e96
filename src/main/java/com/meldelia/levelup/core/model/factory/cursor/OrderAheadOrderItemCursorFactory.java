/*
 * Builds an OrderAheadOrderItem from a cursor row, restoring its option ids from a serialized blob
 * alongside the item id, quantity and optional special instructions.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.storage.ObjectSerializer;
import com.meldelia.levelup.core.storage.provider.OrderAheadOrderItemValues;

import java.util.List;

/**
 * Factory to create {@link OrderAheadOrderItem} objects.
 */

public final class OrderAheadOrderItemCursorFactory
        extends AbstractCursorModelFactory<OrderAheadOrderItem> {
    /**
     * Constructs a new {@link OrderAheadOrderItemCursorFactory}.
     *
     * @param context context to use.
     */

    public OrderAheadOrderItemCursorFactory(@NonNull final Context context) {
        super(context, OrderAheadOrderItemValues.getUri(context));
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    protected final OrderAheadOrderItem createFrom(@NonNull final Cursor cursor) {

        // item_id and quantity are mandatory, so a NULL in either throws
        // MandatoryColumnNullException.
        final long itemId = CursorUtils.getLong(cursor, "item_id");

        // ObjectSerializer turns the option_ids bytes back into an object, which is cast to
        // List<Long> without checking its element type; that cast is why the method suppresses
        // unchecked warnings.
        final List<Long> optionIds = (List<Long>) ObjectSerializer.deserialize(
                cursor.getBlob(cursor.getColumnIndex("option_ids")));

        final int quantity = CursorUtils.getInt(cursor,
                "quantity");

        final String specialInstructions = CursorUtils.optString(cursor,
                "special_instructions");

        return new OrderAheadOrderItem(itemId, optionIds, quantity, specialInstructions);
    }
}
