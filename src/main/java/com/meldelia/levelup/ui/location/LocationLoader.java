package com.meldelia.levelup.ui.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loads the device's most recent location fix from any enabled provider, each time it is started;
 * null when there is none or location access is not granted.
 */
public final class LocationLoader extends AsyncTaskLoader<Location> {

    /**
     * @param context the context.
     */
    public LocationLoader(@NonNull final Context context) {
        super(context);
    }

    @Override
    @Nullable
    public Location loadInBackground() {
        final LocationManager manager =
                (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (final String provider : manager.getProviders(true)) {
            try {
                final Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (final SecurityException e) {
                // Not granted for this provider; try the others.
            }
        }
        return best;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
