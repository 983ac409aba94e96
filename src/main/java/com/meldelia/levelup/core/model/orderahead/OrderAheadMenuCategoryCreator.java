/*
 * Rebuilds OrderAheadMenuCategory objects from a parcel and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadMenuCategory}s.
 */
final class OrderAheadMenuCategoryCreator implements Parcelable.Creator<OrderAheadMenuCategory> {

    @Override
    public OrderAheadMenuCategory createFromParcel(final Parcel source) {
        // Reads the items and then the name, matching writeToParcel; a null name throws
        // NullPointerException.
        return new OrderAheadMenuCategory(source);
    }

    @Override
    public OrderAheadMenuCategory[] newArray(final int size) {
        return new OrderAheadMenuCategory[size];
    }
}
