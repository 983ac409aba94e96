package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadMenuItemDetailFragment;

/**
 * The implementation of the menu item detail fragment.
 */
public final class OrderAheadActivity$OrderAheadMenuItemDetailFragmentImpl extends
        AbstractOrderAheadMenuItemDetailFragment {
    /**
     * Adds the item to the cart and its sub-total to the cart total.
     * 
     * @see AbstractOrderAheadMenuItemDetailFragment
     *      #onAddToCart(com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem,
     *      com.meldelia.levelup.core.model.MonetaryValue)
     */
    @Override
    public final void onAddToCart(final OrderAheadOrderItem item, final MonetaryValue newSubTotal) {
        // Adds a new cart row and raises the stored total by newSubTotal. For example, a total of
        // 500 and a sub-total of 250 give 750.
        final OrderAheadActivity orderAheadActivity = (OrderAheadActivity) mActivity;
        OrderAheadActivity.addItemToCart(orderAheadActivity, item);
        OrderAheadActivity.addToTotalAmount(orderAheadActivity, newSubTotal);

        mFragmentManager.popBackStack();
    }

    /**
     * Replaces the cart item with the same item id.
     * 
     * @see AbstractOrderAheadMenuItemDetailFragment
     *      #onUpdateCartItem(com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem)
     */
    @Override
    public final void onUpdateCartItem(final OrderAheadOrderItem item) {
        // Replaces the rows matching the item's id, and their share of the stored total.
        OrderAheadActivity.updateCartItem((OrderAheadActivity) mActivity, item);

        mFragmentManager.popBackStack();
    }

    /**
     * Remove any item with the same item id.
     * 
     * @see AbstractOrderAheadMenuItemDetailFragment#onRemoveFromCart(long)
     */
    @Override
    public final void onRemoveFromCart(final long id) {
        // Deletes the rows with this id, and their share of the stored total.
        OrderAheadActivity.removeCartItem((OrderAheadActivity) mActivity, id);

        mFragmentManager.popBackStack();
    }

}
