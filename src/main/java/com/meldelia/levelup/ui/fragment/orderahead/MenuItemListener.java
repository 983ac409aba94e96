/*
 * Links an adapter's selection callback to a category page. The grid page creates one in each
 * onCreateView for its MenuItemsAdapter, and each selection goes to onMenuItemSelected.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.ui.adapter.ParcelableSelectionListener;

/**
 * Passes a selected menu item to its category fragment.
 */
final class MenuItemListener implements ParcelableSelectionListener {

    @NonNull
    private final AbstractOrderAheadCategoryFragment fragment;

    MenuItemListener(@NonNull final AbstractOrderAheadCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(@NonNull final Parcelable item) {
        // The item arrives as a Parcelable, and the cast requires it to be an OrderAheadMenuItem.
        fragment.onMenuItemSelected((OrderAheadMenuItem) item);
    }
}
