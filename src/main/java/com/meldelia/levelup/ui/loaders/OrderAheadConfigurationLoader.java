package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.factory.cursor.OrderAheadConfigurationCursorFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;

/**
 * Loader to fetch {@link OrderAheadConfiguration} objects from the content provider.
 */
public final class OrderAheadConfigurationLoader
        extends
        AbstractCursorLoader<OrderAheadConfiguration> {

    /**
     * Construct a new {@link OrderAheadConfigurationLoader}.
     *
     * @param context the context to use.
     */
    public OrderAheadConfigurationLoader(@NonNull final Context context) {
        // Reads the configuration content URI, and passes no further arguments (the three nulls).
        super(context, OrderAheadConfigurationValues.getContentUri(context), null, null, null);
    }

    @Override
    protected OrderAheadConfiguration loadFromCursor(@Nullable final Cursor cursor) {
        // Builds a new factory from getContext() on every load. The cursor may be null and is passed on
        // unchanged.
        return new OrderAheadConfigurationCursorFactory(getContext()).from(cursor);
    }
}
