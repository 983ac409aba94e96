package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The stored payment method.
 */
public final class PaymentMethodContract {

    /**
     * @param context the context.
     * @return the content URI of the {@code payment_methods} table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "payment_methods");
    }

    private PaymentMethodContract() {
        throw new UnsupportedOperationException();
    }
}
