/*
 * Turns rows of the merchant-location provider into Location models. The base class drives
 * createFrom from its from and fromList methods, calling it once per row while the cursor sits on
 * that row. The content URI comes from MerchantLocationProvider for the given context, and the
 * base class keeps only the application context.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.storage.provider.MerchantLocationProvider;

/**
 * Factory to create {@link Location} objects from the {@code locations} table.
 */
public final class LocationCursorFactory extends AbstractCursorModelFactory<Location> {

    /**
     * @param context context to use.
     */
    public LocationCursorFactory(@NonNull final Context context) {
        // The provider URI is resolved once, at construction, and the base class stores it as
        // mUri.
        super(context, MerchantLocationProvider.getContentUri(context));
    }

    /**
     * Only id is mandatory; latitude, longitude and merchant_id read 0 when NULL.
     */
    @Override
    @NonNull
    protected final Location createFrom(@NonNull final Cursor cursor) {
        // A NaN reading becomes 0 when the Location is built below, so the model never receives
        // NaN coordinates.
        final double latitude = CursorUtils.optDouble(cursor, "latitude");
        final double longitude = CursorUtils.optDouble(cursor, "longitude");
        // This is read as a boxed Long, and a null result is turned into 0 below, because unboxing
        // null would throw NullPointerException.
        final Long merchantId = CursorUtils.optLongNullable(cursor, "merchant_id");
        // The arguments follow the column names in alphabetical order, the same order
        // LocationJsonFactory passes them, and the true given for shown matches that factory's
        // default for the key.
        return new Location(CursorUtils.optString(cursor, "categories"),
                CursorUtils.optString(cursor, "delivery_menu_url"),
                CursorUtils.optString(cursor, "extended_address"),
                CursorUtils.optString(cursor, "hours"), CursorUtils.getLong(cursor, "id"),
                Double.isNaN(latitude) ? 0 : latitude, CursorUtils.optString(cursor, "locality"),
                Double.isNaN(longitude) ? 0 : longitude, merchantId == null ? 0 : merchantId,
                CursorUtils.optString(cursor, "merchant_name"),
                CursorUtils.optString(cursor, "name"), CursorUtils.optString(cursor, "phone"),
                CursorUtils.optString(cursor, "pickup_menu_url"),
                CursorUtils.optString(cursor, "postal_code"),
                CursorUtils.optString(cursor, "region"),
                CursorUtils.getBoolean(cursor, "shown", true),
                CursorUtils.optString(cursor, "street_address"));
    }
}
