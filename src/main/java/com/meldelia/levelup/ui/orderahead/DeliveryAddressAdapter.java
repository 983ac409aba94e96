/*
 * Binds a UserAddress to a two-line delivery address list row, using the layout and string formats
 * supplied through the ParcelableListAdapter hooks it overrides.
 */
package com.meldelia.levelup.ui.orderahead;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.util.ViewUtils;

/**
 * Extension of {@link ParcelableListAdapter} with custom bindings.
 */
public final class DeliveryAddressAdapter extends ParcelableListAdapter {

    @Override
    protected final int getLayoutResId() {
        return R.layout.levelup_order_ahead_list_item_delivery_address;
    }

    @Override
    protected final void bindView(final View view, final Parcelable item) {
        // Casting null yields null, so a null item skips binding and leaves the row's texts as
        // they were.
        final UserAddress itemAsDeliveryAddress = (UserAddress) item;
        if (null != item) {
            final Context context = view.getContext();
            final TextView address1 = (TextView) ViewUtils.findView(view, android.R.id.text1);
            // The first line combines the street and extended address, and the second combines
            // locality, region and postal code, each through its own string format.
            address1.setText(context.getString(
                    R.string.levelup_delivery_address_picker_address1_format,
                    itemAsDeliveryAddress.getStreetAddress(),
                    itemAsDeliveryAddress.getExtendedAddress()));

            final TextView address2 = (TextView) ViewUtils.findView(view, android.R.id.text2);
            address2.setText(context.getString(
                    R.string.levelup_delivery_address_picker_address2_format,
                    itemAsDeliveryAddress.getLocality(),
                    itemAsDeliveryAddress.getRegion(),
                    itemAsDeliveryAddress.getPostalCode()));
        }
    }
}
