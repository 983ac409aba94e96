/*
 * Waits for the display merchant ID from AppConstantsCallbacks, then restarts the fragment's
 * progressLoaderId loader with RewardsProgressLoaderCallbacks bound to that ID. As a result, the
 * loyalty is loaded for that merchant and shown, or an error is shown.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * Restarts the rewards progress loader once the display merchant ID is loaded.
 */
final class RewardsProgressRefresher extends
        AppConstantsCallbacks {

    final RewardsProgressFragment fragment_;

    RewardsProgressRefresher(final RewardsProgressFragment fragment, final Context context) {
        super(context);
        fragment_ = fragment;
    }

    @Override
    protected final void onDisplayMerchantIdLoaded(final int displayMerchantId) {
        final LoaderManager loaderManager = fragment_.getLoaderManager();

        final LoaderManager.LoaderCallbacks callbacks =
                new RewardsProgressLoaderCallbacks(fragment_, displayMerchantId);

        // restartLoader replaces any loader at this ID, so each newly delivered merchant ID
        // triggers a fresh load.
        loaderManager.restartLoader(RewardsProgressFragment.progressLoaderId, null, callbacks);
    }

}
