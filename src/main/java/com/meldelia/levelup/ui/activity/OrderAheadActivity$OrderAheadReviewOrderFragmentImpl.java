/*
 * Supplies the review screen with the activity's state and turns the review's events into activity
 * actions. The getters read the menu, configuration, selected location and delivery address id
 * from OrderAheadActivity fields on every call, so the review sees current values rather than
 * copies held in arguments. Navigation events pop or replace fragments in the activity's content
 * area. A completed order clears the stored cart and replaces the review with the completed-order
 * screen.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenu;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuCategory;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadMenuItemDetailFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadReviewOrderFragment;
import com.meldelia.levelup.ui.fragment.orderahead.OrderAheadCompletedOrderFragment;

import java.util.List;

/**
 * The implementation of the review order fragment.
 */
public final class OrderAheadActivity$OrderAheadReviewOrderFragmentImpl extends AbstractOrderAheadReviewOrderFragment {
    @Override
    public final List<OrderAheadMenuCategory> getMenuCategories() {
        final OrderAheadActivity orderAheadActivity = (OrderAheadActivity) mActivity;
        // mMenu goes through CoreUtils.checkNotNull before its categories are read, so the review
        // depends on a menu having been loaded.
        return ((OrderAheadMenu) CoreUtils.checkNotNull(orderAheadActivity.mMenu)).getCategories();
    }

    @Override
    protected final void onBackToMenu() {
        // Pops the review's back-stack entry, which returns to the screen beneath it, such as the
        // menu that opened the review through onReviewOrderRequested.
        mActivity.getSupportFragmentManager().popBackStack();
    }

    @Override
    protected final void onClearCart() {
        // clearCart deletes every cart row and resets the stored total, location id, menu URL and
        // last-modified time.
        OrderAheadActivity.clearCart((OrderAheadActivity) mActivity);
    }

    protected final void onDone() {
        mActivity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public final void onCartItemRemoved(final OrderAheadCartItem cartItem) {
        // Passing the order item lets the detail call onUpdateCartItem or onRemoveFromCart. Both
        // match cart rows by item id and pop back to this review.
        final OrderAheadActivity$OrderAheadMenuItemDetailFragmentImpl itemDetailFragment = new OrderAheadActivity$OrderAheadMenuItemDetailFragmentImpl();
        final Bundle detailArgs = new Bundle();
        itemDetailFragment.putItemArguments(detailArgs, //
                cartItem.getMenuItem(), //
                cartItem.getOrderItem());

        /*
         * Replace the review order fragment with the menu item detail fragment so the user can
         * update their cart.
         */
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack((String) null).setTransition(4097) // FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                .replace(R.id.levelup_activity_content, itemDetailFragment, //
                        AbstractOrderAheadMenuItemDetailFragment.class.getName()) //
                .commit();
    }

    @Override
    public final OrderAheadConfiguration getConfiguration() {
        return ((OrderAheadActivity) mActivity).mConfiguration;
    }

    @Override
    public final Location getSelectedLocation() {
        return ((OrderAheadActivity) mActivity).mSelectedLocation;
    }

    @Override
    public final Long getDeliveryAddressId() {
        // null means the user has not picked a delivery address.
        return ((OrderAheadActivity) mActivity).mDeliveryAddressId;
    }

    @Override
    public final void onSubmitStarted() {
        // The progress dialog shows the submission.
    }

    @Override
    public final void onSubmitSucceeded() {
        // The completed order screen follows.
    }

    @Override
    public final void onSubmitFailed() {
        // The error is shown by the review.
    }

    @Override
    public final void onOrderCompleted(final OrderAheadCompletedOrder completedOrder,
            final List<OrderAheadCartItem> cartItems) {
        final OrderAheadActivity orderAheadActivity = (OrderAheadActivity) mActivity;
        final FragmentManager fm = orderAheadActivity.getSupportFragmentManager();

        /*
         * Pop the back stack and put the order completed screen in its place.
         */
        fm.popBackStackImmediate();

        /*
         * Clear the cart.
         */
        OrderAheadActivity.clearCart(orderAheadActivity);

        /*
         * Create the completed order fragment.
         */
        OrderAheadCompletedOrderFragment completedOrderFragment = new OrderAheadCompletedOrderFragment();
        // cartItems is the list handed in with the completed order, not the storage that clearCart
        // just emptied, so the completed screen still shows what was ordered. The selected
        // location is unaffected by clearCart.
        completedOrderFragment.saveOrderToBundle(new Bundle(), completedOrder, cartItems,
                orderAheadActivity.mSelectedLocation);
        // popBackStackImmediate has already removed the review and brought back the screen beneath
        // it. This replace is not added to the back stack, so BACK from the completed screen
        // cannot return to the review of a submitted order.
        fm.beginTransaction().setTransition(4097) // FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                .replace(R.id.levelup_activity_content, completedOrderFragment, //
                        OrderAheadCompletedOrderFragment.class.getName()).commit();
    }

}
