package com.meldelia.levelup.ui.activity;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

/**
 * Lets the drawer toggle of a {@link NavigationDrawerActivity} set the action bar's up indicator
 * and its description.
 */
final class DrawerToggleDelegate implements android.support.v7.a.g {

    @NonNull
    private final NavigationDrawerActivity activity;

    /**
     * @param activity the activity.
     * @param unused only selects this constructor.
     */
    DrawerToggleDelegate(@NonNull final NavigationDrawerActivity activity, final byte unused) {
        this.activity = activity;
    }

    @Override
    public void a(final Drawable upDrawable, final int contentDescriptionRes) {
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(upDrawable);
            a(contentDescriptionRes);
        }
    }

    @Override
    public void a(final int contentDescriptionRes) {
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(contentDescriptionRes);
        }
    }
}
