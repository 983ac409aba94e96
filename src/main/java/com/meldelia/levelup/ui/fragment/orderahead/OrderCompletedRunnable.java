package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.util.CoreUtils;

/**
 * {@link Runnable} which passes the completed order to an
 * {@link AbstractOrderAheadReviewOrderFragment}.
 */
final class OrderCompletedRunnable implements Runnable {

    /**
     * The owner of this {@link Runnable}.
     */
    private final AbstractOrderAheadReviewOrderFragment fragment;

    OrderCompletedRunnable(@NonNull final AbstractOrderAheadReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs after a delay, so nothing happens unless isResumed() is true. By then cartItems must be
     * non-null, or checkNotNull fails.
     */
    @Override
    public void run() {
        if (fragment.isResumed()) {
            fragment.onOrderCompleted(fragment.completedOrder,
                    CoreUtils.checkNotNull(fragment.cartItems));
        }
    }
}
