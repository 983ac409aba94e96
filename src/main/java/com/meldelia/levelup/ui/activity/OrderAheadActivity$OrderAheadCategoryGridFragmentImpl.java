/*
 * Opens the detail screen for a menu item chosen in a category grid.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadCategoryGridFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadMenuItemDetailFragment;

/**
 * The implementation of the category grid fragment.
 */
public final class OrderAheadActivity$OrderAheadCategoryGridFragmentImpl extends
        AbstractOrderAheadCategoryGridFragment {
    /**
     * The detail fragment replaces the activity's content and is added to the back stack, so the
     * popBackStack calls in the detail's cart actions return to this grid.
     */
    @Override
    public final void onMenuItemSelected(final OrderAheadMenuItem menuItem) {
        final Bundle bundle = new Bundle();
        final OrderAheadActivity$OrderAheadMenuItemDetailFragmentImpl itemDetailFragment = new OrderAheadActivity$OrderAheadMenuItemDetailFragmentImpl();
        // The third argument is null, unlike onCartItemRemoved in the review screen, which passes
        // the cart's order item, so the detail opens with no existing order item.
        itemDetailFragment.putItemArguments(bundle, menuItem, null);

        /*
         * Show the item details with the standard open transition.
         */
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack((String) null).setTransition(4097) // FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                .replace(R.id.levelup_activity_content, itemDetailFragment, //
                        AbstractOrderAheadMenuItemDetailFragment.class.getName()).commit();
    }
}
