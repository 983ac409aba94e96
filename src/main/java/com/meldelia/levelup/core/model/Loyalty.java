package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * A user's loyalty standing with one merchant, as stored in the {@code loyalties} table.
 */
public final class Loyalty implements Parcelable {
    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<Loyalty> CREATOR = new LoyaltyCreator();

    private final boolean loyaltyEnabled;
    @Nullable private final MonetaryValue merchantEarnAmount;
    private final long merchantId;
    @Nullable private final MonetaryValue merchantSpendAmount;
    private final int ordersCount;
    @Nullable private final MonetaryValue potentialCredit;
    private final int progressPercentage;
    @Nullable private final MonetaryValue savingsAmount;
    @Nullable private final MonetaryValue spendRemainingAmount;
    @Nullable private final MonetaryValue totalVolumeAmount;

    /**
     * Default constructor; parameters are the fields in alphabetical order.
     */
    public Loyalty(final boolean loyaltyEnabled, @Nullable final MonetaryValue merchantEarnAmount,
            final long merchantId, @Nullable final MonetaryValue merchantSpendAmount,
            final int ordersCount, @Nullable final MonetaryValue potentialCredit,
            final int progressPercentage, @Nullable final MonetaryValue savingsAmount,
            @Nullable final MonetaryValue spendRemainingAmount,
            @Nullable final MonetaryValue totalVolumeAmount) {
        this.loyaltyEnabled = loyaltyEnabled;
        this.merchantEarnAmount = merchantEarnAmount;
        this.merchantId = merchantId;
        this.merchantSpendAmount = merchantSpendAmount;
        this.ordersCount = ordersCount;
        this.potentialCredit = potentialCredit;
        this.progressPercentage = progressPercentage;
        this.savingsAmount = savingsAmount;
        this.spendRemainingAmount = spendRemainingAmount;
        this.totalVolumeAmount = totalVolumeAmount;
    }

    /**
     * Parcelable constructor; reads in {@link #writeToParcel} order.
     */
    Loyalty(final Parcel in) {
        this(in.readInt() != 0, read(in), in.readLong(), read(in), in.readInt(), read(in),
                in.readInt(), read(in), read(in), read(in));
    }

    private static MonetaryValue read(final Parcel in) {
        return in.readParcelable(MonetaryValue.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(loyaltyEnabled ? 1 : 0);
        dest.writeParcelable(merchantEarnAmount, flags);
        dest.writeLong(merchantId);
        dest.writeParcelable(merchantSpendAmount, flags);
        dest.writeInt(ordersCount);
        dest.writeParcelable(potentialCredit, flags);
        dest.writeInt(progressPercentage);
        dest.writeParcelable(savingsAmount, flags);
        dest.writeParcelable(spendRemainingAmount, flags);
        dest.writeParcelable(totalVolumeAmount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** @return whether the merchant runs a loyalty program. */
    public boolean isLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    /** @return the amount earned per merchant cycle. */
    @Nullable
    public MonetaryValue getMerchantEarnAmount() {
        return merchantEarnAmount;
    }

    /** @return the merchant's web service id. */
    public long getMerchantId() {
        return merchantId;
    }

    /** @return the spend needed per merchant cycle. */
    @Nullable
    public MonetaryValue getMerchantSpendAmount() {
        return merchantSpendAmount;
    }

    /** @return the number of orders at this merchant. */
    public int getOrdersCount() {
        return ordersCount;
    }

    /** @return the credit the user would earn at the end of the current cycle. */
    @Nullable
    public MonetaryValue getPotentialCredit() {
        return potentialCredit;
    }

    /** @return the progress through the current cycle, 0-100. */
    public int getProgressPercentage() {
        return progressPercentage;
    }

    /** @return the total saved at this merchant. */
    @Nullable
    public MonetaryValue getSavingsAmount() {
        return savingsAmount;
    }

    /** @return the spend left until the next credit. */
    @Nullable
    public MonetaryValue getSpendRemainingAmount() {
        return spendRemainingAmount;
    }

    /** @return the total spent at this merchant. */
    @Nullable
    public MonetaryValue getTotalVolumeAmount() {
        return totalVolumeAmount;
    }
}
