/*
 * Closes the soft keyboard whenever the order review list moves vertically. It uses the input
 * method service reached through the held activity and the window token of the review fragment's
 * view.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard when the user scrolls the order review.
 */
final class ReviewScrollListener extends RecyclerView.OnScrollListener {

    @NonNull
    private final AbstractOrderAheadReviewOrderFragment fragment;

    @NonNull
    private final Activity activity;

    ReviewScrollListener(@NonNull final AbstractOrderAheadReviewOrderFragment fragment,
            @NonNull final Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // A dy of 0 means no vertical movement. A null view means there is no window token to hide
        // the keyboard from.
        if (null != fragment.getView() && 0 != dy) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
        }
    }
}
