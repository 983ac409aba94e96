/*
 * Connects the menu screen to the activity. It builds child fragments for the categories and the
 * suggested orders, and swaps in the location picker or the review screen on request. Each child
 * is a new fragment that gets its data through a fresh Bundle. The picker and the review replace
 * the activity's content area and are added to the back stack, so going back returns to the menu.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.WindowTransitions;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractLocationPickerFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadCategoryFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadCategoryGridFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadMenuFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadReviewOrderFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadSuggestedOrderFragment;

import java.util.List;

/**
 * The "master" menu fragment.
 */
public final class OrderAheadActivity$OrderAheadMenuFragmentImpl extends AbstractOrderAheadMenuFragment {
    @Override
    public final void onLocationPickerRequested() {
        final AbstractLocationPickerFragment fragment = new OrderAheadActivity$OrderAheadLocationPickerFragmentImpl();
        final OrderAheadActivity orderAheadActivity = (OrderAheadActivity) mActivity;
        long merchantId;

        final Location location = orderAheadActivity.mSelectedLocation;
        // The selected location's merchant is preferred. With no location selected yet, the
        // activity's own merchant id is used, the same rule that showFulfillmentPicker applies for
        // pickup.
        if (location != null) {
            merchantId = location.getMerchantId();
        } else {
            merchantId = orderAheadActivity.mMerchantId;
        }
        // The activity's device location is passed as it stands. onCreate does not restore it
        // after recreation, so it can be null here.
        fragment.putLocationPickerArguments(new Bundle(), merchantId, orderAheadActivity.mDeviceLocation);

        // The picker slides up when shown and slides down when it is popped off the back stack.
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack((String) null)
                .setCustomAnimations(WindowTransitions.levelup_window_slide_up, WindowTransitions.levelup_window_slide_down)
                .replace(R.id.levelup_activity_content, fragment,
                        AbstractLocationPickerFragment.class.getName()).commit();
    }

    @Override
    public final AbstractOrderAheadCategoryFragment createCategoryFragment(final List<OrderAheadMenuItem> menuItems) {
        // Selecting an item in this grid opens the item's detail screen through
        // OrderAheadCategoryGridFragmentImpl.
        final AbstractOrderAheadCategoryGridFragment menuItemFragment = new OrderAheadActivity$OrderAheadCategoryGridFragmentImpl();
        menuItemFragment.putMenuItemsArguments(new Bundle(), menuItems);
        return menuItemFragment;
    }

    @Override
    public final AbstractOrderAheadSuggestedOrderFragment createSuggestedOrderFragment(
            final List<OrderAheadSuggestedOrder> suggestedOrders) {
        // Selecting a suggested order replaces the whole cart with that order and then opens the
        // review.
        final AbstractOrderAheadSuggestedOrderFragment suggestedOrderFragment = new OrderAheadActivity$OrderAheadSuggestedOrderFragmentImpl();
        suggestedOrderFragment.putSuggestedOrdersArguments(new Bundle(), suggestedOrders);
        return suggestedOrderFragment;
    }

    @Override
    public final void onReviewOrderRequested() {
        // The review fragment takes no arguments. It reads the configuration, the selected
        // location, the delivery address id and the menu from the activity whenever it needs them.
        final OrderAheadActivity$OrderAheadReviewOrderFragmentImpl reviewOrderFragment = new OrderAheadActivity$OrderAheadReviewOrderFragmentImpl();
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack((String) null).setTransition(4097) // FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                .replace(R.id.levelup_activity_content, reviewOrderFragment, //
                        AbstractOrderAheadReviewOrderFragment.class.getName()).commit();
    }

}
