/*
 * Forwards a tap on a row of an address list to the picker fragment's onAddressSelected, as the
 * UserAddress held at that position.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;
import android.widget.AdapterView;

import com.meldelia.levelup.core.model.UserAddress;

/**
 * Passes a picked address row to the picker.
 */
final class DeliveryAddressClickListener implements AdapterView.OnItemClickListener {

    private final AbstractDeliveryAddressPickerFragment fragment;

    DeliveryAddressClickListener(final AbstractDeliveryAddressPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        // The cast fails if the list's adapter holds anything other than UserAddress rows.
        fragment.onAddressSelected((UserAddress) parent.getItemAtPosition(position));
    }
}
