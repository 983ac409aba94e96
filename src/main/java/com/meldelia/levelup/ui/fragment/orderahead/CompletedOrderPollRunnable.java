package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.annotation.NonNull;

/**
 * {@link Runnable} which polls for an updated completed order.
 */
final class CompletedOrderPollRunnable implements Runnable {

    private final CompletedOrderLoaderCallbacks owner;

    CompletedOrderPollRunnable(@NonNull final CompletedOrderLoaderCallbacks callbacks) {
        owner = callbacks;
    }

    /**
     * Restarts the completed-order fetch. It is posted 500 ms after each PROCESSING response; once
     * the review's view is gone it does nothing, and the review polls again when it is back.
     */
    @Override
    public void run() {
        if (null != owner.fragment.getView()) {
            AbstractOrderAheadReviewOrderFragment.restartViewableOrderLoader(owner.fragment);
        }
    }
}
