/*
 * Connects a LoyaltyLoader for one merchant to VisitBasedLoyaltyProgressFragment. The loader is
 * built from the fragment's activity and the merchant ID given at construction, and its result
 * goes back to the fragment.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.loaders.LoyaltyLoader;

/**
 * Loads the loyalty at the display merchant and passes it to the fragment.
 */
final class VisitBasedLoyaltyProgressLoaderCallbacks implements LoaderManager.LoaderCallbacks<Loyalty> {

    private final int displayMerchantId;
    final VisitBasedLoyaltyProgressFragment fragment_;

    VisitBasedLoyaltyProgressLoaderCallbacks(final VisitBasedLoyaltyProgressFragment fragment,
            final int displayMerchantId) {
        fragment_ = fragment;
        this.displayMerchantId = displayMerchantId;
    }

    @Override
    public Loader<Loyalty> onCreateLoader(final int id, final Bundle args) {
        // The display merchant ID comes from VisitBasedLoyaltyRefresher.
        return new LoyaltyLoader(fragment_.mActivity, displayMerchantId);
    }

    @Override
    public void onLoadFinished(final Loader<Loyalty> loader, final Loyalty loyalty) {
        // A null result is treated as a failure and shows the fragment's error; otherwise the
        // loyalty fills the progress views.
        if (loyalty != null) {
            fragment_.onLoyaltyLoaded(loyalty);
        } else {
            fragment_.showError();
        }
    }

    /**
     * Nothing is cleared here, so the fragment keeps the last loyalty shown.
     */
    @Override
    public void onLoaderReset(final Loader<Loyalty> loader) {
    }
}
