package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;

final class ReviewOrderLoadClickListener implements View.OnClickListener {
    private final AbstractOrderAheadReviewOrderFragment fragment;

    ReviewOrderLoadClickListener(final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // access$1100 runs before the order loader starts, and each click passes a new
        // CompleteOrderLoaderCallbacks with a null bundle.
        AbstractOrderAheadReviewOrderFragment.access$1100(fragment);

        fragment.m().b(AbstractOrderAheadReviewOrderFragment.orderLoaderId, null, new CompleteOrderLoaderCallbacks(fragment, (byte) 0));
    }
}
