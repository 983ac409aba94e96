package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.ui.loaders.OrderAheadOrderItemsLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks to refresh the current order items when the cart is updated.
 */
final class OrderItemsLoaderCallbacks
        implements LoaderManager.LoaderCallbacks<List<OrderAheadOrderItem>> {

    /**
     * The owning fragment of this loader.
     */
    private final AbstractOrderAheadReviewOrderFragment fragment;

    OrderItemsLoaderCallbacks(@NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<List<OrderAheadOrderItem>> loader,
            @NonNull final List<OrderAheadOrderItem> items) {
        // Filtered once up front. The comparison below uses the filtered list, so a change only to
        // items the filter drops does not trigger a resubmit.
        final ArrayList<OrderAheadCartItem> filteredOrderItems =
                new ArrayList<>(AbstractOrderAheadReviewOrderFragment.toCartItems(fragment, items));

        // The empty check uses the unfiltered items. A cache holding only items the filter drops
        // is not treated as empty.
        if (items.isEmpty()) {
            // The local order item cache is empty.
            fragment.onOrderItemsEmpty();
        } else if (!filteredOrderItems.equals(fragment.cartItems)) {
            // The cache has changed since we last updated it, so update the order summary.

            fragment.cartItems = filteredOrderItems;
            fragment.mAdapter.setCartItems(fragment.cartItems);

            // Reset the order status/order when we detect a change to the cart.
            fragment.mOrderStatus = null;
            // Both are cleared so that nothing built on the old server order is reused while the
            // resubmit runs. The viewable-order and completion loaders require these fields.
            fragment.mViewableOrder = null;

            // Send the update to the server now that we have updated the local representation
            // of the cart.
            fragment.getLoaderManager().restartLoader(AbstractOrderAheadReviewOrderFragment.sSubmitLoaderId, null,
                    new SubmitOrderLoaderCallbacks(fragment));
        }

        // Update the list.
        if (null != fragment.cartItems) {
            // Runs even when nothing changed, so the list is repopulated from the current cart on
            // every load. It is skipped while cartItems is still null.
            fragment.mAdapter.setCartItems(fragment.cartItems);
        }
        fragment.updateSubmitEnabled();
    }

    @Override
    public Loader<List<OrderAheadOrderItem>> onCreateLoader(final int id, @Nullable final Bundle args) {
        return new OrderAheadOrderItemsLoader(fragment.mActivity);
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<List<OrderAheadOrderItem>> loader) {
        //No Op
    }
}
