/*
 * Click handler for a cart row of the order review, holding the adapter and that row's cart item.
 */
package com.meldelia.levelup.ui.orderahead;

import android.support.annotation.NonNull;
import android.view.View;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;

/**
 * Passes a selected cart item of the review to the adapter's listener.
 */
final class ReviewCartItemClickListener implements View.OnClickListener {

    @NonNull
    private final OrderAheadReviewOrderAdapter adapter;

    @NonNull
    private final OrderAheadCartItem cartItem;

    ReviewCartItemClickListener(@NonNull final OrderAheadReviewOrderAdapter adapter,
            @NonNull final OrderAheadCartItem cartItem) {
        this.adapter = adapter;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(final View view) {
        // The listener is read at click time and may be null; in that case the click does nothing.
        if (null != adapter.listener) {
            adapter.listener.onCartItemRemoved(cartItem);
        }
    }
}
