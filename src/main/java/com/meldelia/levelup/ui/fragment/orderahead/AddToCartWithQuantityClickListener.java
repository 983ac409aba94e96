package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;

final class AddToCartWithQuantityClickListener implements View.OnClickListener {
    private final AbstractOrderAheadMenuItemDetailFragment fragment;

    AddToCartWithQuantityClickListener(final AbstractOrderAheadMenuItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The item is built from the fragment's quantity and instructions at click time, then
        // passed to onAddToCart together with currentTotal.
        final OrderAheadOrderItem itemToSave = new OrderAheadOrderItem(
                fragment.mMenuItem.getId(), AbstractOrderAheadMenuItemDetailFragment
                .getSelectedOptionIds(fragment), fragment.mQuantity,
                fragment.mSpecialInstructions);

        fragment.onAddToCart(itemToSave, fragment.mCurrentTotal);
    }
}
