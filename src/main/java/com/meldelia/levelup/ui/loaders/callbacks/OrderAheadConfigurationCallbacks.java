package com.meldelia.levelup.ui.loaders.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.ui.loaders.OrderAheadConfigurationLoader;

/**
 * {@link LoaderManager.LoaderCallbacks} callbacks for loading an {@link OrderAheadConfiguration}
 */
public abstract class OrderAheadConfigurationCallbacks
        implements
        LoaderManager.LoaderCallbacks<OrderAheadConfiguration> {

    /**
     * The {@link Context} to use.
     */
    @NonNull
    private final Context context;

    /**
     * Construct a new {@link com.meldelia.levelup.ui.loaders.callbacks.OrderAheadConfigurationCallbacks}.
     *
     * @param context the context to use.
     */
    public OrderAheadConfigurationCallbacks(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    public final Loader<com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration> onCreateLoader(final int id,
            final Bundle args) {
        // id and args are ignored, so every id gets a new loader over the same configuration
        // content.
        return new OrderAheadConfigurationLoader(context);
    }

    /**
     * These callbacks keep no loaded state, so this stays empty.
     */
    @Override
    public final void onLoaderReset(
            @SuppressWarnings("unused") @NonNull final Loader<com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration> loader) {
        // Do nothing
    }

    /**
     * @param cart the cart to retrieve the order cart id from.
     * @return the cart location id.
     */
    public static Long cartLocationIdOf(@Nullable final OrderAheadConfiguration cart) {
        // Each ...Of helper returns null for a null cart, so a result that has not loaded yet can
        // be passed straight in. Check the boxed Long for null before unboxing it.
        return cart != null ? cart.getCartLocationId() : null;
    }

    /**
     * @param cart the cart to retrieve the last cart add time from.
     * @return the last cart add time.
     */
    public static Long lastCartAddAtOf(@Nullable final OrderAheadConfiguration cart) {
        return cart != null ? cart.getLastCartAddAt() : null;
    }

    /**
     * @param cart the cart to retrieve the fulfillment type from.
     * @return the fulfillment type.
     */
    public static OrderAheadOrderConveyance.FulfillmentType
            fulfillmentTypeOf(@Nullable final OrderAheadConfiguration cart) {

        return cart != null ? cart.getFulfillmentType() : null;
    }

    /**
     * @param cart the cart to retrieve the menu URL from.
     * @return the menu URL.
     */
    public static String menuUrlOf(@Nullable final OrderAheadConfiguration cart) {
        return cart != null ? cart.getMenuUrl() : null;
    }

    /**
     * @param cart the cart to retrieve the total amount from.
     * @return the total amount of the cart.
     */
    public static MonetaryValue totalAmountOf(@Nullable final OrderAheadConfiguration cart) {
        // Null both for a null cart and when getTotalAmount returns null; callers cannot tell the
        // two apart.
        return cart != null ? cart.getTotalAmount() : null;
    }
}
