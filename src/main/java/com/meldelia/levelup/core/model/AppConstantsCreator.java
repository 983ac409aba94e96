/*
 * Rebuilds AppConstants from a parcel, and is package-private, so callers reach it only through
 * AppConstants.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link AppConstants}s.
 */
final class AppConstantsCreator implements Parcelable.Creator<AppConstants> {

    @Override
    public AppConstants createFromParcel(final Parcel source) {
        // The parcel constructor reads the int array, then the id, matching the order of
        // writeToParcel.
        return new AppConstants(source);
    }

    @Override
    public AppConstants[] newArray(final int size) {
        return new AppConstants[size];
    }
}
