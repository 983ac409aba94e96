package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.util.ParcelableArrayList;

import java.util.Collection;

/**
 * A list of {@link OrderAheadSuggestedOrder}s.
 */
public final class OrderAheadSuggestedOrderList extends ParcelableArrayList<OrderAheadSuggestedOrder> {
    /**
     * For {@link java.io.Serializable}.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A parcelable creator that creates a list from a parcel.
     */
    public static final Parcelable.Creator<OrderAheadSuggestedOrderList> CREATOR =
            new OrderAheadSuggestedOrderListCreator();

    /**
     * @param collection An existing collection.
     */
    public OrderAheadSuggestedOrderList(final Collection<OrderAheadSuggestedOrder> collection) {
        super(collection);
    }

    /**
     * Parcelable constructor.
     *
     * @param parcel The parcel to read from.
     */
    OrderAheadSuggestedOrderList(final Parcel parcel) {
        super(parcel);
    }

    @Override
    protected Parcelable.Creator<OrderAheadSuggestedOrder> getCreator() {
        return OrderAheadSuggestedOrder.CREATOR;
    }
}
