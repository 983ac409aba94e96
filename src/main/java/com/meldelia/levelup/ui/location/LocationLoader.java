package com.meldelia.levelup.ui.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Loads the device's most recent location fix from any enabled provider, each time it is started;
 * null when there is none or location access is not granted.
 */
public final class LocationLoader extends android.support.v4.a.a_2<Location> {

    /**
     * @param context the context.
     */
    public LocationLoader(@NonNull final Context context) {
        super(context);
    }

    @Override
    @Nullable
    public Location d() {
        final LocationManager manager =
                (LocationManager) o_2.getSystemService(Context.LOCATION_SERVICE);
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
    protected void f() {
        a();
    }

    @Override
    protected void g() {
        b();
    }
}
