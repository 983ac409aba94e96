package com.meldelia.levelup.core.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.Getter;
import lombok.ToString;

/**
 * The user's payment token (the data encoded in the payment QR code).
 */
@Getter
@ToString
public final class PaymentToken {
    /** The token data. */
    @NonNull private final String data;
    /** The token's web service id. */
    private final int id;
    /** An action the user must take before paying, if any. */
    @Nullable private final String action;
    /** A message to show with the action. */
    @Nullable private final String message;

    /**
     * The parameters follow the table's columns; action and message were added last.
     *
     * @param data the token data.
     * @param id the token's id.
     * @param action an action the user must take, if any.
     * @param message a message to show with the action.
     */
    public PaymentToken(@NonNull final String data, final int id, @Nullable final String action,
            @Nullable final String message) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        this.data = data;
        this.id = id;
        this.action = action;
        this.message = message;
    }
}
