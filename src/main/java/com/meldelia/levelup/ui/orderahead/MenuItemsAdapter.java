/*
 * Binds each OrderAheadMenuItem, in list order, to one grid cell that shows its name, description
 * and price formatted with mContext. A click on the cell passes the item to mListener through
 * ItemClickListener. The list is kept by reference, so changes to it appear only after the adapter
 * is notified.
 */
package com.meldelia.levelup.ui.orderahead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.adapter.ParcelableSelectionListener;

import java.util.List;

/**
 * Shows the items of a menu category, each with its name, description and price.
 */
public final class MenuItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final Context mContext;

    @NonNull
    private final List<OrderAheadMenuItem> mItems;

    @NonNull
    private final ParcelableSelectionListener mListener;

    /**
     * @param context the context.
     * @param items the menu items.
     * @param listener told when an item is selected.
     */
    public MenuItemsAdapter(@NonNull final Context context, @NonNull final List<OrderAheadMenuItem> items,
            @NonNull final ParcelableSelectionListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; there is one
        // view type, so viewType is ignored.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.levelup_order_ahead_category_grid_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OrderAheadMenuItem item = mItems.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getDescription());
        ((TextView) holder.itemView.findViewById(R.id.levelup_order_ahead_category_grid_item_price))
                .setText(item.getPriceAmount().getFormattedAmountWithCurrencySymbol(mContext));
        // Each bind sets a new listener on the cell, replacing the one left on a recycled view, so
        // a click carries the item bound at this position.
        holder.itemView.setOnClickListener(new ItemClickListener(mListener, item));
    }
}
