package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.storage.ObjectSerializer;

import java.util.ArrayList;

/**
 * The order-ahead cart: rows of {@code order_ahead_order_items}, matched by item_id.
 */
public final class OrderAheadCartValues {

    /**
     * @param context the context.
     * @return the content URI of the cart items.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return OrderAheadOrderItemValues.getContentUri(context);
    }

    /**
     * @param item a cart item.
     * @return its row; the option ids are stored serialized.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final OrderAheadOrderItem item) {
        final ContentValues values = new ContentValues();
        values.put("item_id", item.getId());
        values.put("option_ids", ObjectSerializer.serialize(new ArrayList<>(item.getOptionIds())));
        values.put("quantity", item.getQuantity());
        values.put("special_instructions", item.getSpecialInstructions());
        return values;
    }

    private OrderAheadCartValues() {
        throw new UnsupportedOperationException();
    }
}
