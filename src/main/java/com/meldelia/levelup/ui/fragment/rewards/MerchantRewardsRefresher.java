/*
 * Forwards the display merchant ID from AppConstantsCallbacks straight to MerchantRewardsFragment.
 * Unlike the other refreshers, it starts no loader itself; the fragment decides what to do with
 * the ID.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.content.Context;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * Passes the loaded display merchant ID on to the fragment.
 */
final class MerchantRewardsRefresher extends
        AppConstantsCallbacks {

    final MerchantRewardsFragment fragment_;

    MerchantRewardsRefresher(final MerchantRewardsFragment fragment, final Context context) {
        super(context);
        fragment_ = fragment;
    }

    @Override
    protected final void onDisplayMerchantIdLoaded(final int displayMerchantId) {
        MerchantRewardsFragment.onDisplayMerchantIdLoaded(fragment_, displayMerchantId);
    }

}
