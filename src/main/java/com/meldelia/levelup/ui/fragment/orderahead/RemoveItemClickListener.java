package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;

final class RemoveItemClickListener implements View.OnClickListener {

    private final AbstractOrderAheadMenuItemDetailFragment fragment;

    RemoveItemClickListener(final AbstractOrderAheadMenuItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Clicks are ignored until fragment.mOrderItem is set; after that its id is passed on.
        if (fragment.mOrderItem != null) {
            fragment.onRemoveFromCart(fragment.mOrderItem.getId());
        }
    }
}
