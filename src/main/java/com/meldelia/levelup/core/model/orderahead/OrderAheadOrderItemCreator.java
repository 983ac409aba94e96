/*
 * Rebuilds OrderAheadOrderItem objects from a parcel and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadOrderItem}s.
 */
final class OrderAheadOrderItemCreator implements Parcelable.Creator<OrderAheadOrderItem> {

    @Override
    public OrderAheadOrderItem createFromParcel(final Parcel source) {
        // Option ids return through readArrayList and are then copied into an unmodifiable list.
        return new OrderAheadOrderItem(source);
    }

    @Override
    public OrderAheadOrderItem[] newArray(final int size) {
        return new OrderAheadOrderItem[size];
    }
}
