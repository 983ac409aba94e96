/*
 * Keeps the sticky section headers of the item detail list in step with its data. Once registered
 * as an adapter data observer, it tells the header decoration to rebuild its headers whenever the
 * whole data set changes.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.v7.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

final class ItemDetailCallback extends RecyclerView.AdapterDataObserver {
    private final AbstractOrderAheadMenuItemDetailFragment fragment;
    /**
     * The decoration whose cached headers are invalidated on each data change.
     */
    private final StickyRecyclerHeadersDecoration callback;

    ItemDetailCallback(final AbstractOrderAheadMenuItemDetailFragment fragment, final StickyRecyclerHeadersDecoration callback) {
        super();
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Only whole-data changes reach callback.invalidateHeaders(); range notifications fall through
     * to the base class's empty methods.
     */
    @Override
    public final void onChanged() {
        callback.invalidateHeaders();
    }
}
