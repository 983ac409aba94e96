/*
 * Immutable record of the signed-in user. Lombok generates getters, toString and a constructor
 * that takes all fifteen fields in declared order.
 */
package com.meldelia.levelup.core.model;

import android.support.annotation.Nullable;

import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * The signed-in user, as stored in the {@code users} table.
 */
@Getter
@ToString
@AllArgsConstructor
public final class User {
    @Nullable private final String bornAt;
    /**
     * Primitive booleans get Lombok getters named isConnectedToFacebook and isDebitCardOnly.
     */
    private final boolean connectedToFacebook;
    /**
     * Custom attributes map string keys to untyped values, so callers must cast what they read.
     */
    @Nullable private final HashMap<String, Object> customAttributes;
    private final boolean debitCardOnly;
    @Nullable private final String email;
    @Nullable private final String firstName;
    @Nullable private final Gender gender;
    @Nullable private final MonetaryValue globalCreditAmount;
    /**
     * The id is a boxed Long, so it can be null.
     */
    @Nullable private final Long id;
    @Nullable private final String lastName;
    private final int merchantsVisitedCount;
    private final int orderCount;
    @Nullable private final String phone;
    @Nullable private final String termsAcceptedAt;
    @Nullable private final MonetaryValue totalSavingsAmount;

    /**
     * A user's gender; stored by name, possibly lower-case.
     */
    public enum Gender {
        /** Female. */
        FEMALE,
        /** Male. */
        MALE
    }
}
