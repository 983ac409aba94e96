/*
 * Recreates a User from the current cursor row. Two columns need more than a plain read: custom
 * attributes, stored as a serialized blob, and gender, stored as text. Most columns are optional
 * and become null when NULL. merchants_visited_count and order_count are mandatory, and the two
 * flags fall back to false.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.storage.ObjectSerializer;
import com.meldelia.levelup.core.storage.provider.UserValues;

import java.util.HashMap;
import java.util.Locale;

/**
 * Factory to create {@link User} objects.
 */
public final class UserCursorFactory extends AbstractCursorModelFactory<User> {
    /**
     * Constructs a new {@link UserCursorFactory}.
     *
     * @param context the context to use.
     */
    public UserCursorFactory(@NonNull final Context context) {
        super(context, UserValues.getUri(context));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    protected final User createFrom(@NonNull final Cursor cursor) {

        final String bornAt = CursorUtils.optString(cursor, "born_at");

        // NULL reads as false, and any non-zero integer reads as true.
        final boolean connectedToFacebook = CursorUtils.getBoolean(cursor,
                "connected_to_facebook", false);

        @Nullable
        final HashMap<String, Object> customAttributes;

        final byte[] customAttributesBytes = CursorUtils.optBlob(cursor,
                "custom_attributes");

        // The bytes are deserialized only when present, so a NULL column gives null attributes
        // without calling the deserializer.
        if (customAttributesBytes != null) {
            // The map's key and value types are not checked by this cast, which is why the method
            // suppresses unchecked warnings.
            customAttributes = (HashMap<String, Object>) ObjectSerializer
                    .deserialize(customAttributesBytes);
        } else {
            customAttributes = null;
        }

        final boolean debitCardOnly  = CursorUtils.getBoolean(cursor,
                "debit_card_only", false);

        final String email = CursorUtils.optString(cursor, "email");

        final String firstName = CursorUtils.optString(cursor, "first_name");

        @Nullable
        final String genderString = CursorUtils.optString(cursor, "gender");

        @Nullable
        final User.Gender gender;

        if (genderString != null) {
            // The text is upper-cased with Locale.US so the result does not depend on the device
            // locale; a Turkish locale, for example, would give a dotted capital I. The
            // upper-cased text must then equal a Gender constant name, or valueOf throws
            // IllegalArgumentException.
            gender = User.Gender.valueOf(genderString.toUpperCase(Locale.US));
        } else {
            gender = null;
        }

        final MonetaryValue globalCreditAmount = CursorUtils.optMonetaryValue(cursor,
                "global_credit_amount");

        // A boxed Long lets a row with a NULL id still load.
        final Long id = CursorUtils.optLongNullable(cursor, "id");

        final String lastName = CursorUtils.optString(cursor, "last_name");

        // A NULL count throws MandatoryColumnNullException.
        final int merchantsVisitedCount = CursorUtils.getInt(cursor,
                "merchants_visited_count");

        final int orderCount =
                CursorUtils.getInt(cursor, "order_count");

        final String phone = CursorUtils.optString(cursor, "phone");

        final String termsAcceptedAt =
                CursorUtils.optString(cursor, "terms_accepted_at");

        final MonetaryValue totalSavingsAmount = CursorUtils.optMonetaryValue(cursor,
                "total_savings_amount");

        return new User(bornAt, connectedToFacebook, customAttributes, debitCardOnly, email,
                firstName, gender, globalCreditAmount, id, lastName, merchantsVisitedCount,
                orderCount, phone, termsAcceptedAt, totalSavingsAmount);
    }
}
