package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.core.storage.provider.MerchantLocationProvider;
import com.meldelia.levelup.ui.loaders.AbstractCursorLoader;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads the stored merchant locations that match a selection, each with its distance in miles
 * from a point, nearest first.
 */
public final class ProximateLocationsLoader extends AbstractCursorLoader<List<ProximateLocation>> {

    private static final float METERS_PER_MILE = 1609.344f;

    private final double latitude;

    private final double longitude;

    /**
     * @param context the context.
     * @param selection the selection of locations, or null for all.
     * @param selectionArgs the selection's arguments, or null.
     * @param latitude the latitude to measure from.
     * @param longitude the longitude to measure from.
     */
    public ProximateLocationsLoader(@NonNull final Context context,
            @Nullable final String selection, @Nullable final String[] selectionArgs,
            final double latitude, final double longitude) {
        super(context, MerchantLocationProvider.getContentUri(context), selection, selectionArgs,
                null);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    @NonNull
    protected List<ProximateLocation> loadFromCursor(@NonNull final Cursor cursor) {
        final List<ProximateLocation> result = new ArrayList<>();
        final float[] meters = new float[1];
        for (final Location location : new LocationCursorFactory(getContext()).fromList(cursor)) {
            android.location.Location.distanceBetween(latitude, longitude,
                    location.getLatitude(), location.getLongitude(), meters);
            result.add(new ProximateLocation(location, meters[0] / METERS_PER_MILE));
        }
        Collections.sort(result, new Comparator<ProximateLocation>() {
            @Override
            public int compare(final ProximateLocation a, final ProximateLocation b) {
                return Float.compare(a.distance, b.distance);
            }
        });
        return result;
    }

    @Override
    @NonNull
    protected List<ProximateLocation> getEmptyResult() {
        return Collections.emptyList();
    }
}
