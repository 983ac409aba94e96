/*
 * Rebuilds a stored payment method from a cursor row and picks the concrete AbstractPaymentMethod
 * subclass by the row's type text. The fields shared by every subclass are read first. One of four
 * constructors then receives them in the same order, together with the deserialized metadata cast
 * to that subclass's own Metadata class. A type outside the four known strings throws
 * IllegalStateException.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.PaymentPreferenceType;
import com.meldelia.levelup.core.model.paymentmethod.AbstractPaymentMethod;
import com.meldelia.levelup.core.model.paymentmethod.ApplePayCardPaymentMethod;
import com.meldelia.levelup.core.model.paymentmethod.CarrierAccountPaymentMethod;
import com.meldelia.levelup.core.model.paymentmethod.CreditCardPaymentMethod;
import com.meldelia.levelup.core.model.paymentmethod.DebitCardPaymentMethod;
import com.meldelia.levelup.core.storage.ObjectSerializer;
import com.meldelia.levelup.core.storage.provider.PaymentMethodValues;

import java.io.Serializable;

/**
 * Model factory for {@link AbstractPaymentMethod} objects.
 */
@SuppressWarnings("PMD.CyclomaticComplexity")
public final class PaymentMethodCursorFactory
        extends AbstractCursorModelFactory<AbstractPaymentMethod> {

    /**
     * Constructs a new {@link PaymentMethodCursorFactory}.
     *
     * @param context context to use.
     */
    public PaymentMethodCursorFactory(@NonNull final Context context) {
        super(context, PaymentMethodValues.getUri(context));
    }

    @Override
    @NonNull
    protected final AbstractPaymentMethod createFrom(@NonNull final Cursor cursor) {
        // General fields
        final String description = CursorUtils.getString(cursor,
                "description");
        // The metadata blob is mandatory, so a NULL value throws MandatoryColumnNullException
        // before the type is read. The bytes become a Serializable whose real class is checked
        // only by the cast in the chosen branch.
        final Serializable metadata = ObjectSerializer.deserialize(CursorUtils
                .getBlob(cursor, "metadata"));
        // A boxed Integer lets a NULL billing day stay null instead of becoming 0.
        final Integer monthlyBillingDay = CursorUtils.optIntegerNullable(cursor,
                "monthly_billing_day");
        final MonetaryValue monthlyTransactionLimitAmount = CursorUtils.optMonetaryValue(cursor,
                "monthly_transaction_limit_amount");
        // Enum.valueOf needs the exact constant name; any other text throws
        // IllegalArgumentException.
        final PaymentPreferenceType paymentPreference = PaymentPreferenceType.valueOf(CursorUtils
                .getString(cursor, "payment_preference_type"));
        final MonetaryValue preloadReloadThresholdAmount = CursorUtils.optMonetaryValue(cursor,
                "preload_reload_threshold_amount");
        final MonetaryValue preloadValueAmount = CursorUtils.optMonetaryValue(cursor,
                "preload_value_amount");

        // The type selects the subclass and its metadata class
        final String type = CursorUtils.getString(cursor, "type");

        // For example, a row with type credit_card takes the third branch and yields a
        // CreditCardPaymentMethod. In any branch, if the stored metadata is not an instance of
        // that branch's Metadata class, the cast throws ClassCastException.
        if ("apple_pay_card".equals(type)) {
            return new ApplePayCardPaymentMethod(description, monthlyBillingDay,
                    monthlyTransactionLimitAmount, paymentPreference,
                    preloadReloadThresholdAmount, preloadValueAmount,
                    (ApplePayCardPaymentMethod.Metadata) metadata);
        } else if ("carrier".equals(type)) {
            return new CarrierAccountPaymentMethod(description, monthlyBillingDay,
                    monthlyTransactionLimitAmount, paymentPreference,
                    preloadReloadThresholdAmount, preloadValueAmount,
                    (CarrierAccountPaymentMethod.Metadata) metadata);
        } else if ("credit_card".equals(type)) {
            return new CreditCardPaymentMethod(description, monthlyBillingDay,
                    monthlyTransactionLimitAmount, paymentPreference,
                    preloadReloadThresholdAmount, preloadValueAmount,
                    (CreditCardPaymentMethod.Metadata) metadata);
        } else if ("debit_card".equals(type)) {
            return new DebitCardPaymentMethod(description, monthlyBillingDay,
                    monthlyTransactionLimitAmount, paymentPreference,
                    preloadReloadThresholdAmount, preloadValueAmount,
                    (DebitCardPaymentMethod.Metadata) metadata);
        } else {
            // This branch is reached only for a non-NULL but unrecognised type, because a NULL
            // type would already have thrown MandatoryColumnNullException.
            throw new IllegalStateException("Unknown payment method type: " + type);
        }
    }
}
