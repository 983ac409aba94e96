/*
 * Bridges a campaign loader to a visit-based loyalty progress fragment. onCreateLoader builds a
 * CampaignLoader from the fragment's activity and a campaign ID read from an integer resource.
 * onLoadFinished hands a non-null campaign to the fragment and then starts the fragment's refresh.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.ui.IntegerResources;
import com.meldelia.levelup.ui.loaders.CampaignLoader;

/**
 * Loads the {@link CampaignV15} details and passes them to the fragment.
 */
final class CampaignLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final VisitBasedLoyaltyProgressFragment fragment_;

    CampaignLoaderCallbacks(
            final VisitBasedLoyaltyProgressFragment fragment) {
        fragment_ = fragment;
    }


    @Override
    public final Loader<CampaignV15> onCreateLoader(final int id,
            final Bundle args) {
        // The id and args are ignored; the campaign ID comes from app resources, so every loader
        // these callbacks create targets the same campaign.
        return new CampaignLoader(fragment_.mActivity, fragment_.mActivity.getResources()
                .getInteger(IntegerResources.levelup_visit_based_loyalty_campaign_id));
    }

    @Override
    public final void onLoaderReset(final Loader loader) {
    }

    @Override
    public final void onLoadFinished(final Loader loader, final Object data) {

        final CampaignV15 campaignV15 = (CampaignV15) data;

        // A null result is dropped silently: the fragment gets neither a campaign nor a refresh.
        if (campaignV15 != null) {
            fragment_.onCampaignLoaded(campaignV15);
            // The refresh starts only after a campaign has arrived and been passed to the
            // fragment.
            fragment_.startRefresh();
        }


    }
}
