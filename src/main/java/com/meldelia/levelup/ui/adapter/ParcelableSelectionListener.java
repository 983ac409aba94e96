package com.meldelia.levelup.ui.adapter;

import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Told when a row showing a {@link Parcelable} item is selected.
 */
public interface ParcelableSelectionListener {
    /**
     * @param item the item of the selected row.
     */
    void onItemSelected(@NonNull Parcelable item);
}
