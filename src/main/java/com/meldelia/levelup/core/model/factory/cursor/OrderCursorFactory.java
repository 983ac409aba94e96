/*
 * Maps a cursor row onto an Order through its builder, with one setter per column, and then builds
 * it. The uuid and created_at columns are mandatory and throw MandatoryColumnNullException when
 * NULL. Every other column is read with an opt method, so a NULL leaves that builder field null.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.storage.provider.OrderValues;

/**
 * Factory object to create Orders from Database Cursors.
 */
public final class OrderCursorFactory extends AbstractCursorModelFactory<Order> {

    /**
     * Constructs a new {@link OrderCursorFactory} object.
     *
     * @param context context to use.
     */
    public OrderCursorFactory(@NonNull final Context context) {
        super(context, OrderValues.getUri(context));
    }

    @Override
    @NonNull
    protected final Order createFrom(@NonNull final Cursor cursor) {
        final Order.OrderBuilder b = Order.builder();

        b.uuid(CursorUtils.getString(cursor, "uuid"));

        b.createdAt(CursorUtils.getString(cursor, "created_at"));

        // Amount columns hold integers that optMonetaryValue wraps in a MonetaryValue, so a NULL
        // amount stays null instead of becoming zero.
        b.balanceAmount(CursorUtils.optMonetaryValue(cursor, "balance_amount"));

        // Timestamps such as this one are passed on as the stored strings, without parsing.
        b.bundleClosedAt(CursorUtils.optString(cursor, "bundle_closed_at"));

        b.bundleDescriptor(CursorUtils.optString(cursor, "bundle_descriptor"));

        b.contributionAmount(CursorUtils.optMonetaryValue(cursor,
                "contribution_amount"));

        b.contributionTargetName(CursorUtils.optString(cursor,
                "contribution_target_name"));

        b.creditAppliedAmount(CursorUtils.optMonetaryValue(cursor,
                "credit_applied_amount"));

        b.creditEarnedAmount(CursorUtils.optMonetaryValue(cursor,
                "credit_earned_amount"));

        b.locationExtendedAddress(CursorUtils.optString(cursor,
                "location_extended_address"));

        b.locationLocality(CursorUtils.optString(cursor, "location_locality"));

        b.locationName(CursorUtils.optString(cursor, "location_name"));

        b.locationPostalCode(CursorUtils.optString(cursor,
                "location_postal_code"));

        b.locationRegion(CursorUtils.optString(cursor, "location_region"));

        b.locationStreetAddress(CursorUtils.optString(cursor,
                "location_street_address"));

        // The location_id column feeds locationWebServiceId, and merchant_id below feeds
        // merchantWebServiceId; because the column and builder names differ, keep each pair
        // together when renaming either side.
        b.locationWebServiceId(CursorUtils.optLongNullable(cursor, "location_id"));

        b.merchantName(CursorUtils.optString(cursor, "merchant_name"));

        b.merchantWebServiceId(CursorUtils.optLongNullable(cursor, "merchant_id"));

        b.refundedAt(CursorUtils.optString(cursor, "refunded_at"));

        b.spendAmount(CursorUtils.optMonetaryValue(cursor, "spend_amount"));

        b.tipAmount(CursorUtils.optMonetaryValue(cursor, "tip_amount"));

        b.totalAmount(CursorUtils.optMonetaryValue(cursor, "total_amount"));

        b.transactedAt(CursorUtils.optString(cursor, "transacted_at"));

        // The builder is local to this call, so each row gets a fresh Order.
        return b.build();
    }
}
