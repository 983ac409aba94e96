package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A named category of an order-ahead menu, shown as one tab.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadMenuCategory implements Parcelable {
    /**
     * The items in the category (unmodifiable).
     */
    @NonNull
    private final List<OrderAheadMenuItem> items;
    /**
     * The category's name.
     */
    @NonNull
    private final String name;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadMenuCategory> CREATOR =
            new OrderAheadMenuCategoryCreator();

    /**
     * @param items The items in the category.
     * @param name The category's name.
     */
    public OrderAheadMenuCategory(@NonNull final List<OrderAheadMenuItem> items,
            @NonNull final String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        this.name = name;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadMenuCategory(final Parcel in) {
        this(in.createTypedArrayList(OrderAheadMenuItem.CREATOR), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(items);
        dest.writeString(name);
    }
}
