/*
 * Rebuilds OrderAheadConfiguration objects from a parcel by passing it to that class's
 * package-private Parcel constructor, and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadConfiguration}s.
 */
final class OrderAheadConfigurationCreator implements Parcelable.Creator<OrderAheadConfiguration> {

    @Override
    public OrderAheadConfiguration createFromParcel(final Parcel source) {
        return new OrderAheadConfiguration(source);
    }

    @Override
    public OrderAheadConfiguration[] newArray(final int size) {
        // Every slot starts null until filled.
        return new OrderAheadConfiguration[size];
    }
}
