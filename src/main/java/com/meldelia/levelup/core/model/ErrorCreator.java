/*
 * Rebuilds Error objects from a parcel for Error.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link Error}s.
 */
final class ErrorCreator implements Parcelable.Creator<Error> {

    @Override
    public Error createFromParcel(final Parcel source) {
        // Reads the code and then the message, the order in which writeToParcel wrote them.
        return new Error(source);
    }

    @Override
    public Error[] newArray(final int size) {
        return new Error[size];
    }
}
