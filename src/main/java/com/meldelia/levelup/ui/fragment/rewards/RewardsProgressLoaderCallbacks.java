package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.loaders.LoyaltyLoader;

/**
 * Loads the loyalty and passes it to the fragment.
 */
final class RewardsProgressLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    private final int displayMerchantId;
    final RewardsProgressFragment fragment_;

    RewardsProgressLoaderCallbacks(final RewardsProgressFragment fragment,
            final int displayMerchantId) {
        fragment_ = fragment;
        this.displayMerchantId = displayMerchantId;
    }

    @Override
    public final Loader<Loyalty> onCreateLoader(final int id, final Bundle args) {
        // The id and args are ignored. The display merchant ID comes from RewardsProgressRefresher.
        final Loader<Loyalty> loader = new LoyaltyLoader(fragment_.mActivity, displayMerchantId);
        return loader;
    }

    @Override
    public final void onLoadFinished(final Loader loader, final Object data) {
        final Loyalty loyalty = (Loyalty) data;
        // A null result means the loyalty could be neither fetched nor found stored: loading
        // stops with an error.
        if (loyalty != null) {
            RewardsProgressFragment.onLoyaltyLoaded(fragment_, loyalty);
            RewardsProgressFragment.showContent(fragment_);
        } else {
            fragment_.showError();
        }
    }

    @Override
    public final void onLoaderReset(final Loader loader) {
    }

}
