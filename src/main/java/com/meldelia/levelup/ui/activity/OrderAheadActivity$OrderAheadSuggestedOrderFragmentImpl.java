package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValuesBuilder;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadReviewOrderFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadSuggestedOrderGridFragment;

/**
 * The implementation of the suggested order fragment.
 */
public final class OrderAheadActivity$OrderAheadSuggestedOrderFragmentImpl extends
        AbstractOrderAheadSuggestedOrderGridFragment {
    @Override
    public final void onSuggestedOrderSelected(final OrderAheadSuggestedOrder suggestedOrder) {
        final OrderAheadActivity orderAheadActivity = (OrderAheadActivity) mActivity;

        /*
         * Replace the cart with the suggested order.
         */
        final String menuUrl = orderAheadActivity.mConfiguration.getMenuUrl();
        OrderAheadActivity.clearCart(orderAheadActivity);
        // Must follow clearCart. Adding sets the total to the suggested order's total and rewrites
        // the location id, and the menu URL is written back: clearCart resets all three to null.
        OrderAheadActivity.addSuggestedOrderToCart(orderAheadActivity, suggestedOrder);
        ContentProviderUtils.update(mActivity, OrderAheadConfigurationValues.getContentUri(mActivity),
                new OrderAheadConfigurationValuesBuilder().setMenuUrl(menuUrl).values,
                OrderAheadConfigurationValues.getSelection());

        final OrderAheadActivity$OrderAheadReviewOrderFragmentImpl fragment = new OrderAheadActivity$OrderAheadReviewOrderFragmentImpl();
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack((String) null).setTransition(4097) // FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                .replace(R.id.levelup_activity_content, fragment, //
                        AbstractOrderAheadReviewOrderFragment.class.getName()) //
                .commit();
    }
}
