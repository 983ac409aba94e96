/*
 * Waits for the display merchant ID from AppConstantsCallbacks and then restarts the fragment's
 * progressLoaderId loader. The new loader uses LoyaltyProgressLoaderCallbacks, so the loyalty is
 * loaded for that merchant and shown, or an error is shown.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * Restarts the loyalty progress loader once the display merchant ID is loaded.
 */
final class LoyaltyProgressRefresher extends
        AppConstantsCallbacks {

    final LoyaltyProgressFragment fragment_;

    LoyaltyProgressRefresher(final LoyaltyProgressFragment fragment, final Context context) {
        super(context);
        fragment_ = fragment;
    }

    @Override
    protected final void onDisplayMerchantIdLoaded(final int displayMerchantId) {
        final LoaderManager loaderManager = fragment_.getLoaderManager();

        final LoaderManager.LoaderCallbacks callbacks =
                new LoyaltyProgressLoaderCallbacks(fragment_, displayMerchantId);

        // restartLoader replaces any loader at this ID, so each newly delivered merchant ID
        // triggers a fresh load.
        loaderManager.restartLoader(LoyaltyProgressFragment.progressLoaderId, null, callbacks);
    }

}
