package com.meldelia.levelup.ui.orderahead;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MonetaryValue;

/**
 * A review row: The tip of the order.
 */
public final class ReviewTipItem implements ViewTyped {

    @NonNull
    /* package */final MonetaryValue tipAmount;

    /**
     * @param tipAmount the value shown.
     */
    public ReviewTipItem(@NonNull final MonetaryValue tipAmount) {
        this.tipAmount = tipAmount;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
