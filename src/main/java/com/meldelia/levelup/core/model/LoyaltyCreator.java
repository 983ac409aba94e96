/*
 * Rebuilds Loyalty objects from a parcel for Loyalty.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link Loyalty}s.
 */
final class LoyaltyCreator implements Parcelable.Creator<Loyalty> {

    @Override
    public Loyalty createFromParcel(final Parcel source) {
        // The nested MonetaryValue amounts are read with the class loader of MonetaryValue, in
        // writeToParcel order.
        return new Loyalty(source);
    }

    @Override
    public Loyalty[] newArray(final int size) {
        return new Loyalty[size];
    }
}
