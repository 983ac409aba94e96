package com.meldelia.levelup.ui.adapter;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;

/**
 * Told when a cart item row of the review is selected.
 */
public interface OrderAheadCartItemListener {
    /**
     * @param cartItem the selected cart item.
     */
    void onCartItemRemoved(@NonNull OrderAheadCartItem cartItem);
}
