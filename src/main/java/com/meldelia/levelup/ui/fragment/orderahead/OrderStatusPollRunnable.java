package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.annotation.NonNull;

/**
 * {@link Runnable} that polls to get an updated order status.
 */
final class OrderStatusPollRunnable implements Runnable {
    private final ViewableOrderLoaderCallbacks owner;

    OrderStatusPollRunnable(@NonNull final ViewableOrderLoaderCallbacks callbacks) {
        owner = callbacks;
    }

    /**
     * Restarts the viewable-order poll. It is posted 500 ms after each PROCESSING response; once
     * the review's view is gone it does nothing, and the review polls again when it is back.
     */
    @Override
    public void run() {
        if (null != owner.fragment.getView()) {
            AbstractOrderAheadReviewOrderFragment.restartCartLoader(owner.fragment);
        }
    }
}
