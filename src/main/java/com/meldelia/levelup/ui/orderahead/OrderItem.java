/*
 * View model wrapping an OrderAheadCartItem; view type 2 selects the order item row.
 */
package com.meldelia.levelup.ui.orderahead;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;

public final class OrderItem implements ViewTyped {
    public final OrderAheadCartItem cartItem;

    public OrderItem(OrderAheadCartItem cartItem) {
        this.cartItem = cartItem;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
