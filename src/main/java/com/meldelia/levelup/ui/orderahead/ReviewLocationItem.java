package com.meldelia.levelup.ui.orderahead;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Location;

/**
 * A review row: The location of the order.
 */
public final class ReviewLocationItem implements ViewTyped {

    @NonNull
    /* package */final Location location;

    /**
     * @param location the value shown.
     */
    public ReviewLocationItem(@NonNull final Location location) {
        this.location = location;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
