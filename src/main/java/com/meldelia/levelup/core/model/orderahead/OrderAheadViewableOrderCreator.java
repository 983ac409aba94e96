/*
 * Rebuilds OrderAheadViewableOrder objects from parcels for Android's Parcelable machinery; that
 * class exposes one instance as its CREATOR.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadViewableOrder}s.
 */
final class OrderAheadViewableOrderCreator implements Parcelable.Creator<OrderAheadViewableOrder> {

    @Override
    public OrderAheadViewableOrder createFromParcel(final Parcel source) {
        // The package-private parcel constructor reads the fields in the same order writeToParcel
        // wrote them.
        return new OrderAheadViewableOrder(source);
    }

    @Override
    public OrderAheadViewableOrder[] newArray(final int size) {
        return new OrderAheadViewableOrder[size];
    }
}
