package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The stored payment token.
 */
public final class PaymentTokenValues {

    /**
     * @param context the context.
     * @return the content URI of the {@code payment_tokens} table.
     */
    @NonNull
    public static Uri getUri(@NonNull final Context context) {
        return ContentProviderUtils.getContentUri(context, "payment_tokens");
    }

    private PaymentTokenValues() {
        throw new UnsupportedOperationException();
    }
}
