/*
 * Rebuilds OrderAheadSuggestedOrder objects from a parcel and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadSuggestedOrder}s.
 */
final class OrderAheadSuggestedOrderCreator implements Parcelable.Creator<OrderAheadSuggestedOrder> {

    @Override
    public OrderAheadSuggestedOrder createFromParcel(final Parcel source) {
        // Reads the typed item list, then the total; a null total throws NullPointerException.
        return new OrderAheadSuggestedOrder(source);
    }

    @Override
    public OrderAheadSuggestedOrder[] newArray(final int size) {
        return new OrderAheadSuggestedOrder[size];
    }
}
