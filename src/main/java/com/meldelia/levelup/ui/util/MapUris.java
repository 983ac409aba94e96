package com.meldelia.levelup.ui.util;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.Locale;

/**
 * Builds URIs that map apps open.
 */
public final class MapUris {

    private MapUris() {
        throw new UnsupportedOperationException();
    }

    /**
     * @param latitude the latitude.
     * @param longitude the longitude.
     * @return a {@code geo:} URI for the point, with a marker on it.
     */
    @NonNull
    public static Uri forCoordinates(final double latitude, final double longitude) {
        return Uri.parse(String.format(Locale.US, "geo:%1$f,%2$f?q=%1$f,%2$f", latitude,
                longitude));
    }
}
