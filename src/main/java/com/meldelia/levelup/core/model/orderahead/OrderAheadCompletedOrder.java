package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A placed order: how and when it will be ready, and its number.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadCompletedOrder implements Parcelable {
    /**
     * How the order reaches the customer.
     */
    @NonNull
    private final OrderAheadOrderConveyance conveyance;
    /**
     * Instructions for the customer, or null.
     */
    @Nullable
    private final String instructions;
    /**
     * The number the location calls the order by.
     */
    @NonNull
    private final String orderNumber;
    /**
     * When the order will be ready (or delivered), ISO 8601, or null.
     */
    @Nullable
    private final String readyAt;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadCompletedOrder> CREATOR =
            new OrderAheadCompletedOrderCreator();

    /**
     * @param conveyance How the order reaches the customer.
     * @param instructions Instructions for the customer, or null.
     * @param orderNumber The order number.
     * @param readyAt When the order will be ready, or null.
     */
    public OrderAheadCompletedOrder(@NonNull final OrderAheadOrderConveyance conveyance,
            @Nullable final String instructions, @NonNull final String orderNumber,
            @Nullable final String readyAt) {
        if (conveyance == null) {
            throw new NullPointerException("conveyance");
        }
        if (orderNumber == null) {
            throw new NullPointerException("orderNumber");
        }
        this.conveyance = conveyance;
        this.instructions = instructions;
        this.orderNumber = orderNumber;
        this.readyAt = readyAt;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadCompletedOrder(final Parcel in) {
        this.conveyance = OrderAheadOrderConveyance.CREATOR.createFromParcel(in);
        this.instructions = in.readString();
        this.orderNumber = in.readString();
        this.readyAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        conveyance.writeToParcel(dest, flags);
        dest.writeString(instructions);
        dest.writeString(orderNumber);
        dest.writeString(readyAt);
    }
}
