/*
 * Builds the JSON request body for placing an order from an OrderAheadOrder, the reverse direction
 * of the parsing factories in this package. Items are written in the order's item order, each with
 * its option ids, and the conveyance is nested under its own key. JSONObject.put with a null value
 * removes the key, which is how absent optional values drop out of the body.
 */
package com.meldelia.levelup.core.model.factory.json;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Serialises an order for POST v15/order_ahead/orders: {"conveyance": {"fulfillment_type":
 * "pickup"|"delivery", "delivery_address_id", "desired_ready_time"}, "items": [{"item_id",
 * "option_ids": [..], "quantity", "special_instructions"}], "location_id",
 * "special_instructions", "tip_amount"}. Null fields are left out.
 */
public final class OrderAheadOrderJsonFactory {

    /**
     * @param order the order.
     * @return the request body.
     */
    @NonNull
    public JSONObject toRequestSerializer(@NonNull final OrderAheadOrder order) {
        try {
            final OrderAheadOrderConveyance conveyance = order.getConveyance();
            final JSONArray items = new JSONArray();
            for (final OrderAheadOrderItem item : order.getItems()) {
                // new JSONArray copies the option ids in iteration order, so an item with no
                // options sends an empty array rather than leaving the key out.
                items.put(new JSONObject().put("item_id", item.getId())
                        .put("option_ids", new JSONArray(item.getOptionIds()))
                        .put("quantity", item.getQuantity())
                        .put("special_instructions", item.getSpecialInstructions()));
            }
            // fulfillment_type is the enum constant's name lower-cased with Locale.US, so PICKUP
            // becomes "pickup", the inverse of the upper-casing in JsonUtils.conveyanceFrom. The
            // fixed locale keeps that mapping independent of the device language. tip_amount is
            // sent as the raw cents amount, so a MonetaryValue of 150 is written as 150.
            return new JSONObject()
                    .put("conveyance", new JSONObject()
                            .put("delivery_address_id", conveyance.getDeliveryAddressId())
                            .put("desired_ready_time", conveyance.getDesiredReadyTime())
                            .put("fulfillment_type",
                                    conveyance.getFulfillmentType().name().toLowerCase(Locale.US)))
                    .put("items", items)
                    .put("location_id", order.getLocationId())
                    .put("special_instructions", order.getSpecialInstructions())
                    .put("tip_amount", order.getTipAmount() == null ? null
                            : order.getTipAmount().getAmount());
        } catch (final JSONException e) {
            // Only non-finite numbers make put throw, and none is written here.
            throw new IllegalStateException(e);
        }
    }
}
