package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.ui.loaders.LoyaltyLoader;

/**
 * Loads the {@link Loyalty} and passes its potential credit {@link MonetaryValue}, if any, to
 * the fragment.
 */
final class PotentialCreditLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    private final int displayMerchantId;
    final CampaignProgressFragment fragment_;

    PotentialCreditLoaderCallbacks(final CampaignProgressFragment fragment,
            final int displayMerchantId) {
        fragment_ = fragment;
        this.displayMerchantId = displayMerchantId;
    }

    @Override
    public final Loader<Loyalty> onCreateLoader(
            final int id,
            final Bundle args) {
        // The id and args are ignored. The display merchant ID comes from
        // CampaignProgressRefresher.
        final Loader<Loyalty> loader =
                new LoyaltyLoader(fragment_.mActivity, displayMerchantId);
        return loader;
    }

    @Override
    public final void onLoadFinished(final Loader loader,
            final Object data) {

        final Loyalty loyalty = (Loyalty) data;

        // onMonetaryValueLoaded is called only when both the loyalty and its potential credit are
        // non-null.
        if (loyalty != null) {

            final MonetaryValue potentialCredit = loyalty.getPotentialCredit();

            if (potentialCredit != null) {
                //update the values in fragment
                fragment_.onMonetaryValueLoaded(potentialCredit);
            }
        }

    }

    /**
     * Left empty, since this class keeps no reference to loaded data.
     */
    @Override
    public final void onLoaderReset(final Loader loader) {
    }

}
