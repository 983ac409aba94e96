package com.meldelia.levelup.ui.orderahead;

/**
 * A review row: space below the summary, so the submit bar does not cover it.
 */
public final class ReviewSpacerItem implements ViewTyped {

    @Override
    public int getViewType() {
        return 7;
    }
}
