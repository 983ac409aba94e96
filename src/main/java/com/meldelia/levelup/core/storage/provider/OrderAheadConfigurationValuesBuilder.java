package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;

/**
 * Builds the values of an update of the order-ahead configuration; only the fields set are
 * changed, and setting null clears a field.
 */
public final class OrderAheadConfigurationValuesBuilder {
    /**
     * The values built so far.
     */
    @NonNull
    public final ContentValues values = new ContentValues();

    /**
     * @param totalAmount the cart total, or null to clear it.
     * @return this builder.
     */
    @NonNull
    public OrderAheadConfigurationValuesBuilder setTotalAmount(
            @Nullable final MonetaryValue totalAmount) {
        values.put("total_amount", totalAmount == null ? null : totalAmount.getAmount());
        return this;
    }

    /**
     * @param menuUrl the URL of the cart's menu, or null to clear it.
     * @return this builder.
     */
    @NonNull
    public OrderAheadConfigurationValuesBuilder setMenuUrl(@Nullable final String menuUrl) {
        values.put("menu_url", menuUrl);
        return this;
    }

    /**
     * @param lastModified when the cart last changed (epoch ms), or null to clear it.
     * @return this builder.
     */
    @NonNull
    public OrderAheadConfigurationValuesBuilder setLastModified(
            @Nullable final Long lastModified) {
        values.put("last_cart_add_at", lastModified);
        return this;
    }

    /**
     * @param locationId the id of the cart's location, or null to clear it.
     * @return this builder.
     */
    @NonNull
    public OrderAheadConfigurationValuesBuilder setLocationId(@Nullable final Long locationId) {
        values.put("cart_location_id", locationId);
        return this;
    }
}
