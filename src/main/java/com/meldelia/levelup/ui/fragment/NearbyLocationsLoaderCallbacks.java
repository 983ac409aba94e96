/*
 * Lists the stored locations nearest a point. The loader's argument bundle must carry the latitude
 * and longitude under the list fragment's keys, and each loaded list replaces the items of the
 * fragment's adapter. Results are dropped while the fragment has no adapter.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.util.NullUtils;
import com.meldelia.levelup.ui.loader.ProximateLocationsLoader;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.Collections;
import java.util.List;

/**
 * Loads the stored locations nearest to the point in the loader's arguments into the nearby list.
 */
final class NearbyLocationsLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<ProximateLocation>> {

    @NonNull
    private final AbstractNearbyLocationsListFragment fragment;

    /**
     * @param fragment the list to fill.
     */
    NearbyLocationsLoaderCallbacks(@NonNull final AbstractNearbyLocationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<List<ProximateLocation>> onCreateLoader(final int id, @Nullable final Bundle args) {
        // The point comes only from args, so the loader must be started with a bundle. A missing
        // coordinate key reads as 0.0 through getDouble rather than failing.
        final Bundle point = NullUtils.checkNotNull(args);
        return new ProximateLocationsLoader(NullUtils.checkNotNull(fragment.getActivity()), null,
                null, point.getDouble(AbstractNearbyLocationsListFragment.KEY_LATITUDE),
                point.getDouble(AbstractNearbyLocationsListFragment.KEY_LONGITUDE));
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<List<ProximateLocation>> loader,
            @Nullable final List<ProximateLocation> locations) {
        // A null list leaves the current rows in place, and with no adapter there is nothing to
        // fill.
        if (fragment.adapter != null && locations != null) {
            fragment.adapter.setItems(locations);
        }
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<List<ProximateLocation>> loader) {
        if (fragment.adapter != null) {
            // On reset the rows are cleared, so the adapter holds nothing from the released data.
            fragment.adapter.setItems(Collections.<ProximateLocation>emptyList());
        }
    }
}
