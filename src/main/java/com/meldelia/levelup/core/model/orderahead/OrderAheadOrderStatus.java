package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The server's receipt for a submitted order: where to poll for the order.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadOrderStatus implements Parcelable {
    /**
     * The absolute URL of the order.
     */
    @NonNull
    private final String orderUrl;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadOrderStatus> CREATOR =
            new OrderAheadOrderStatusCreator();

    /**
     * @param orderUrl The absolute URL of the order.
     */
    public OrderAheadOrderStatus(@NonNull final String orderUrl) {
        if (orderUrl == null) {
            throw new NullPointerException("orderUrl");
        }
        this.orderUrl = orderUrl;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadOrderStatus(final Parcel in) {
        this.orderUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(orderUrl);
    }
}
