package com.meldelia.levelup.ui;

/**
 * The activity theme's attributes, and the default style attribute of navigation entries.
 */
public final class StyleableAttributes {

    public static final int[] LevelUpActivity = R.styleable.LevelUpActivity;

    public static final int LevelUpActivity_levelup_navigationMode =
            R.styleable.LevelUpActivity_levelup_navigationMode;

    public static final int levelup_navigation_item_style = R.attr.levelup_navigation_item_style;
}
