/*
 * A cursor loader that turns location rows into ProximateLocation entries with no known distance.
 * The constructor hands the uri, selection and arguments to AbstractCursorLoader with a null fifth
 * argument. loadFromCursor converts the rows through LocationCursorFactory, and getEmptyResult
 * supplies an immutable empty list.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.ui.loaders.AbstractCursorLoader;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ProximateLocationCursorLoader extends AbstractCursorLoader {

    private final ProximateLocationLoaderCallbacks owner;

    ProximateLocationCursorLoader(final ProximateLocationLoaderCallbacks owner, final Context context,
            final Uri uri, final String selection,
            final String[] selectionArgs) {
        super(context, uri, selection, selectionArgs, null);

        this.owner = owner;

    }

    @Override
    protected final Object loadFromCursor(Cursor cursor) {

        final List<Location> locations = new LocationCursorFactory(getContext()).fromList(cursor);

        // The list is sized to the location count, so it holds one entry per location in the order
        // fromList returns them.
        final List<ProximateLocation> proximateLocations =
                new ArrayList<ProximateLocation>(locations.size());
        for (Location location : locations) {
            // -1 stands for an unknown distance.
            proximateLocations.add(new ProximateLocation(location, -1F));
        }
        return proximateLocations;

    }

    @Override
    protected final Object getEmptyResult() {
        return Collections.emptyList();
    }
}
