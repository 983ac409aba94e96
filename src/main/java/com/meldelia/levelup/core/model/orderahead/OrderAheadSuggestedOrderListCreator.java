/*
 * Rebuilds OrderAheadSuggestedOrderList objects from a parcel and makes empty typed arrays for
 * them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadSuggestedOrderList}s.
 */
final class OrderAheadSuggestedOrderListCreator implements Parcelable.Creator<OrderAheadSuggestedOrderList> {

    @Override
    public OrderAheadSuggestedOrderList createFromParcel(final Parcel source) {
        // Passes the parcel to the list's Parcel constructor, which defers to ParcelableArrayList;
        // the list names OrderAheadSuggestedOrder.CREATOR through getCreator.
        return new OrderAheadSuggestedOrderList(source);
    }

    @Override
    public OrderAheadSuggestedOrderList[] newArray(final int size) {
        return new OrderAheadSuggestedOrderList[size];
    }
}
