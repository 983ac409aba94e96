package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.annotation.NonNull;

/**
 * Leaves an emptied review for the menu, while the review is shown.
 */
final class BackToMenuRunnable implements Runnable {

    @NonNull
    private final AbstractOrderAheadReviewOrderFragment fragment;

    BackToMenuRunnable(@NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isResumed()) {
            fragment.onBackToMenu();
        }
    }
}
