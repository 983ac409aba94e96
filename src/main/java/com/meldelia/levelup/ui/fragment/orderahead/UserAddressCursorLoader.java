/*
 * A cursor loader that turns the rows of a user address query into a list of UserAddress objects
 * through UserAddressCursorFactory. DeliveryAddressLoaderCallbacks creates it with the
 * delivery-only selection.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.core.model.factory.cursor.UserAddressCursorFactory;
import com.meldelia.levelup.ui.loaders.AbstractCursorLoader;

import java.util.Collections;
import java.util.List;

/**
 * {@link AbstractCursorLoader} which parses a {@link List} of {@link UserAddress} objects from a
 * {@link Cursor}.
 */
final class UserAddressCursorLoader extends AbstractCursorLoader<List<UserAddress>> {

    /**
     * The owning {@link DeliveryAddressLoaderCallbacks}.
     */
    private final DeliveryAddressLoaderCallbacks callbacks;

    UserAddressCursorLoader(@NonNull final DeliveryAddressLoaderCallbacks callbacks,
            @NonNull final Context context, @NonNull final Uri uri,
            @NonNull final String selection, @NonNull final String[] selectionArgs) {
        super(context, uri, selection, selectionArgs, null);
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    protected List<UserAddress> getEmptyResult() {
        // Collections.emptyList() is immutable, so code that receives this result must not add to
        // it.
        return Collections.emptyList();
    }

    @Override
    @NonNull
    protected List<UserAddress> loadFromCursor(@NonNull final Cursor cursor) {
        // A new factory is built for each load, using the loader's own context.
        return new UserAddressCursorFactory(getContext()).fromList(cursor);
    }
}
