package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractLocationPickerFragment;

/**
 * The implementation of the pickup location picker.
 */
public final class OrderAheadActivity$OrderAheadLocationPickerFragmentImpl extends
        AbstractLocationPickerFragment {
    @Override
    public void onLocationSelected(@NonNull final Location location) {
        final OrderAheadActivity activity = (OrderAheadActivity) D;
        D.c().c();
        // Asks to clear the cart first when the location's menu differs and the cart has items.
        OrderAheadActivity.onCartLocationLoaded(activity, location);
    }
}
