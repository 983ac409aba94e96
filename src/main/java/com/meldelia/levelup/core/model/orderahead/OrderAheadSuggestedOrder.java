package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An order the server suggests at a location, such as one placed there before.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadSuggestedOrder implements Parcelable {
    /**
     * The order's items (unmodifiable).
     */
    @NonNull
    private final List<OrderAheadOrderItem> items;
    /**
     * The order's total.
     */
    @NonNull
    private final MonetaryValue totalAmount;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadSuggestedOrder> CREATOR =
            new OrderAheadSuggestedOrderCreator();

    /**
     * Kinds of suggested order. The lower-cased constant name is the API's query value.
     */
    public enum Type {
        /** Orders the user placed before. */
        PAST
    }

    /**
     * @param items The order's items.
     * @param totalAmount The order's total.
     */
    public OrderAheadSuggestedOrder(@NonNull final List<OrderAheadOrderItem> items,
            @NonNull final MonetaryValue totalAmount) {
        if (totalAmount == null) {
            throw new NullPointerException("totalAmount");
        }
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        this.totalAmount = totalAmount;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadSuggestedOrder(final Parcel in) {
        this(in.createTypedArrayList(OrderAheadOrderItem.CREATOR),
                in.<MonetaryValue>readParcelable(MonetaryValue.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(items);
        dest.writeParcelable(totalAmount, flags);
    }
}
