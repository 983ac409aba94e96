package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;

final class CompleteOrderClickListener implements View.OnClickListener {
    private final AbstractOrderAheadReviewOrderFragment fragment;

    CompleteOrderClickListener(final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The progress dialog shows before the order loader starts, and each click passes a new
        // CompleteOrderLoaderCallbacks with a null bundle.
        AbstractOrderAheadReviewOrderFragment.showProgressDialog(fragment);

        fragment.getLoaderManager().restartLoader(AbstractOrderAheadReviewOrderFragment.sOrderLoaderId, null, new CompleteOrderLoaderCallbacks(fragment));
    }
}
