package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.annotation.NonNull;

/**
 * {@link Runnable} which reports a failed submission to an
 * {@link AbstractOrderAheadReviewOrderFragment}.
 */
final class SubmitFailedRunnable implements Runnable {

    /**
     * The owner of this {@link Runnable}.
     */
    private final AbstractOrderAheadReviewOrderFragment fragment;

    SubmitFailedRunnable(@NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs after a delay. The failure is reported only while isResumed() is true.
     */
    @Override
    public void run() {
        if (fragment.isResumed()) {
            fragment.onSubmitFailed();
        }
    }
}
