/*
 * Rebuilds Registration objects from a parcel for Registration.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link Registration}s.
 */
final class RegistrationCreator implements Parcelable.Creator<Registration> {

    @Override
    public Registration createFromParcel(final Parcel source) {
        // The parcel constructor reads the single message string, which may be null.
        return new Registration(source);
    }

    @Override
    public Registration[] newArray(final int size) {
        return new Registration[size];
    }
}
