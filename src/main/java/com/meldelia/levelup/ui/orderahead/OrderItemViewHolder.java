/*
 * View holder that inflates the order item row and shows a cart item's name as the title and its
 * description as the subtitle.
 */
package com.meldelia.levelup.ui.orderahead;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.util.ViewUtils;

final class OrderItemViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

    final OrderAheadAdapter adapter;
    /**
     * Field initializers run after super, so itemView already holds the inflated row when these
     * lookups happen.
     */
    private final TextView titleView = (TextView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_order_item_title);
    private final TextView subtitleView = (TextView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_order_item_subtitle);

    @Override
    public void bind(ViewTyped viewTyped) {
        // Expects an OrderItem; any other ViewTyped throws ClassCastException.
        OrderItem orderItem = (OrderItem) viewTyped;
        titleView.setText(orderItem.cartItem.getName());
        subtitleView.setText(orderItem.cartItem.getDescription());
    }

    public OrderItemViewHolder(OrderAheadAdapter parent, ViewGroup viewParent) {
        super(LayoutInflater.from(viewParent.getContext())
            .inflate(R.layout.levelup_order_ahead_completed_order_order_item, viewParent, false));
        this.adapter = parent;
    }

}
