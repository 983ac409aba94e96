/*
 * Adapts the cart list's removal callback to the review fragment. Each removed item is handed
 * straight to the owning AbstractOrderAheadReviewOrderFragment's onCartItemRemoved, and no state
 * is kept beyond that fragment reference.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;
import com.meldelia.levelup.ui.adapter.OrderAheadCartItemListener;

/**
 * Listener for the order items list.
 */
final class CartItemListener implements OrderAheadCartItemListener {

    /**
     * The owner of this {@link OrderAheadCartItemListener}.
     */
    private final AbstractOrderAheadReviewOrderFragment fragment;

    CartItemListener(@NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCartItemRemoved(@NonNull final OrderAheadCartItem cartItem) {
        // The item is neither checked nor filtered here; all removal handling lives in the
        // fragment.
        fragment.onCartItemRemoved(cartItem);
    }
}
