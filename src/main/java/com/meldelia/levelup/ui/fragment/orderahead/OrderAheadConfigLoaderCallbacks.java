/*
 * Receives a loaded order-ahead configuration. When the total changes it reports the new total to
 * the menu fragment, and when the configuration differs from the stored one it replaces that one.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.ui.loaders.callbacks.OrderAheadConfigurationCallbacks;

final class OrderAheadConfigLoaderCallbacks
        extends
        OrderAheadConfigurationCallbacks {

    private final AbstractOrderAheadMenuFragment fragment;

    public OrderAheadConfigLoaderCallbacks(final AbstractOrderAheadMenuFragment fragment) {
        super(fragment.mActivity);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFinished(final Loader<OrderAheadConfiguration> loader, final OrderAheadConfiguration data) {
        final OrderAheadConfiguration config = data;

        final MonetaryValue previousTotal =
                OrderAheadConfigurationCallbacks.totalAmountOf(fragment.configuration);
        final MonetaryValue newTotal = OrderAheadConfigurationCallbacks.totalAmountOf(config);
        // True when exactly one total is null, or when both are non-null and unequal. For example,
        // a previous null and a new 5.00 give true, while two null totals give false.
        final boolean totalChanged =
                newTotal != null ? !newTotal.equals(previousTotal) : previousTotal != null;

        // A change is only reported when both the config and its getTotalAmount() are non-null.
        if (totalChanged && config != null && config.getTotalAmount() != null) {
            AbstractOrderAheadMenuFragment.onTotalLoaded(fragment, config.getTotalAmount());
        }

        // A null config never replaces the stored configuration.
        if (config != null && !config.equals(fragment.configuration)) {
            fragment.configuration = config;
            // Shows its fulfillment type.
            fragment.refreshViews();
        }
    }
}
