/*
 * Holds the fields shared by every payment method kind and checks the two required ones; each
 * subclass in this package adds a metadata object of its own kind. Instances are immutable, with
 * getters and toString generated by Lombok. The constructor is package-private, so only classes in
 * this package can extend it.
 */
package com.meldelia.levelup.core.model.paymentmethod;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.PaymentPreferenceType;

import lombok.Getter;
import lombok.ToString;

/**
 * The user's payment method, as stored in the {@code payment_methods} table; one subclass per
 * kind, each with its own metadata.
 */
@Getter
@ToString
public abstract class AbstractPaymentMethod {
    /** A human-readable description, e.g. "Visa ending in 1234". */
    @NonNull private final String description;
    /**
     * Boxed so it can be null; null means no billing day is set, which is distinct from any
     * number.
     */
    @Nullable private final Integer monthlyBillingDay;
    @Nullable private final MonetaryValue monthlyTransactionLimitAmount;
    @NonNull private final PaymentPreferenceType paymentPreference;
    @Nullable private final MonetaryValue preloadReloadThresholdAmount;
    @Nullable private final MonetaryValue preloadValueAmount;

    /**
     * Throws NullPointerException naming the field when description or paymentPreference is null.
     * The four other values may be null and are stored as given.
     */
    AbstractPaymentMethod(@NonNull final String description,
            @Nullable final Integer monthlyBillingDay,
            @Nullable final MonetaryValue monthlyTransactionLimitAmount,
            @NonNull final PaymentPreferenceType paymentPreference,
            @Nullable final MonetaryValue preloadReloadThresholdAmount,
            @Nullable final MonetaryValue preloadValueAmount) {
        // The description check runs first, so when both required values are null the message
        // names description.
        if (description == null) {
            throw new NullPointerException("description");
        }
        if (paymentPreference == null) {
            throw new NullPointerException("paymentPreference");
        }
        this.description = description;
        this.monthlyBillingDay = monthlyBillingDay;
        this.monthlyTransactionLimitAmount = monthlyTransactionLimitAmount;
        this.paymentPreference = paymentPreference;
        this.preloadReloadThresholdAmount = preloadReloadThresholdAmount;
        this.preloadValueAmount = preloadValueAmount;
    }
}
