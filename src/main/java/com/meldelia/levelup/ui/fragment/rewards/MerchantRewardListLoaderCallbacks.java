package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.MerchantRewardList;
import com.meldelia.levelup.ui.loaders.MerchantRewardListLoader;

/**
 * Loads the list of merchant rewards and passes it to the fragment.
 */
final class MerchantRewardListLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final MerchantRewardsFragment fragment_;

    MerchantRewardListLoaderCallbacks(final MerchantRewardsFragment fragment) {
        fragment_ = fragment;
    }

    @Override
    public final Loader<MerchantRewardList> onCreateLoader(final int id,
            final Bundle args) {
        // These callbacks serve only refreshLoaderId. Any other ID is a programming error and
        // fails at once.
        if (MerchantRewardsFragment.refreshLoaderId != id) {
            throw new AssertionError();
        }
        final MerchantRewardListLoader loader =
                new MerchantRewardListLoader(fragment_.mActivity);
        return loader;
    }

    @Override
    public final void onLoaderReset(final Loader loader) {
    }

    @Override
    public final void onLoadFinished(final Loader loader, final Object data) {

        final MerchantRewardList newData = (MerchantRewardList) data;

        // Unlike the other callbacks here, this passes a null list on as well, so onRewardsLoaded
        // must accept null.
        MerchantRewardsFragment.onRewardsLoaded(fragment_, newData);
    }
}
