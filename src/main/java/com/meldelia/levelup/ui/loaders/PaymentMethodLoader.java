package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.factory.cursor.PaymentMethodCursorFactory;
import com.meldelia.levelup.core.model.paymentmethod.AbstractPaymentMethod;
import com.meldelia.levelup.core.storage.provider.PaymentMethodValues;

/**
 * Loads the stored payment method (null when there is none), and again whenever it changes.
 */
public final class PaymentMethodLoader extends AbstractCursorLoader<AbstractPaymentMethod> {

    /**
     * @param context the context.
     */
    public PaymentMethodLoader(@NonNull final Context context) {
        super(context, PaymentMethodValues.getUri(context), null, null, null);
    }

    @Override
    @Nullable
    protected AbstractPaymentMethod loadFromCursor(@NonNull final Cursor cursor) {
        return new PaymentMethodCursorFactory(getContext()).from(cursor);
    }
}
