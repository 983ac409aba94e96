package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.storage.provider.PaymentTokenValues;

/**
 * Creates {@link PaymentToken} objects from cursors.
 */
public final class PaymentTokenCursorFactory extends AbstractCursorModelFactory<PaymentToken> {

    /**
     * Constructs a new {@link PaymentTokenCursorFactory}.
     *
     * @param context the context to use.
     */
    public PaymentTokenCursorFactory(@NonNull final Context context) {
        super(context, PaymentTokenValues.getUri(context));
    }

    /**
     * Constructs a new {@link PaymentTokenCursorFactory} object, using {@code uri} as the payment
     * token URI.
     *
     * @param context the context to use.
     * @param paymentTokenUri the URI to use when creating the payment token.
     * @see #PaymentTokenCursorFactory(android.content.Context)
     */
    @Deprecated
    public PaymentTokenCursorFactory(@NonNull final Context context,
            @NonNull final Uri paymentTokenUri) {
        // Reads tokens from the given URI instead of the one PaymentTokenValues gives for the
        // context.
        super(context, paymentTokenUri);
    }

    /**
     * data and id are mandatory and throw MandatoryColumnNullException when NULL. action and
     * message may be null.
     */
    @Override
    @NonNull
    protected final PaymentToken createFrom(@NonNull final Cursor cursor) {
        final String data = CursorUtils.getString(cursor, "data");
        final int id = CursorUtils.getInt(cursor, "id");
        final String action = CursorUtils.optString(cursor,
                "action");
        final String message = CursorUtils.optString(cursor, "message");
        return new PaymentToken(data, id, action, message);
    }

}
