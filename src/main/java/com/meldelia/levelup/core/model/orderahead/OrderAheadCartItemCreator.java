/*
 * A Parcelable creator that rebuilds an OrderAheadCartItem through its package-private parcel
 * constructor.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadCartItem}s.
 */
final class OrderAheadCartItemCreator implements Parcelable.Creator<OrderAheadCartItem> {

    @Override
    public OrderAheadCartItem createFromParcel(final Parcel source) {
        // This reads the menu item, then the order item, the same order that writeToParcel writes
        // them.
        return new OrderAheadCartItem(source);
    }

    @Override
    public OrderAheadCartItem[] newArray(final int size) {
        return new OrderAheadCartItem[size];
    }
}
