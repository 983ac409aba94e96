/*
 * Closes the soft keyboard whenever the item detail list moves vertically, so a keyboard opened
 * for typing does not stay over the scrolled content.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard of the special instructions when the user scrolls the item detail.
 */
final class ItemDetailScrollListener extends RecyclerView.OnScrollListener {

    @NonNull
    private final AbstractOrderAheadMenuItemDetailFragment fragment;

    @NonNull
    private final Activity activity;

    ItemDetailScrollListener(@NonNull final AbstractOrderAheadMenuItemDetailFragment fragment,
            @NonNull final Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // Horizontal-only movement (a dy of 0) leaves the keyboard open. The null check skips
        // scroll events that arrive after the fragment's view is gone, because its window token is
        // needed to hide the keyboard.
        if (null != fragment.getView() && 0 != dy) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
        }
    }
}
