/*
 * Passes the drawer toggle's calls on to the action bar of the activity it was built with, so the
 * toggle can change the Home indicator and its spoken description.
 */
package com.meldelia.levelup.ui.activity;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBarDrawerToggle;

/**
 * Lets the drawer toggle of a {@link NavigationDrawerActivity} set the action bar's up indicator
 * and its description.
 */
final class DrawerToggleDelegate implements ActionBarDrawerToggle.Delegate {

    @NonNull
    private final NavigationDrawerActivity activity;

    /**
     * @param activity the activity.
     */
    DrawerToggleDelegate(@NonNull final NavigationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setActionBarUpIndicator(final Drawable upDrawable, final int contentDescriptionRes) {
        // Fetched on each call; when the activity has no action bar, neither the indicator nor the
        // description changes.
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(upDrawable);
            // Goes through the description method, which repeats the null check, so the indicator
            // and the description change together.
            setActionBarDescription(contentDescriptionRes);
        }
    }

    @Override
    public void setActionBarDescription(final int contentDescriptionRes) {
        final ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(contentDescriptionRes);
        }
    }
}
