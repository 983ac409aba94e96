/*
 * Rebuilds Location objects from a parcel for Location.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link Location}s.
 */
final class LocationCreator implements Parcelable.Creator<Location> {

    @Override
    public Location createFromParcel(final Parcel source) {
        // Reading follows the seventeen-field order of writeToParcel, and shown comes back from
        // the int 1 or 0 written for it.
        return new Location(source);
    }

    @Override
    public Location[] newArray(final int size) {
        return new Location[size];
    }
}
