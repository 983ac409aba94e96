/*
 * Connects a CampaignResourceLoader for RawSpendBasedLoyaltyV1 to a CampaignProgressFragment.
 * onCreateLoader builds the loader from the fragment's mActivity and the campaign ID given at
 * construction. onLoadFinished passes a non-null result to onSpendBasedLoyaltyLoaded.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.campaign.RawSpendBasedLoyaltyV1;
import com.meldelia.levelup.ui.loaders.CampaignResourceLoader;

/**
 * Loads the spend-based loyalty and passes it to the fragment.
 */
final class SpendBasedLoyaltyLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final CampaignProgressFragment fragment_;
    /**
     * Fixed for the life of these callbacks; loading another campaign needs a new instance handed
     * to the LoaderManager.
     */
    final int campaignId;

    SpendBasedLoyaltyLoaderCallbacks(final CampaignProgressFragment fragment,
            final int campaignId) {
        fragment_ = fragment;
        this.campaignId = campaignId;
    }

    @Override
    public final void onLoadFinished(final Loader loader,
            final Object data) {
        final RawSpendBasedLoyaltyV1 newData =
                (RawSpendBasedLoyaltyV1) data;
        // A null result is dropped without telling the fragment, unlike callbacks that call
        // showError.
        if (newData != null) {
            fragment_.onSpendBasedLoyaltyLoaded(newData);
        }
    }

    @Override
    public final Loader<RawSpendBasedLoyaltyV1>
    onCreateLoader(final int id,
            final Bundle args) {
        // The id and args passed in are ignored; the loader always uses campaignId from
        // construction.
        return new CampaignResourceLoader<>(fragment_.mActivity, RawSpendBasedLoyaltyV1.class, campaignId);
    }

    @Override
    public final void onLoaderReset(final Loader loader) {
    }

}
