/*
 * Maps a click on the pickup or delivery button to a fulfillment type stored on the menu fragment,
 * applies that type and then notifies the fragment of the change.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;

import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.ui.R;

final class FulfillmentTypeClickListener implements View.OnClickListener {
    private final AbstractOrderAheadMenuFragment fragment;

    FulfillmentTypeClickListener(final AbstractOrderAheadMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int id = view.getId();

        // Any other view id leaves fragment.fulfillmentType as it was, but the update and change
        // callback below still run with the current value.
        if (R.id.levelup_order_ahead_pickup_button == id) {
            fragment.fulfillmentType = FulfillmentType.PICKUP;
        } else if (R.id.levelup_order_ahead_delivery_button == id) {
            fragment.fulfillmentType = FulfillmentType.DELIVERY;
        }
        AbstractOrderAheadMenuFragment.updateFulfillmentType(fragment, fragment.fulfillmentType);
        fragment.onFulfillmentTypeChanged();
    }
}
