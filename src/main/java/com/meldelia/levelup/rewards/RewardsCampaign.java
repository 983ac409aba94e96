package com.meldelia.levelup.rewards;

/**
 * A rewards campaign that the user can select.
 */
public interface RewardsCampaign {
}
