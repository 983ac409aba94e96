/*
 * Re-exports five style resource ids of the generated R class under their own names; each field
 * equals its R counterpart, so a renamed or deleted style stops this class compiling.
 */
package com.meldelia.levelup.ui;

/**
 * Text appearances of the rewards status screen.
 */
public final class StyleResources {

    /**
     * Each value is a style resource id that must be resolved through resources before it can be
     * applied.
     */
    public static final int levelup_status_levels_current_status_name_override
        = R.style.levelup_status_levels_current_status_name_override;

    public static final int levelup_status_levels_individual_status_description_override
        = R.style.levelup_status_levels_individual_status_description_override;

    public static final int levelup_status_levels_individual_status_name_override
        = R.style.levelup_status_levels_individual_status_name_override;

    public static final int levelup_status_levels_individual_status_subtitle_override
        = R.style.levelup_status_levels_individual_status_subtitle_override;

    public static final int levelup_status_levels_next_status_teaser_step_name
        = R.style.levelup_status_levels_next_status_teaser_step_name;
}
