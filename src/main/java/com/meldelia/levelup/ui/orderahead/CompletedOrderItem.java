package com.meldelia.levelup.ui.orderahead;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;

/**
 * View model object for an order ahead completed order.
 */
public final class CompletedOrderItem implements ViewTyped {
    final OrderAheadCompletedOrder order;

    /**
     * View model carrying a completed order; view type 3.
     */
    public CompletedOrderItem(OrderAheadCompletedOrder order) {
        this.order = order;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
