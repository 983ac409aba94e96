package com.meldelia.levelup.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.location.LocationLoader;

/**
 * Loads the device location, then the merchant's locations near it (or all of them, without a
 * fix) for the user to choose from.
 */
final class OrderAheadLocationChooserActivityCallback implements LoaderManager.LoaderCallbacks<Location> {

    @NonNull
    private final OrderAheadActivity activity;

    OrderAheadLocationChooserActivityCallback(@NonNull final OrderAheadActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Location> onCreateLoader(final int loaderId, final Bundle args) {
        return new LocationLoader(activity.getApplicationContext());
    }

    @Override
    public void onLoadFinished(final Loader<Location> loader, final Location location) {
        if (!activity.isFinishing()) {
            activity.mDeviceLocation = location;
            OrderAheadActivity.loadLocations(activity, location);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Location> loader) {
        // Nothing is kept.
    }
}
