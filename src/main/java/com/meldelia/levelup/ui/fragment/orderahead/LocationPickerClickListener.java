/*
 * Forwards a tap on a row of a location list to the picker fragment's onItemSelected, as the
 * ProximateLocation at that position.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;
import android.widget.AdapterView;

import com.meldelia.levelup.ui.model.ProximateLocation;

/**
 * Passes a picked location row to the picker.
 */
final class LocationPickerClickListener implements AdapterView.OnItemClickListener {

    private final AbstractLocationPickerFragment fragment;

    LocationPickerClickListener(final AbstractLocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        // getItemAtPosition reads the adapter's item for the tapped row, and the cast requires
        // that item to be a ProximateLocation.
        fragment.onItemSelected((ProximateLocation) parent.getItemAtPosition(position));
    }
}
