/*
 * Rebuilds OrderAheadMenu objects from a parcel and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadMenu}s.
 */
final class OrderAheadMenuCreator implements Parcelable.Creator<OrderAheadMenu> {

    @Override
    public OrderAheadMenu createFromParcel(final Parcel source) {
        // Reads the typed category list, then copies it into an unmodifiable list.
        return new OrderAheadMenu(source);
    }

    @Override
    public OrderAheadMenu[] newArray(final int size) {
        return new OrderAheadMenu[size];
    }
}
