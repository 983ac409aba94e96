package com.meldelia.levelup.ui.fragment.orderahead;

final class SubmitStartedRunnable implements Runnable {

    private final AbstractOrderAheadReviewOrderFragment fragment;

    SubmitStartedRunnable(final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Skipped while fragment.isResumed() is false, so onSubmitStarted is not called then.
        if (fragment.isResumed()) {
            fragment.onSubmitStarted();
        }
    }
}
