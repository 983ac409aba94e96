package com.meldelia.levelup.ui.activity;

import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.ui.loaders.callbacks.OrderAheadConfigurationCallbacks;

/**
 * Reacts to each loaded order-ahead configuration by comparing it with the one the activity holds,
 * then clearing the cart or navigating.
 */
final class OrderAheadConfigurationCallback extends
        OrderAheadConfigurationCallbacks {
    public OrderAheadConfigurationCallback(final OrderAheadActivity activity) {
        super(activity);
        this.activity = activity;

    }

    final OrderAheadActivity activity;

    @Override
    public final void onLoadFinished(final Loader<OrderAheadConfiguration> loader, final OrderAheadConfiguration data) {
        final OrderAheadConfiguration configuration = data;
        final Long previousCartId = OrderAheadConfigurationCallbacks.lastCartAddAtOf(activity.mConfiguration);
        final Long newCartId = OrderAheadConfigurationCallbacks.lastCartAddAtOf(configuration);
        // A change means two different IDs, or an ID on one side and null on the other. Null to
        // null counts as unchanged.
        final boolean cartIdChanged =
                newCartId != null ? !newCartId.equals(previousCartId) : previousCartId != null;
        // A changed cart whose last add is at least ONE_DAY_MILLIS old is cleared and
        // revalidated instead of navigated to. The stored configuration is not replaced on this
        // path.
        if (cartIdChanged && configuration != null && configuration.getLastCartAddAt() != null
                && activity.mClock.now().getTime() - configuration.getLastCartAddAt()
                        >= OrderAheadActivity.ONE_DAY_MILLIS) {
            OrderAheadActivity.clearCart(activity);
            OrderAheadActivity.clearMenu(activity);
        } else {
            if (hasNewCartLocation(configuration) && configuration.getCartLocationId() != null) {
                /*
                 * The cart location changed, so navigate to its menu.
                 */
                OrderAheadActivity.refreshCartLocation(activity, configuration
                        .getCartLocationId());
            }
            // Runs only when no new cart location caused navigation, neither a menu nor a
            // location has been chosen yet, and the configuration is not the one already handled
            // (each onStart delivers it again).
            if (!hasNewCartLocation(configuration) && activity.mMenu == null
                    && activity.mSelectedLocation == null
                    && (null == configuration || !configuration.equals(activity.mConfiguration))) {
                /*
                 * Otherwise load the locations to choose from.
                 */
                activity.getSupportLoaderManager().initLoader(OrderAheadActivity.locationLoaderId,
                        null, new OrderAheadLocationChooserActivityCallback(activity));
            }
            final FulfillmentType previousFulfillmentType =
                    OrderAheadConfigurationCallbacks.fulfillmentTypeOf(activity.mConfiguration);
            final FulfillmentType newFulfillmentType =
                    OrderAheadConfigurationCallbacks.fulfillmentTypeOf(configuration);
            // Same null-aware rule as the cart ID. Enum values compare by identity.
            final boolean fulfillmentChanged = newFulfillmentType != null
                    ? newFulfillmentType != previousFulfillmentType
                    : previousFulfillmentType != null;
            // This needs a previous configuration, so the first load never navigates on
            // fulfillment type.
            if (fulfillmentChanged && activity.mConfiguration != null && configuration != null) {
                OrderAheadActivity.onFulfillmentTypeSelected(activity, configuration.getFulfillmentType());
            }

            final String previousMenuUrl =
                    OrderAheadConfigurationCallbacks.menuUrlOf(activity.mConfiguration);
            final String newMenuUrl = OrderAheadConfigurationCallbacks.menuUrlOf(configuration);
            final boolean menuUrlChanged =
                    newMenuUrl != null ? !newMenuUrl.equals(previousMenuUrl) : previousMenuUrl != null;

            if (menuUrlChanged && (configuration != null) && configuration.getMenuUrl() != null) {
                OrderAheadActivity.refreshMenu(activity, configuration.getMenuUrl());
            }
            // Only a non-null, different configuration replaces the stored one. A null load leaves
            // the previous values in place for the next comparison.
            if ((configuration != null) && !configuration.equals(activity.mConfiguration)) {
                activity.mConfiguration = configuration;
            }
        }
    }

    /**
     * @param configuration possibly {@code null} new configuration
     * @return {@code true} iff {@code configuration} contains a new, valid cart
     *         location and no menu is set.
     */
    private boolean hasNewCartLocation(final OrderAheadConfiguration configuration) {
        if (configuration != null) {
            final Long previousCartLocationId =
                    OrderAheadConfigurationCallbacks.cartLocationIdOf(activity.mConfiguration);
            final Long newCartLocationId =
                    OrderAheadConfigurationCallbacks.cartLocationIdOf(configuration);
            final boolean cartLocationChanged = newCartLocationId != null
                    ? !newCartLocationId.equals(previousCartLocationId)
                    : previousCartLocationId != null;
            // A location ID of -1 never counts as new. An already loaded menu also blocks the
            // switch.
            if (cartLocationChanged
                    && (configuration.getCartLocationId() != null) && configuration
                        .getCartLocationId().longValue() != -1L && activity.mMenu == null) {
                return true;
            }
        }

        return false;
    }
}
