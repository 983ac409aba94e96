/*
 * Decides which pairs of views the review order screen treats as matching. Two views match only
 * when both ids are among the cart item, summary line or summary tip row ids.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.content.Context;
import android.view.View;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.view.ViewPairMatcher;

final class ReviewOrderViewMatcher extends ViewPairMatcher {

    private final AbstractOrderAheadReviewOrderFragment fragment;

    ReviewOrderViewMatcher(final AbstractOrderAheadReviewOrderFragment fragment,
            final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected final boolean matches(final View v1, final View v2) {
        final int id1 = v1.getId();
        final int id2 = v2.getId();

        // For example, a cart item row and a tip row match, but a cart item row and a view with
        // any other id do not.
        return isReviewOrderRowId(id1) && isReviewOrderRowId(id2);
    }

    private static boolean isReviewOrderRowId(final int id) {
        return id == R.id.levelup_order_ahead_review_order_cart_item ||
                id == R.id.levelup_order_ahead_review_order_summary_line ||
                id == R.id.levelup_order_ahead_review_order_summary_tip;
    }
}
