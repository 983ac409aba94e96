/*
 * A Parcelable creator that rebuilds an OrderAheadCompletedOrder through its package-private
 * parcel constructor, which reads the fields in writeToParcel's order.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadCompletedOrder}s.
 */
final class OrderAheadCompletedOrderCreator implements Parcelable.Creator<OrderAheadCompletedOrder> {

    @Override
    public OrderAheadCompletedOrder createFromParcel(final Parcel source) {
        return new OrderAheadCompletedOrder(source);
    }

    @Override
    public OrderAheadCompletedOrder[] newArray(final int size) {
        // The new array holds only nulls, and the parcel framework fills it.
        return new OrderAheadCompletedOrder[size];
    }
}
