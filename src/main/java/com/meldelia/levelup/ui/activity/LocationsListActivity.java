package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;

import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;

/**
 * The nearby locations screen.
 */
public final class LocationsListActivity extends AbstractLocationListActivity {

    @Override
    @NonNull
    protected AbstractNearbyLocationsListFragment newNearbyLocationsListFragment() {
        return new LocationsListActivity$NearbyLocationsListFragmentImpl();
    }
}
