package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * Shows the visit-based loyalty campaign (levelup_visit_based_loyalty_campaign_id) and the user's
 * visits at the display merchant toward its next reward.
 */
public final class VisitBasedLoyaltyProgressFragment extends AbstractContentFragment {

    private static final int campaignLoaderId = RequestIdGenerator.nextId();

    private static final int refresherLoaderId = RequestIdGenerator.nextId();

    /**
     * Loader id for {@link VisitBasedLoyaltyProgressLoaderCallbacks}.
     */
    static final int progressLoaderId = RequestIdGenerator.nextId();

    /**
     * The campaign shown, null until loaded.
     */
    CampaignV15 campaign;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levelup_fragment_visit_based_loyalty_progress, container,
                false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentShown(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getLoaderManager().initLoader(campaignLoaderId, null, new CampaignLoaderCallbacks(this));
    }

    /**
     * Shows the campaign's name and offer.
     *
     * @param campaignV15 the campaign.
     */
    void onCampaignLoaded(final CampaignV15 campaignV15) {
        campaign = campaignV15;
        ((TextView) getView().findViewById(R.id.levelup_visit_based_loyalty_name)).setText(campaign.getName());
        ((TextView) getView().findViewById(R.id.levelup_visit_based_loyalty_offer))
                .setText(Html.fromHtml(campaign.getOfferHtml()));
    }

    /**
     * Starts loading the user's progress at the display merchant.
     */
    void startRefresh() {
        getLoaderManager().restartLoader(refresherLoaderId, null,
                new VisitBasedLoyaltyRefresher(this, mActivity, getLoaderManager()));
    }

    /**
     * Shows the visits made and the progress toward the campaign's reward.
     *
     * @param loyalty the loyalty at the display merchant.
     */
    void onLoyaltyLoaded(final Loyalty loyalty) {
        ((ProgressBar) getView().findViewById(R.id.levelup_visit_based_loyalty_progress_bar))
                .setProgress(loyalty.getProgressPercentage());
        ((TextView) getView().findViewById(R.id.levelup_visit_based_loyalty_visits)).setText(
                getResources().getQuantityString(R.plurals.levelup_visit_based_loyalty_visits,
                        loyalty.getOrdersCount(), loyalty.getOrdersCount(),
                        loyalty.getProgressPercentage(),
                        campaign.getValueAmount().getFormattedAmountWithCurrencySymbol(mActivity)));
        setContentShown(true);
    }
}
