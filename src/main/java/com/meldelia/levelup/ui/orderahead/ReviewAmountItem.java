package com.meldelia.levelup.ui.orderahead;

import android.support.annotation.NonNull;

/**
 * A review row: a labelled amount of the order summary.
 */
public final class ReviewAmountItem implements ViewTyped {

    @NonNull
    /* package */final String label;

    @NonNull
    /* package */final String amount;

    /* package */final int color;

    /**
     * @param label the label.
     * @param amount the formatted amount.
     * @param color the color of the amount.
     */
    public ReviewAmountItem(@NonNull final String label, @NonNull final String amount,
            final int color) {
        this.label = label;
        this.amount = amount;
        this.color = color;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
