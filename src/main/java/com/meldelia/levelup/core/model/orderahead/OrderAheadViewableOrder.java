package com.meldelia.levelup.core.model.orderahead;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An order as priced by the server, ready for the customer to review and complete.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadViewableOrder implements Parcelable {
    /**
     * The credit applied.
     */
    @NonNull
    private final MonetaryValue discountAmount;
    /**
     * The absolute URL to POST to complete the order, and then to poll for the completed order.
     */
    @NonNull
    private final String orderCompletionUrl;
    /**
     * The service fee, or null.
     */
    @Nullable
    private final MonetaryValue serviceFeeAmount;
    /**
     * The subtotal of the items.
     */
    @NonNull
    private final MonetaryValue spendAmount;
    /**
     * The tax.
     */
    @NonNull
    private final MonetaryValue taxAmount;
    /**
     * The tip.
     */
    @NonNull
    private final MonetaryValue tipAmount;
    /**
     * What the customer pays.
     */
    @NonNull
    private final MonetaryValue totalAmount;
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<OrderAheadViewableOrder> CREATOR =
            new OrderAheadViewableOrderCreator();

    /**
     * @param discountAmount The credit applied.
     * @param orderCompletionUrl The completion URL.
     * @param serviceFeeAmount The service fee, or null.
     * @param spendAmount The subtotal.
     * @param taxAmount The tax.
     * @param tipAmount The tip.
     * @param totalAmount The total.
     */
    public OrderAheadViewableOrder(@NonNull final MonetaryValue discountAmount,
            @NonNull final String orderCompletionUrl, @Nullable final MonetaryValue serviceFeeAmount,
            @NonNull final MonetaryValue spendAmount, @NonNull final MonetaryValue taxAmount,
            @NonNull final MonetaryValue tipAmount, @NonNull final MonetaryValue totalAmount) {
        if (discountAmount == null || orderCompletionUrl == null || spendAmount == null
                || taxAmount == null || tipAmount == null || totalAmount == null) {
            throw new NullPointerException("a required field is null");
        }
        this.discountAmount = discountAmount;
        this.orderCompletionUrl = orderCompletionUrl;
        this.serviceFeeAmount = serviceFeeAmount;
        this.spendAmount = spendAmount;
        this.taxAmount = taxAmount;
        this.tipAmount = tipAmount;
        this.totalAmount = totalAmount;
    }

    /**
     * Parcelable constructor.
     *
     * @param in The parcel to read from.
     */
    OrderAheadViewableOrder(final Parcel in) {
        final ClassLoader loader = MonetaryValue.class.getClassLoader();
        this.discountAmount = in.readParcelable(loader);
        this.orderCompletionUrl = in.readString();
        this.serviceFeeAmount = in.readParcelable(loader);
        this.spendAmount = in.readParcelable(loader);
        this.taxAmount = in.readParcelable(loader);
        this.tipAmount = in.readParcelable(loader);
        this.totalAmount = in.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(discountAmount, flags);
        dest.writeString(orderCompletionUrl);
        dest.writeParcelable(serviceFeeAmount, flags);
        dest.writeParcelable(spendAmount, flags);
        dest.writeParcelable(taxAmount, flags);
        dest.writeParcelable(tipAmount, flags);
        dest.writeParcelable(totalAmount, flags);
    }
}
