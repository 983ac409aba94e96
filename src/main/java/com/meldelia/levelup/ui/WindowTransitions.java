package com.meldelia.levelup.ui;

/**
 * Animations of screens sliding in and out.
 */
public final class WindowTransitions {

    public static final int levelup_window_slide_down = R.anim.levelup_window_slide_down;

    public static final int levelup_window_slide_up = R.anim.levelup_window_slide_up;
}
