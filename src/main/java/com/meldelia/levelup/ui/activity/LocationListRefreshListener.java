package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * Gives the location list the app's display merchant from the app constants.
 */
final class LocationListRefreshListener extends AppConstantsCallbacks {

    @NonNull
    private final AbstractLocationListActivity activity;

    /**
     * @param activity the location list.
     */
    LocationListRefreshListener(@NonNull final AbstractLocationListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onDisplayMerchantIdLoaded(final int displayMerchantId) {
        activity.merchantId = displayMerchantId;
        activity.refreshLocations();
    }
}
