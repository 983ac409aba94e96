package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * One line of an order: a menu item with its chosen options, quantity and instructions.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadOrderItem implements Parcelable {
    /**
     * The id of the menu item ordered.
     */
    private final long id;
    /**
     * The ids of the chosen options (unmodifiable).
     */
    @NonNull
    private final List<Long> optionIds;
    /**
     * How many are ordered.
     */
    private final int quantity;
    /**
     * The customer's instructions for this item, or null.
     */
    @Nullable
    private final String specialInstructions;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadOrderItem> CREATOR =
            new OrderAheadOrderItemCreator();

    /**
     * @param id The menu item's id.
     * @param optionIds The ids of the chosen options.
     * @param quantity How many are ordered.
     * @param specialInstructions Instructions for this item, or null.
     */
    public OrderAheadOrderItem(final long id, @NonNull final List<Long> optionIds,
            final int quantity, @Nullable final String specialInstructions) {
        this.id = id;
        this.optionIds = Collections.unmodifiableList(new ArrayList<>(optionIds));
        this.quantity = quantity;
        this.specialInstructions = specialInstructions;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    @SuppressWarnings("unchecked")
    OrderAheadOrderItem(final Parcel in) {
        this(in.readLong(), in.readArrayList(null), in.readInt(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeList(optionIds);
        dest.writeInt(quantity);
        dest.writeString(specialInstructions);
    }
}
