/*
 * Shows one grid cell per suggested order, counting the order's item quantities and formatting its
 * total with the currency symbol. Orders come from the list given to the constructor, which the
 * adapter keeps and reads by position. A click on a cell is handled by an ItemClickListener built
 * from the selection listener and that order.
 */
package com.meldelia.levelup.ui.orderahead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.adapter.ParcelableSelectionListener;

import java.util.List;

/**
 * Shows suggested orders, each with its number of items and its total.
 */
public final class SuggestedOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final Context mContext;

    @NonNull
    private final List<OrderAheadSuggestedOrder> mOrders;

    @NonNull
    private final ParcelableSelectionListener mListener;

    /**
     * @param context the context.
     * @param orders the suggested orders.
     * @param listener told when an order is selected.
     */
    public SuggestedOrdersAdapter(@NonNull final Context context,
            @NonNull final List<OrderAheadSuggestedOrder> orders,
            @NonNull final ParcelableSelectionListener listener) {
        mContext = context;
        mOrders = orders;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // cell.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.levelup_order_ahead_suggested_order_grid_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OrderAheadSuggestedOrder order = mOrders.get(position);
        // Sums the quantities of all the order's items, not the number of item lines: items of
        // quantity 2 and 1 give 3, and an order with no items gives 0.
        int quantity = 0;
        for (final OrderAheadOrderItem item : order.getItems()) {
            quantity += item.getQuantity();
        }
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(mContext.getString(
                R.string.levelup_order_ahead_suggested_order_format, quantity));
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(order.getTotalAmount()
                .getFormattedAmountWithCurrencySymbol(mContext));
        // A new listener is set on each bind, so a recycled cell selects the order it now shows.
        holder.itemView.setOnClickListener(new ItemClickListener(mListener, order));
    }
}
