package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.a.j;
import android.support.v4.app.aq;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.util.NullUtils;
import com.meldelia.levelup.ui.loaders.OrderLoader;

/**
 * Loads the receipt's order by its uuid and shows it, or the error when it can't be had.
 */
final class OrderLoaderCallbacks implements aq<Order> {

    @NonNull
    private final AbstractReceiptFragment fragment;

    /**
     * @param fragment the receipt to show the order in.
     */
    OrderLoaderCallbacks(@NonNull final AbstractReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public j<Order> a(final int id, final Bundle args) {
        return new OrderLoader(NullUtils.checkNotNull(fragment.getActivity()),
                NullUtils.checkNotNull(fragment.mOrderUuid));
    }

    @Override
    public void a(@NonNull final j<Order> loader, @Nullable final Order order) {
        if (order != null) {
            fragment.displayOrder(order);
        } else {
            fragment.showError();
        }
    }

    @Override
    public void a(@NonNull final j<Order> loader) {
        // Nothing is held from the loaded order.
    }
}
