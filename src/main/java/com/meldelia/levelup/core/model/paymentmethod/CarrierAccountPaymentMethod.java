/*
 * Describes payment billed to a phone carrier account: the shared fields of AbstractPaymentMethod
 * plus a required Metadata holding the carrier's name. The constructor first hands the shared
 * values to the superclass, which rejects a null description or preference, and then rejects a
 * null metadata. Through callSuper, toString includes the superclass fields.
 */
package com.meldelia.levelup.core.model.paymentmethod;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.PaymentPreferenceType;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * Payments billed to the user's phone carrier account.
 */
@Getter
@ToString(callSuper = true)
public final class CarrierAccountPaymentMethod extends AbstractPaymentMethod {
    /**
     * Required, but carrierName inside it may be null.
     */
    @NonNull private final Metadata metadata;

    /**
     * The parameters are the fields of {@link AbstractPaymentMethod}, then the metadata.
     */
    public CarrierAccountPaymentMethod(@NonNull final String description, @Nullable final Integer monthlyBillingDay,
            @Nullable final MonetaryValue monthlyTransactionLimitAmount,
            @NonNull final PaymentPreferenceType paymentPreference,
            @Nullable final MonetaryValue preloadReloadThresholdAmount,
            @Nullable final MonetaryValue preloadValueAmount, @NonNull final Metadata metadata) {
        super(description, monthlyBillingDay, monthlyTransactionLimitAmount, paymentPreference,
                preloadReloadThresholdAmount, preloadValueAmount);
        // Runs after the superclass checks, so their errors take precedence over this one.
        if (metadata == null) {
            throw new NullPointerException("metadata");
        }
        this.metadata = metadata;
    }

    /**
     * The carrier's name; stored serialized in {@code payment_methods.metadata}.
     */
    @Getter
    @ToString
    @AllArgsConstructor
    public static final class Metadata implements Serializable {
        /**
         * A fixed version id keeps stored metadata readable as long as its fields stay compatible.
         */
        private static final long serialVersionUID = 1L;
        @Nullable private final String carrierName;
    }
}
