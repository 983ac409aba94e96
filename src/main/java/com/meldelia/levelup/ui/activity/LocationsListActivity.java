/*
 * Gives the nearby locations screen its list fragment, a subclass that adds nothing to the
 * abstract nearby list.
 */
package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;

import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;

/**
 * The nearby locations screen.
 */
public final class LocationsListActivity extends AbstractLocationListActivity {

    /**
     * The fragment is a public static nested class, so the framework can create it again by name.
     */
    @Override
    @NonNull
    protected AbstractNearbyLocationsListFragment newNearbyLocationsListFragment() {
        return new NearbyLocationsListFragmentImpl();
    }

    /**
     * The nearby locations list of {@link LocationsListActivity}.
     */
    public static final class NearbyLocationsListFragmentImpl
            extends AbstractNearbyLocationsListFragment {
    }
}
