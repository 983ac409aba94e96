/*
 * Records the display merchant id on the order-ahead activity and, once the app constants arrive,
 * starts that activity's configuration and cart loaders under its shared loader ids.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * Loads the app constants to learn the merchant, then loads the order-ahead configuration and the
 * cart of {@link OrderAheadActivity}.
 */
final class OrderAheadActivityLoaderCallbacks extends AppConstantsCallbacks {

    @NonNull
    private final OrderAheadActivity activity;

    OrderAheadActivityLoaderCallbacks(@NonNull final OrderAheadActivity activity,
            @NonNull final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onDisplayMerchantIdLoaded(final int merchantId) {
        activity.mMerchantId = merchantId;
    }

    @Override
    public void onConstantsLoaded(@NonNull final AppConstants constants) {
        // A finishing activity gets no new loaders. For an id that already has a loader,
        // initLoader reuses that loader and does not make another.
        if (!activity.isFinishing()) {
            activity.getSupportLoaderManager().initLoader(OrderAheadActivity.configurationLoaderId, null,
                    new OrderAheadConfigurationCallback(activity));
            activity.getSupportLoaderManager().initLoader(OrderAheadActivity.cartLoaderId, null,
                    new OrderAheadItemsCallback(activity));
        }
    }
}
