package com.meldelia.levelup.ui;

/**
 * Colours of the rewards status screen.
 */
public final class ColorResources {

    public static final int status_level_highlighted_status_text
        = R.color.status_level_highlighted_status_text;
}
