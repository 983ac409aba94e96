/*
 * Reads a stored user address from a cursor row and returns it as a UserAddress, passing the nine
 * values to its constructor by position. Only extended_address may be NULL; every other column is
 * mandatory and throws MandatoryColumnNullException when NULL.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.core.storage.provider.UserAddressValues;

/**
 * Factory to create {@link UserAddress} objects.
 */

public final class UserAddressCursorFactory extends AbstractCursorModelFactory<UserAddress> {
    /**
     * Constructs a new {@link UserAddressCursorFactory}.
     *
     * @param context context to use.
     */

    public UserAddressCursorFactory(@NonNull final Context context) {
        super(context, UserAddressValues.getUri(context));
    }

    @NonNull
    @Override
    protected final UserAddress createFrom(@NonNull final Cursor cursor) {

        // address_type must hold an AddressType constant name exactly, or Enum.valueOf throws
        // IllegalArgumentException.
        final UserAddress.AddressType addressType = UserAddress.AddressType.valueOf(
                CursorUtils.getString(cursor, "address_type"));

        final String extendedAddress = CursorUtils.optString(cursor,
                "extended_address");

        final long id = CursorUtils.getLong(cursor, "id");

        // getDouble is used rather than optDouble, so a NULL coordinate throws instead of becoming
        // NaN.
        final double latitude = CursorUtils.getDouble(cursor, "latitude");

        final String locality =
                CursorUtils.getString(cursor, "locality");

        final double longitude = CursorUtils.getDouble(cursor, "longitude");

        final String postalCode =
                CursorUtils.getString(cursor, "postal_code");

        final String region =
                CursorUtils.getString(cursor, "region");

        final String streetAddress =
                CursorUtils.getString(cursor, "street_address");

        // The argument order must match the constructor, because latitude and longitude share a
        // type and swapping them would still compile.
        return new UserAddress(addressType, extendedAddress, id,
                latitude, locality, longitude,
                postalCode, region, streetAddress);
    }
}
