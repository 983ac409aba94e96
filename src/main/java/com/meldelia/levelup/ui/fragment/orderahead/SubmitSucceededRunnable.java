package com.meldelia.levelup.ui.fragment.orderahead;

final class SubmitSucceededRunnable implements Runnable {

    private final AbstractOrderAheadReviewOrderFragment fragment;

    SubmitSucceededRunnable(final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // onSubmitSucceeded only runs while fragment.isResumed() is true; otherwise nothing happens.
        if (fragment.isResumed()) {
            fragment.onSubmitSucceeded();
        }
    }
}
