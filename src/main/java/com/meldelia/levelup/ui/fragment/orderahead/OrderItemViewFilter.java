/*
 * A view filter that pairs two views only when both are completed order item rows, identified by
 * their view id. The completed order fragment adds it to its list as an item decoration.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.view.ViewFilter;

/**
 * A {@link ViewFilter} which matches two adjacent completed order item views.
 */
final class OrderItemViewFilter extends ViewFilter {

    /**
     * The owner of the {@link OrderItemViewFilter}.
     */
    private final OrderAheadCompletedOrderFragment fragment;

    OrderItemViewFilter(@NonNull final OrderAheadCompletedOrderFragment fragment,
            @NonNull final Context context) {
        super(context);
        this.fragment = fragment;
    }

    private static boolean isOrderItemId(final int viewId) {
        return viewId == ViewIds.levelup_order_ahead_completed_order_order_item;
    }

    @Override
    protected boolean matches(final View firstView, final View secondView) {
        // A row next to a header or location row does not match, since both ids must equal the
        // order item id.
        return isOrderItemId(firstView.getId()) && isOrderItemId(secondView.getId());
    }
}
