package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The stored state of the order-ahead cart: its location, fulfillment type, menu and total.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadConfiguration implements Parcelable {
    /**
     * The id of the location the cart belongs to, or null.
     */
    @Nullable
    private final Long cartLocationId;
    /**
     * Pickup or delivery.
     */
    @NonNull
    private final FulfillmentType fulfillmentType;
    /**
     * When an item was last added to the cart, in epoch milliseconds, or null.
     */
    @Nullable
    private final Long lastCartAddAt;
    /**
     * The URL of the menu in use, or null.
     */
    @Nullable
    private final String menuUrl;
    /**
     * The cart total, or null.
     */
    @Nullable
    private final MonetaryValue totalAmount;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadConfiguration> CREATOR =
            new OrderAheadConfigurationCreator();

    /**
     * @param cartLocationId The id of the cart's location, or null.
     * @param fulfillmentType Pickup or delivery.
     * @param lastCartAddAt When an item was last added, in epoch milliseconds, or null.
     * @param menuUrl The menu URL, or null.
     * @param totalAmount The cart total, or null.
     */
    public OrderAheadConfiguration(@Nullable final Long cartLocationId,
            @NonNull final FulfillmentType fulfillmentType, @Nullable final Long lastCartAddAt,
            @Nullable final String menuUrl, @Nullable final MonetaryValue totalAmount) {
        if (fulfillmentType == null) {
            throw new NullPointerException("fulfillmentType");
        }
        this.cartLocationId = cartLocationId;
        this.fulfillmentType = fulfillmentType;
        this.lastCartAddAt = lastCartAddAt;
        this.menuUrl = menuUrl;
        this.totalAmount = totalAmount;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadConfiguration(final Parcel in) {
        this.cartLocationId = (Long) in.readValue(null);
        this.fulfillmentType = FulfillmentType.valueOf(in.readString());
        this.lastCartAddAt = (Long) in.readValue(null);
        this.menuUrl = in.readString();
        this.totalAmount = in.readParcelable(MonetaryValue.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(cartLocationId);
        dest.writeString(fulfillmentType.name());
        dest.writeValue(lastCartAddAt);
        dest.writeString(menuUrl);
        dest.writeParcelable(totalAmount, flags);
    }
}
