/*
 * Forwards a suggested order selected from a list of Parcelable items to the owning
 * suggested-order fragment's onSuggestedOrderSelected.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;
import com.meldelia.levelup.ui.adapter.ParcelableSelectionListener;

/**
 * Listener for when a suggested order has been clicked.
 */
public final class SuggestedOrderListener
        implements ParcelableSelectionListener {

    /**
     * Reference to the owning {@link AbstractOrderAheadSuggestedOrderFragment}.
     */
    @NonNull
    private final AbstractOrderAheadSuggestedOrderFragment fragment;

    protected SuggestedOrderListener(
            @NonNull final AbstractOrderAheadSuggestedOrderFragment abstractOrderAheadSuggestedOrderFragment) {
        fragment = abstractOrderAheadSuggestedOrderFragment;
    }

    @Override
    public void onItemSelected(@NonNull final Parcelable item) {
        // Every item sent to this listener must be an OrderAheadSuggestedOrder; any other
        // Parcelable makes this cast throw ClassCastException.
        final OrderAheadSuggestedOrder suggestedOrder = (OrderAheadSuggestedOrder) item;

        fragment.onSuggestedOrderSelected(suggestedOrder);
    }
}
