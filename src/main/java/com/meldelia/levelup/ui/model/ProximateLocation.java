package com.meldelia.levelup.ui.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Location;

/**
 * A merchant location together with its distance from the device.
 */
public final class ProximateLocation implements Parcelable {

    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<ProximateLocation> CREATOR =
            new ProximateLocationCreator();

    /**
     * The distance from the device in miles, or -1 when unknown.
     */
    public final float distance;

    /**
     * The location.
     */
    @NonNull
    public final Location location;

    /**
     * @param location the location.
     * @param distance the distance from the device in miles, or -1 when unknown.
     */
    public ProximateLocation(@NonNull final Location location, final float distance) {
        this.distance = distance;
        this.location = location;
    }

    ProximateLocation(@NonNull final Parcel in) {
        this((Location) in.readParcelable(Location.class.getClassLoader()), in.readFloat());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(location, flags);
        dest.writeFloat(distance);
    }
}
