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
 * A location's order-ahead menu.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadMenu implements Parcelable {
    /**
     * The menu's categories, in display order (unmodifiable).
     */
    @NonNull
    private final List<OrderAheadMenuCategory> categories;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadMenu> CREATOR = new OrderAheadMenuCreator();

    /**
     * @param categories The menu's categories.
     */
    public OrderAheadMenu(@NonNull final List<OrderAheadMenuCategory> categories) {
        this.categories = Collections.unmodifiableList(new ArrayList<>(categories));
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadMenu(final Parcel in) {
        this(in.createTypedArrayList(OrderAheadMenuCategory.CREATOR));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(categories);
    }
}
