/*
 * Loader callbacks that create an OrderAheadOrderItemsLoader for an OrderAheadActivity and copy
 * each delivered cart-item list into the activity's mCartItems field. Results that arrive while
 * the activity is finishing are dropped.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.ui.loaders.OrderAheadOrderItemsLoader;

import java.util.List;

final class OrderAheadItemsCallback implements
        LoaderManager.LoaderCallbacks<List<OrderAheadOrderItem>> {
    OrderAheadItemsCallback(final OrderAheadActivity activity) {
        this.activity = activity;
    }

    final OrderAheadActivity activity;

    @Override
    public final void onLoadFinished(final Loader<List<OrderAheadOrderItem>> loader, final List<OrderAheadOrderItem> cartItems) {
        if (!activity.isFinishing()) {
            // A null result passes the finishing check too, so mCartItems can be set to null here.
            activity.mCartItems = cartItems;
        }
    }

    @Override
    public final Loader<List<OrderAheadOrderItem>> onCreateLoader(final int loaderId, final Bundle args) {
        // The activity itself is passed as the loader's context.
        return new OrderAheadOrderItemsLoader(activity);
    }

    @Override
    public final void onLoaderReset(final Loader<List<OrderAheadOrderItem>> loader) {
        /*
         * No need to do anything.
         */
    }
}
