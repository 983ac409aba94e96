/*
 * Immutable receipt record built through the Lombok builder, as in
 * Order.builder().uuid(...).createdAt(...).build(). Lombok also generates a getter for each field
 * and a toString.
 */
package com.meldelia.levelup.core.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

/**
 * A past order (a receipt), as stored in the {@code orders} table. Only uuid and createdAt are
 * required; {@link #builder()} builds one.
 */
@Getter
@Builder
@ToString
public final class Order {
    /**
     * Each amount is a MonetaryValue in cents, and each may be null.
     */
    @Nullable private final MonetaryValue balanceAmount;
    /**
     * Timestamps are held as strings, and nothing here parses them.
     */
    @Nullable private final String bundleClosedAt;
    @Nullable private final String bundleDescriptor;
    @Nullable private final MonetaryValue contributionAmount;
    @Nullable private final String contributionTargetName;
    @NonNull private final String createdAt;
    @Nullable private final MonetaryValue creditAppliedAmount;
    @Nullable private final MonetaryValue creditEarnedAmount;
    @Nullable private final String locationExtendedAddress;
    @Nullable private final String locationLocality;
    @Nullable private final String locationName;
    @Nullable private final String locationPostalCode;
    @Nullable private final String locationRegion;
    @Nullable private final String locationStreetAddress;
    /**
     * These ids are boxed Long, so a missing location or merchant can be stored as null rather
     * than as a sentinel number.
     */
    @Nullable private final Long locationWebServiceId;
    @Nullable private final String merchantName;
    @Nullable private final Long merchantWebServiceId;
    @Nullable private final String refundedAt;
    @Nullable private final MonetaryValue spendAmount;
    @Nullable private final MonetaryValue tipAmount;
    @Nullable private final MonetaryValue totalAmount;
    @Nullable private final String transactedAt;
    /**
     * uuid and createdAt are the only fields marked NonNull.
     */
    @NonNull private final String uuid;
}
