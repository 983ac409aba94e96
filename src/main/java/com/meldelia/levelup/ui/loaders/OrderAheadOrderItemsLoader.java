/*
 * Loads the order-ahead order items from the content provider as a list. The constructor gives
 * AbstractCursorLoader the item content URI, loadFromCursor turns the query's cursor into the
 * list, and getEmptyResult supplies the value used when there is nothing to load.
 */
package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.factory.cursor.OrderAheadOrderItemCursorFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.storage.provider.OrderAheadOrderItemValues;

import java.util.Collections;
import java.util.List;

/**
 * Loader for {@link OrderAheadOrderItem}
 */
public final class OrderAheadOrderItemsLoader
        extends
        AbstractCursorLoader<List<OrderAheadOrderItem>> {

    /**
     * Construct a new {@link OrderAheadOrderItemsLoader}.
     *
     * @param context the context to use.
     */
    public OrderAheadOrderItemsLoader(@NonNull final Context context) {
        // The content URI is resolved from the same context that is handed to the superclass.
        super(context, OrderAheadOrderItemValues.getContentUri(context), null, null, null);
    }

    @Override
    protected List<OrderAheadOrderItem> loadFromCursor(@Nullable final Cursor cursor) {
        // A new factory is built from getContext() on every load, and the cursor, which may be
        // null, is passed on unchanged.
        return new OrderAheadOrderItemCursorFactory(getContext()).fromList(cursor);
    }

    @Override
    protected List<OrderAheadOrderItem> getEmptyResult() {
        // Collections.emptyList() is immutable, so callers must not add items to this result.
        return Collections.emptyList();
    }

}
