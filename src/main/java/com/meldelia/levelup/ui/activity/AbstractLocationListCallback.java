/*
 * Reacts to location results from a LocationLoader on behalf of an AbstractLocationListActivity.
 * When a location arrives, it removes any showing error dialog, passes the latitude and longitude
 * to a nearby-locations list fragment if one is attached, stores the location on the activity and
 * runs the activity's update runnable if there is one. When the loader delivers null, it adds the
 * error dialog only if none is already attached, so repeated null results never stack dialogs.
 * Both fragments are looked up by their class name as tag, so they must have been added under that
 * same tag to be found.
 */
package com.meldelia.levelup.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.activity.AbstractLocationListActivity.LocationErrorDialogFragment;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.location.LocationLoader;

final class AbstractLocationListCallback implements
        LoaderManager.LoaderCallbacks<Location> {
    AbstractLocationListCallback(final AbstractLocationListActivity activity) {
        this.activity = activity;
    }

    final AbstractLocationListActivity activity;

    @Override
    public final void onLoadFinished(final Loader<Location> loader, final Location location) {
        if (null != location) {
            // With a location available, the error dialog is no longer needed.
            final LocationErrorDialogFragment errorDialog =
                    (LocationErrorDialogFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag(LocationErrorDialogFragment.class.getName());
            if (null != errorDialog) {
                // commitAllowingStateLoss lets the removal go through even when the load finishes
                // after the activity has saved its state, where a plain commit would throw.
                activity.getSupportFragmentManager().beginTransaction().remove(errorDialog).commitAllowingStateLoss();
            }

            // If a list of nearby locations is already showing, pass it
            // the new position.
            final AbstractNearbyLocationsListFragment nearbyFragment =
                    (AbstractNearbyLocationsListFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag(
                            AbstractNearbyLocationsListFragment.class
                                .getName());
            if (null != nearbyFragment) {
                nearbyFragment.setCurrentLocation(location.getLatitude(),
                        location.getLongitude());
            }

            // Stored before the runnable runs, so the runnable can read the new location from the
            // activity.
            activity.currentLocation = location;

            final Runnable onLocationUpdated = activity.getLocationUpdatedRunnable();
            if (null != onLocationUpdated) {
                onLocationUpdated.run();
            }
        } else if (null == activity.getSupportFragmentManager().findFragmentByTag(
                LocationErrorDialogFragment.class.getName())) {
            // Show the location error dialog.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(new LocationErrorDialogFragment(),
                            LocationErrorDialogFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public final Loader<Location> onCreateLoader(final int loaderId, final Bundle args) {
        // The application context is passed rather than the activity, so the loader does not keep
        // the activity itself.
        return new LocationLoader(activity.getApplicationContext());
    }

    @Override
    public final void onLoaderReset(final Loader<Location> loader) {
        /*
         * No need to do anything.
         */
    }
}
