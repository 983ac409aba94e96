/*
 * Rebuilds MonetaryValue objects from a parcel for MonetaryValue.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link MonetaryValue}s.
 */
final class MonetaryValueCreator implements Parcelable.Creator<MonetaryValue> {

    @Override
    public MonetaryValue createFromParcel(final Parcel source) {
        // Reads the single long that writeToParcel wrote, so 750 cents comes back as a value of
        // 750.
        return new MonetaryValue(source.readLong());
    }

    @Override
    public MonetaryValue[] newArray(final int size) {
        return new MonetaryValue[size];
    }
}
