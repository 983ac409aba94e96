/*
 * Supplies sticky headers for the menu item detail list by reading the fragment's
 * OrderAheadMenuItemDetailAdapter. getHeaderId picks the positions that carry headers,
 * onCreateHeaderViewHolder makes the holders, and onBindHeaderViewHolder fills them and records
 * them on the adapter. While fragment.mAdapter is null, each method falls back to no holder, no
 * binding, a header id of -1 and an item count of zero.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldelia.levelup.menu.item.HeaderItem;
import com.meldelia.levelup.menu.item.OptionGroupHeaderItem;
import com.meldelia.levelup.ui.orderahead.OrderAheadMenuItemDetailAdapter;
import com.meldelia.levelup.ui.orderahead.viewholder.BindableViewHolder;
import com.meldelia.levelup.ui.orderahead.viewholder.HeaderViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

final class SectionHeaderAdapter implements StickyRecyclerHeadersAdapter {
    private final AbstractOrderAheadMenuItemDetailFragment fragment;

    SectionHeaderAdapter(final AbstractOrderAheadMenuItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        final HeaderViewHolder headerViewHolder;
        if (fragment.mAdapter != null) {
            headerViewHolder = new HeaderViewHolder(parent);
            // Header holders are kept out of RecyclerView's recycle pool.
            headerViewHolder.setIsRecyclable(false);
        } else {
            headerViewHolder = null;
        }
        return headerViewHolder;
    }

    @Override
    public final void onBindHeaderViewHolder(final RecyclerView.ViewHolder viewHolder,
            final int position) {
        final BindableViewHolder headerViewHolder = (BindableViewHolder) viewHolder;
        if (fragment.mAdapter != null) {
            final OrderAheadMenuItemDetailAdapter adapter = fragment.mAdapter;
            // Binding is only valid for header and option-group header items, and any other item
            // fails with its viewType in the message.
            if (!(adapter.items.get(position) instanceof HeaderItem)
                    && !(adapter.items.get(position) instanceof OptionGroupHeaderItem)) {
                throw new IllegalStateException("Cannot bind header for viewType "
                        + adapter.items.get(position).viewType);
            }
            final long headerId = adapter.items.get(position).getId();
            // The item's id keys the adapter's headers map, its holder map and its id tracker, so
            // all three refer to the same header.
            headerViewHolder.bind(adapter.headers.get(headerId), position);
            adapter.headerViewHolders.put(headerId, (HeaderViewHolder) headerViewHolder);
            adapter.headerIdTracker.onHeaderBound(headerId);
        }
    }

    @Override
    public final long getHeaderId(final int position) {
        // Stays -1 when there is no adapter or when the position's view type carries no header.
        long result = -1;
        if (fragment.mAdapter != null) {
            final OrderAheadMenuItemDetailAdapter adapter = fragment.mAdapter;
            final int viewType = adapter.getItemViewType(position);
            // Only these view types carry a sticky header.
            if (viewType == 2 || viewType == 3 || viewType == 6) {
                result = adapter.items.get(position).getId();
            }
        }
        return result;
    }

    @Override
    public final int getItemCount() {
        if (fragment.mAdapter != null) {
            return fragment.mAdapter.getItemCount();
        } else {
            return 0;
        }
    }
}
