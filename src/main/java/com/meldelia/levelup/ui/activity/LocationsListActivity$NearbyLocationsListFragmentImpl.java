package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;

/**
 * The nearby locations list of {@link LocationsListActivity}.
 */
public final class LocationsListActivity$NearbyLocationsListFragmentImpl
        extends AbstractNearbyLocationsListFragment {
}
