/*
 * Rebuilds OrderAheadOrderConveyance objects from a parcel and makes typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadOrderConveyance}s.
 */
final class OrderAheadOrderConveyanceCreator implements Parcelable.Creator<OrderAheadOrderConveyance> {

    @Override
    public OrderAheadOrderConveyance createFromParcel(final Parcel source) {
        // The fulfillment type comes back by constant name through valueOf, matching the name()
        // that writeToParcel stores.
        return new OrderAheadOrderConveyance(source);
    }

    @Override
    public OrderAheadOrderConveyance[] newArray(final int size) {
        return new OrderAheadOrderConveyance[size];
    }
}
