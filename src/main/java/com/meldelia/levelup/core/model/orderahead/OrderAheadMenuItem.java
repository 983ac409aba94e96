package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An item on an order-ahead menu.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadMenuItem implements Parcelable {
    /**
     * A short description, or null.
     */
    @Nullable
    private final String description;
    /**
     * The item's id.
     */
    private final long id;
    /**
     * The item's name.
     */
    @NonNull
    private final String name;
    /**
     * The item's option groups (unmodifiable).
     */
    @NonNull
    private final List<OrderAheadMenuOptionGroup> optionGroups;
    /**
     * The base price, without options.
     */
    @NonNull
    private final MonetaryValue priceAmount;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadMenuItem> CREATOR =
            new OrderAheadMenuItemCreator();

    /**
     * @param description A short description, or null.
     * @param id The item's id.
     * @param name The item's name.
     * @param optionGroups The item's option groups.
     * @param priceAmount The base price.
     */
    public OrderAheadMenuItem(@Nullable final String description, final long id,
            @NonNull final String name, @NonNull final List<OrderAheadMenuOptionGroup> optionGroups,
            @NonNull final MonetaryValue priceAmount) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (priceAmount == null) {
            throw new NullPointerException("priceAmount");
        }
        this.description = description;
        this.id = id;
        this.name = name;
        this.optionGroups = Collections.unmodifiableList(new ArrayList<>(optionGroups));
        this.priceAmount = priceAmount;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadMenuItem(final Parcel in) {
        this(in.readString(), in.readLong(), in.readString(),
                in.createTypedArrayList(OrderAheadMenuOptionGroup.CREATOR),
                in.<MonetaryValue>readParcelable(MonetaryValue.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(description);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeTypedList(optionGroups);
        dest.writeParcelable(priceAmount, flags);
    }
}
