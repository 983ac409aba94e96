package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractDeliveryAddressPickerFragment;

/**
 * The implementation of the delivery address picker.
 */
public final class OrderAheadActivity$OrderAheadDeliveryAddressPickerFragmentImpl extends
        AbstractDeliveryAddressPickerFragment {
    @Override
    public void onAddressSelected(@NonNull final UserAddress address) {
        final OrderAheadActivity activity = (OrderAheadActivity) D;
        D.c().c();
        // The selected location delivers from its delivery menu now.
        if (null != activity.mSelectedLocation) {
            OrderAheadActivity.changeLocation(activity, activity.mSelectedLocation);
        }
    }
}
