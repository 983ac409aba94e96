package com.meldelia.levelup.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * An amount of money in minor units (cents).
 */
public final class MonetaryValue implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The CREATOR for this class.
     */
    public static final Parcelable.Creator<MonetaryValue> CREATOR = new MonetaryValueCreator();

    /**
     * The amount in cents.
     */
    private final long amount;

    /**
     * @param amount the amount in cents.
     */
    public MonetaryValue(final long amount) {
        this.amount = amount;
    }

    /**
     * @return the amount in cents.
     */
    public long getAmount() {
        return amount;
    }

    /**
     * Formats the amount (US dollars) for the context's locale, e.g. 750 gives "$7.50" in en_US.
     *
     * @param context the context whose locale is used.
     * @return the formatted amount with its currency symbol.
     */
    @NonNull
    public String getFormattedAmountWithCurrencySymbol(@NonNull final Context context) {
        final Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        final NumberFormat format = NumberFormat.getCurrencyInstance(locale);
        format.setCurrency(Currency.getInstance("USD"));
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(BigDecimal.valueOf(amount, 2));
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof MonetaryValue && ((MonetaryValue) o).amount == amount;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(amount).hashCode();
    }

    @Override
    public String toString() {
        return "MonetaryValue [amount=" + amount + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(amount);
    }
}
