package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * How an order reaches the customer: picked up, or delivered to an address.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadOrderConveyance implements Parcelable {
    /**
     * The id of the user address to deliver to (delivery only).
     */
    @Nullable
    private final Long deliveryAddressId;
    /**
     * The time the customer wants the order ready at, ISO 8601 (null for as soon as possible).
     */
    @Nullable
    private final String desiredReadyTime;
    /**
     * Pickup or delivery.
     */
    @NonNull
    private final FulfillmentType fulfillmentType;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadOrderConveyance> CREATOR =
            new OrderAheadOrderConveyanceCreator();

    /**
     * The ways an order can be fulfilled. toString must return the constant name, which is
     * stored in the database and read back with valueOf.
     */
    public enum FulfillmentType {
        /** The customer picks the order up at the location. */
        PICKUP,
        /** The order is delivered to the customer. */
        DELIVERY
    }

    /**
     * @param deliveryAddressId The id of the user address to deliver to, or null.
     * @param desiredReadyTime The desired ready time, or null.
     * @param fulfillmentType Pickup or delivery.
     */
    public OrderAheadOrderConveyance(@Nullable final Long deliveryAddressId,
            @Nullable final String desiredReadyTime,
            @NonNull final FulfillmentType fulfillmentType) {
        if (fulfillmentType == null) {
            throw new NullPointerException("fulfillmentType");
        }
        this.deliveryAddressId = deliveryAddressId;
        this.desiredReadyTime = desiredReadyTime;
        this.fulfillmentType = fulfillmentType;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadOrderConveyance(final Parcel in) {
        this.deliveryAddressId = (Long) in.readValue(null);
        this.desiredReadyTime = in.readString();
        this.fulfillmentType = FulfillmentType.valueOf(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(deliveryAddressId);
        dest.writeString(desiredReadyTime);
        dest.writeString(fulfillmentType.name());
    }
}
