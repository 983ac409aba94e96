package com.meldelia.levelup.ui;

/**
 * Intent actions of screens started from layouts (string resources, see IntentFactory).
 */
public final class Layouts {

    public static final int levelup_activity_webview = R.string.levelup_activity_webview;
}
