package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A cart line: an order item together with the menu item it orders.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadCartItem implements Parcelable {
    /**
     * The menu item ordered.
     */
    @NonNull
    private final OrderAheadMenuItem menuItem;
    /**
     * The order item.
     */
    @NonNull
    private final OrderAheadOrderItem orderItem;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadCartItem> CREATOR =
            new OrderAheadCartItemCreator();

    /**
     * @param orderItem The order item.
     * @param menuItem The menu item it orders.
     */
    public OrderAheadCartItem(@NonNull final OrderAheadOrderItem orderItem,
            @NonNull final OrderAheadMenuItem menuItem) {
        if (orderItem == null) {
            throw new NullPointerException("orderItem");
        }
        if (menuItem == null) {
            throw new NullPointerException("menuItem");
        }
        this.menuItem = menuItem;
        this.orderItem = orderItem;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadCartItem(final Parcel in) {
        this.menuItem = OrderAheadMenuItem.CREATOR.createFromParcel(in);
        this.orderItem = OrderAheadOrderItem.CREATOR.createFromParcel(in);
    }

    /**
     * @return The menu item's name.
     */
    @NonNull
    public String getName() {
        return menuItem.getName();
    }

    /**
     * @return The menu item's description, or null.
     */
    @Nullable
    public String getDescription() {
        return menuItem.getDescription();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        menuItem.writeToParcel(dest, flags);
        orderItem.writeToParcel(dest, flags);
    }
}
