/*
 * Reacts to the display merchant ID that AppConstantsCallbacks delivers by restarting the
 * fragment's loader at rewardsLoaderId. The new loader uses PotentialCreditLoaderCallbacks bound
 * to that ID, so the potential credit is fetched for that merchant.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * Restarts the potential credit loader once the display merchant ID is loaded.
 */
final class CampaignProgressRefresher extends AppConstantsCallbacks {

    final CampaignProgressFragment fragment_ ;

    CampaignProgressRefresher(final CampaignProgressFragment fragment,
            final Context context) {
        super(context);
        fragment_ = fragment;
    }

    @Override
    protected final void onDisplayMerchantIdLoaded(final int displayMerchantId) {
        final LoaderManager loaderManager = fragment_.getLoaderManager();

        final LoaderManager.LoaderCallbacks callbacks =
                new PotentialCreditLoaderCallbacks(fragment_, displayMerchantId);

        // restartLoader drops any loader already registered at this ID, so a loader built for an
        // earlier merchant ID is replaced rather than reused.
        loaderManager.restartLoader(CampaignProgressFragment.rewardsLoaderId, null, callbacks);
    }
}
