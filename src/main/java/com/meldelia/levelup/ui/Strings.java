package com.meldelia.levelup.ui;

/**
 * Font settings: asset paths of the app font and the action bar font, empty for the system font.
 */
public final class Strings {

    public static final int levelup_font = R.string.levelup_font;

    public static final int levelup_font_actionbar = R.string.levelup_font_actionbar;
}
