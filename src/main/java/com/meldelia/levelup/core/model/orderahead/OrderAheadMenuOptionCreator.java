/*
 * Rebuilds OrderAheadMenuOption objects from a parcel and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadMenuOption}s.
 */
final class OrderAheadMenuOptionCreator implements Parcelable.Creator<OrderAheadMenuOption> {

    @Override
    public OrderAheadMenuOption createFromParcel(final Parcel source) {
        // Reads the id, the name and the price in the order writeToParcel writes them.
        return new OrderAheadMenuOption(source);
    }

    @Override
    public OrderAheadMenuOption[] newArray(final int size) {
        return new OrderAheadMenuOption[size];
    }
}
