/*
 * Loads the cart's order items for the menu fragment through a loader and hands the list to
 * onCartItemsLoaded. onCreateLoader builds an OrderAheadOrderItemsLoader on the fragment's
 * activity. onLoadFinished casts the raw result to a list of order items before passing it on.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.ui.loaders.OrderAheadOrderItemsLoader;

import java.util.List;

final class MenuCartItemsLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    private final AbstractOrderAheadMenuFragment fragment;

    MenuCartItemsLoaderCallbacks(final AbstractOrderAheadMenuFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onLoadFinished(final Loader loader, final Object data) {

        // The unchecked cast relies on the loader created in onCreateLoader returning a list of
        // order items.
        final List<OrderAheadOrderItem> orderItems = (List<OrderAheadOrderItem>) data;

        // Results that arrive once fragment.mActivity.isFinishing() is true are dropped.
        if (!fragment.mActivity.isFinishing()) {
            AbstractOrderAheadMenuFragment.onCartItemsLoaded(fragment, orderItems);
        }
    }

    @Override
    public final Loader<List<OrderAheadOrderItem>> onCreateLoader(final int id, final Bundle args) {
        // These callbacks serve only the order items loader id, and any other id fails with an
        // AssertionError.
        if (AbstractOrderAheadMenuFragment.orderItemsLoaderId != id) {
            throw new AssertionError();
        }

        final OrderAheadOrderItemsLoader loader =
                new OrderAheadOrderItemsLoader(fragment.mActivity);

        return loader;
    }

    @Override
    public final void onLoaderReset(final Loader loader) {
        // nothing to do here.
    }

}
