/*
 * Re-exports six string resource ids of the generated R class under their own names, each equal to
 * its R counterpart.
 */
package com.meldelia.levelup.ui;

/**
 * Texts of the rewards status screen.
 */
public final class TextResources {

    /**
     * Each value is only an id; the text must be fetched through a Context or Resources, and any
     * format arguments it takes are set by the resource itself.
     */
    public static final int levelup_rewards_status_current_step_format
        = R.string.levelup_rewards_status_current_step_format;

    public static final int levelup_rewards_status_current_step_format_default
        = R.string.levelup_rewards_status_current_step_format_default;

    public static final int levelup_rewards_status_step_name_format
        = R.string.levelup_rewards_status_step_name_format;

    public static final int levelup_rewards_visit_based_status_remaining_progress_finished
        = R.string.levelup_rewards_visit_based_status_remaining_progress_finished;

    public static final int levelup_rewards_visit_based_status_remaining_progress_format
        = R.string.levelup_rewards_visit_based_status_remaining_progress_format;

    public static final int levelup_rewards_visit_based_status_step_visit_requirement_format
        = R.string.levelup_rewards_visit_based_status_step_visit_requirement_format;
}
