package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.v7.widget.RecyclerView;

import com.d.a.c_2;

final class ItemDetailCallback extends RecyclerView.AdapterDataObserver {
    private final AbstractOrderAheadMenuItemDetailFragment fragment;
    private final c_2 callback;

    ItemDetailCallback(final AbstractOrderAheadMenuItemDetailFragment fragment, final c_2 callback) {
        super();
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Only whole-data changes reach callback.a.a(); range notifications fall through to the base
     * class's empty methods.
     */
    @Override
    public final void onChanged() {
        callback.a.a();
    }
}
