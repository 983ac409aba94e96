package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.util.NullUtils;
import com.meldelia.levelup.ui.loaders.OrderLoader;

/**
 * Loads the receipt's order by its uuid and shows it, or the error when it can't be had.
 */
final class OrderLoaderCallbacks implements LoaderManager.LoaderCallbacks<Order> {

    @NonNull
    private final AbstractReceiptFragment fragment;

    /**
     * @param fragment the receipt to show the order in.
     */
    OrderLoaderCallbacks(@NonNull final AbstractReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Order> onCreateLoader(final int id, final Bundle args) {
        return new OrderLoader(NullUtils.checkNotNull(fragment.getActivity()),
                NullUtils.checkNotNull(fragment.mOrderUuid));
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<Order> loader, @Nullable final Order order) {
        if (order != null) {
            fragment.displayOrder(order);
        } else {
            fragment.showError();
        }
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<Order> loader) {
        // Nothing is held from the loaded order.
    }
}
