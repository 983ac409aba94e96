package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.meldelia.levelup.ui.R;

/**
 * The drawer toggle of a {@link NavigationDrawerActivity}: keeps the action bar's Home in step
 * with the drawer and tells the activity's registered drawer listeners of every drawer event.
 */
final class NavigationDrawerToggle extends ActionBarDrawerToggle {

    @NonNull
    private final NavigationDrawerActivity listenerHost;

    /**
     * @param activity the activity whose action bar shows the toggle.
     * @param listenerHost the activity whose drawer listeners are told.
     * @param drawerLayout the drawer layout.
     */
    NavigationDrawerToggle(@NonNull final NavigationDrawerActivity activity,
            @NonNull final NavigationDrawerActivity listenerHost,
            @NonNull final DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.string.levelup_navigation_drawer_open,
                R.string.levelup_navigation_drawer_close);
        this.listenerHost = listenerHost;
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        super.onDrawerOpened(drawerView);
        listenerHost.invalidateOptionsMenu();
        for (final DrawerLayout.DrawerListener listener : listenerHost.drawerListeners.toArray(new DrawerLayout.DrawerListener[0])) {
            listener.onDrawerOpened(drawerView);
        }
    }

    @Override
    public void onDrawerClosed(final View drawerView) {
        super.onDrawerClosed(drawerView);
        listenerHost.invalidateOptionsMenu();
        for (final DrawerLayout.DrawerListener listener : listenerHost.drawerListeners.toArray(new DrawerLayout.DrawerListener[0])) {
            listener.onDrawerClosed(drawerView);
        }
    }

    @Override
    public void onDrawerSlide(final View drawerView, final float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        for (final DrawerLayout.DrawerListener listener : listenerHost.drawerListeners.toArray(new DrawerLayout.DrawerListener[0])) {
            listener.onDrawerSlide(drawerView, slideOffset);
        }
    }

    @Override
    public void onDrawerStateChanged(final int newState) {
        super.onDrawerStateChanged(newState);
        for (final DrawerLayout.DrawerListener listener : listenerHost.drawerListeners.toArray(new DrawerLayout.DrawerListener[0])) {
            listener.onDrawerStateChanged(newState);
        }
    }
}
