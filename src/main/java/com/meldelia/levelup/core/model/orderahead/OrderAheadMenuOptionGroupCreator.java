/*
 * Rebuilds OrderAheadMenuOptionGroup objects from a parcel and makes empty typed arrays for them.
 */
package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable creator for {@link OrderAheadMenuOptionGroup}s.
 */
final class OrderAheadMenuOptionGroupCreator implements Parcelable.Creator<OrderAheadMenuOptionGroup> {

    @Override
    public OrderAheadMenuOptionGroup createFromParcel(final Parcel source) {
        // Reads the id, then the boxed maximum through readValue so that null survives, then the
        // minimum, the name and the options.
        return new OrderAheadMenuOptionGroup(source);
    }

    @Override
    public OrderAheadMenuOptionGroup[] newArray(final int size) {
        return new OrderAheadMenuOptionGroup[size];
    }
}
