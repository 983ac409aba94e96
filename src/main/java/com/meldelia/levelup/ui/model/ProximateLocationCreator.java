/*
 * Rebuilds a ProximateLocation from a parcel through its package-private Parcel constructor, which
 * reads the location and then the distance, and makes typed arrays.
 */
package com.meldelia.levelup.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link ProximateLocation}s.
 */
final class ProximateLocationCreator implements Parcelable.Creator<ProximateLocation> {

    @Override
    public ProximateLocation createFromParcel(final Parcel source) {
        return new ProximateLocation(source);
    }

    @Override
    public ProximateLocation[] newArray(final int size) {
        return new ProximateLocation[size];
    }
}
