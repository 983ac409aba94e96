package com.meldelia.levelup.ui.orderahead;

import android.os.Parcelable;
import android.view.View;

import com.meldelia.levelup.ui.adapter.ParcelableSelectionListener;

/**
 * Passes a click on a row to the listener, with the row's item.
 */
final class ItemClickListener implements View.OnClickListener {

    private final ParcelableSelectionListener listener;

    private final Parcelable item;

    ItemClickListener(final ParcelableSelectionListener listener, final Parcelable item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        listener.onItemSelected(item);
    }
}
