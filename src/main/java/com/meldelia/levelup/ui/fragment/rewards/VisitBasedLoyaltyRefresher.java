/*
 * Waits for the display merchant ID from AppConstantsCallbacks, then restarts the progressLoaderId
 * loader with VisitBasedLoyaltyProgressLoaderCallbacks bound to that ID. It uses a LoaderManager
 * supplied by the caller rather than one taken from the fragment.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * Restarts the visit-based loyalty progress loader once the display merchant ID is loaded.
 */
final class VisitBasedLoyaltyRefresher extends AppConstantsCallbacks {

    final VisitBasedLoyaltyProgressFragment fragment_;
    /**
     * Kept from construction, so the loader is restarted on whichever manager the caller chose,
     * not necessarily the fragment's own.
     */
    final LoaderManager loaderManager_;

    VisitBasedLoyaltyRefresher(
            final VisitBasedLoyaltyProgressFragment fragment, final Context context,
            final LoaderManager loaderManager) {
        super(context);
        fragment_ = fragment;
        loaderManager_ = loaderManager;
    }

    @Override
    protected final void onDisplayMerchantIdLoaded(final int displayMerchantId) {

        // restartLoader replaces any loader already at this ID, so each delivered merchant ID
        // triggers a fresh load.
        loaderManager_.restartLoader(VisitBasedLoyaltyProgressFragment
                .progressLoaderId, null, new VisitBasedLoyaltyProgressLoaderCallbacks(
                fragment_, displayMerchantId));

    }
}
