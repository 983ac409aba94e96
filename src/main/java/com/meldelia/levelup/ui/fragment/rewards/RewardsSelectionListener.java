package com.meldelia.levelup.ui.fragment.rewards;

import com.meldelia.levelup.rewards.RewardsCampaign;
import com.meldelia.levelup.rewards.RewardsStatus;

/**
 * Implement this interface to receive selected statuses and campaigns.
 */
public interface RewardsSelectionListener {

    /**
     * Invoked when a status is selected.
     *
     * @param status The selected status.
     */
    void onStatusSelected(RewardsStatus status);

    /**
     * Invoked when a campaign is selected.
     *
     * @param campaign The selected campaign.
     */
    void onSpendSelected(RewardsCampaign campaign);

}
