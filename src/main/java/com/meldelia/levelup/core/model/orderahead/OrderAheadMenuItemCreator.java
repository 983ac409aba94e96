/*
 * Rebuilds OrderAheadMenuItem objects from a parcel and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadMenuItem}s.
 */
final class OrderAheadMenuItemCreator implements Parcelable.Creator<OrderAheadMenuItem> {

    @Override
    public OrderAheadMenuItem createFromParcel(final Parcel source) {
        // Reads fields in writeToParcel's order; a null name or price throws NullPointerException.
        return new OrderAheadMenuItem(source);
    }

    @Override
    public OrderAheadMenuItem[] newArray(final int size) {
        return new OrderAheadMenuItem[size];
    }
}
