/*
 * Rebuilds OrderAheadOrderStatus objects from a parcel and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadOrderStatus}s.
 */
final class OrderAheadOrderStatusCreator implements Parcelable.Creator<OrderAheadOrderStatus> {

    @Override
    public OrderAheadOrderStatus createFromParcel(final Parcel source) {
        // Reads only the order URL, the single value that writeToParcel writes.
        return new OrderAheadOrderStatus(source);
    }

    @Override
    public OrderAheadOrderStatus[] newArray(final int size) {
        return new OrderAheadOrderStatus[size];
    }
}
