/*
 * Turns a click into a cart update by building an order item from the detail fragment's menu item
 * id, selected option ids, quantity and special instructions, then passing it to onUpdateCartItem.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;

final class AddToCartClickListener implements View.OnClickListener {

    private final AbstractOrderAheadMenuItemDetailFragment fragment;

    AddToCartClickListener(final AbstractOrderAheadMenuItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // The values are read when the click happens, so edits made after the listener was
        // attached are included.
        final OrderAheadOrderItem itemToSave = new OrderAheadOrderItem(
                fragment.mMenuItem.getId(), AbstractOrderAheadMenuItemDetailFragment
                .getSelectedOptionIds(fragment), fragment.mQuantity,
                fragment.mSpecialInstructions);

        fragment.onUpdateCartItem(itemToSave);
    }
}
