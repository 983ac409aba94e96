package com.meldelia.levelup.core.model.orderahead;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelia.levelup.core.model.MonetaryValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An order as the app submits it to be priced.
 */
@ToString
@Getter
@EqualsAndHashCode
public final class OrderAheadOrder {
    /**
     * How the order reaches the customer.
     */
    @NonNull
    private final OrderAheadOrderConveyance conveyance;
    /**
     * The ordered items (unmodifiable).
     */
    @NonNull
    private final List<OrderAheadOrderItem> items;
    /**
     * The id of the location the order is placed at.
     */
    private final long locationId;
    /**
     * Instructions for the whole order, or null.
     */
    @Nullable
    private final String specialInstructions;
    /**
     * The tip, or null for none.
     */
    @Nullable
    private final MonetaryValue tipAmount;

    /**
     * @param conveyance How the order reaches the customer.
     * @param items The ordered items.
     * @param locationId The id of the location.
     * @param specialInstructions Instructions for the whole order, or null.
     * @param tipAmount The tip, or null.
     */
    public OrderAheadOrder(@NonNull final OrderAheadOrderConveyance conveyance,
            @NonNull final List<OrderAheadOrderItem> items, final long locationId,
            @Nullable final String specialInstructions, @Nullable final MonetaryValue tipAmount) {
        if (conveyance == null) {
            throw new NullPointerException("conveyance");
        }
        this.conveyance = conveyance;
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        this.locationId = locationId;
        this.specialInstructions = specialInstructions;
        this.tipAmount = tipAmount;
    }
}
