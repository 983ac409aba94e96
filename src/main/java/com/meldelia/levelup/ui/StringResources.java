/*
 * Re-exports array resource ids of the generated R class under their own names, each read once
 * when this class initializes.
 */
package com.meldelia.levelup.ui;

/**
 * Array resources.
 */
public final class StringResources {

    public static final int levelup_rewards_campaign_ids = R.array.levelup_rewards_campaign_ids;

    public static final int levelup_rewards_campaign_representations
        = R.array.levelup_rewards_campaign_representations;

    public static final int rewards_fragment_classes = R.array.rewards_fragment_classes;

    public static final int rewards_tab_titles = R.array.rewards_tab_titles;

    /**
     * Holds an array resource id, not a colour value.
     */
    public static final int status_level_step_colors = R.array.status_level_step_colors;
}
