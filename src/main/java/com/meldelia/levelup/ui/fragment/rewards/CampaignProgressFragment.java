package com.meldelia.levelup.ui.fragment.rewards;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.campaign.RawSpendBasedLoyaltyV1;
import com.meldelia.levelup.core.model.campaign.RawSpendBasedStatusV1;
import com.meldelia.levelup.core.model.campaign.RawVisitBasedLoyaltyV1;
import com.meldelia.levelup.core.model.campaign.RawVisitBasedStatusV1;
import com.meldelia.levelup.ui.StringResources;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Loads raw campaign data and passes it up to sub-classes. Use this fragment if you don't need to
 * auto-generate UI.
 */
public abstract class CampaignProgressFragment extends AbstractContentFragment {

    /**
     * ID for {@link CampaignProgressRefresher}.
     */
    private static final int campaignListLoaderId = RequestIdGenerator.nextId();

    /**
     * Loader id shared with the loader callbacks of this package.
     */
    static final int rewardsLoaderId = RequestIdGenerator.nextId();

    /**
     * Request id for {@link SpendBasedLoyaltyLoaderCallbacks}.
     */
    private static final int spendLoyaltyLoaderId = RequestIdGenerator.nextId();

    /**
     * Request id for {@link SpendBasedStatusLoaderCallbacks}.
     */
    private static final int spendStatusLoaderId = RequestIdGenerator.nextId();

    /**
     * Request id for {@link VisitBasedLoyaltyLoaderCallbacks}.
     */
    private static final int visitLoyaltyLoaderId = RequestIdGenerator.nextId();

    /**
     * Request id for {@link VisitBasedStatusLoaderCallbacks}.
     */
    private static final int visitStatusLoaderId = RequestIdGenerator.nextId();

    /**
     * Called when raw monetary value data has loaded.
     *
     * @param monetaryValue raw monetary value data.
     */
    protected abstract void onMonetaryValueLoaded(MonetaryValue monetaryValue);

    /**
     * Called when raw spend-based loyalty data has loaded.
     *
     * @param loyalty raw spend-based loyalty data.
     */
    protected abstract void onSpendBasedLoyaltyLoaded(RawSpendBasedLoyaltyV1 loyalty);

    /**
     * Called when raw spend-based status data has loaded.
     *
     * @param status raw spend-based status data.
     */
    protected abstract void onSpendBasedStatusLoaded(RawSpendBasedStatusV1 status);

    /**
     * Called when raw visit-based loyalty data has loaded.
     *
     * @param loyalty raw visit-based loyalty data.
     */
    protected abstract void onVisitBasedLoyaltyLoaded(RawVisitBasedLoyaltyV1 loyalty);

    /**
     * Called when raw visit-based status data has loaded.
     *
     * @param status raw visit-based status data.
     */
    protected abstract void onVisitBasedStatusLoaded(RawVisitBasedStatusV1 status);

    @Override
    public final void onStart() {
        super.onStart();

        // The refresher uses its own loader id, separate from the per-campaign ids below.
        getLoaderManager().initLoader(
                CampaignProgressFragment.campaignListLoaderId, null,
                new CampaignProgressRefresher(this,
                        mActivity));

        // The two resource arrays are paired by index: campaignIds[i] is loaded as
        // representations[i]. Both must list the same campaigns in the same order. The loop runs
        // over the length of the ID array.
        final int[] campaignIds =
                getResources().getIntArray(StringResources.levelup_rewards_campaign_ids);
        final String[] representations =
                getResources().getStringArray(
                        StringResources.levelup_rewards_campaign_representations);

        // An empty ID array starts no campaign loaders, only the refresher above.
        for (int i = 0; i < campaignIds.length; i++) {
            final int campaignId = campaignIds[i];

            // A switch on a String compares with equals, so the representation names must match
            // exactly, including case.
            switch (representations[i]) {
            case "raw_spend_based_loyalty_v1":
                // Each representation has one fixed loader id whatever the campaignId is. Only the
                // callbacks carry the campaign.
                getLoaderManager().initLoader(
                        CampaignProgressFragment.spendLoyaltyLoaderId, null, new
                        SpendBasedLoyaltyLoaderCallbacks(this, campaignId));
                break;

            case "raw_spend_based_status_v1":
                getLoaderManager().initLoader(
                        CampaignProgressFragment.spendStatusLoaderId, null, new
                        SpendBasedStatusLoaderCallbacks(this, campaignId));
                break;

            case "raw_visit_based_loyalty_v1":
                getLoaderManager().initLoader(
                        CampaignProgressFragment.visitLoyaltyLoaderId, null, new
                        VisitBasedLoyaltyLoaderCallbacks(this, campaignId));
                break;

            case "raw_visit_based_status_v1":
                getLoaderManager().initLoader(
                        CampaignProgressFragment.visitStatusLoaderId, null, new
                        VisitBasedStatusLoaderCallbacks(this, campaignId));
                break;

            // An unknown representation starts no loader, so that campaign never reaches any
            // on...Loaded method.
            default:
                break;
            }
        }
    }

}
