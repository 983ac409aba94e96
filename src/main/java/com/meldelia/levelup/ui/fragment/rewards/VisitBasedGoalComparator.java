/*
 * Orders visit-based goals by ascending required visit count.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import com.meldelia.levelup.core.model.campaign.RawVisitBasedStatusV1.VisitBasedGoal;

import java.util.Comparator;

/**
 * Orders visit-based goals by required visit count, fewest visits first.
 */
final class VisitBasedGoalComparator implements Comparator<VisitBasedGoal> {

    final VisitBasedStatusDetailsFragment fragment;

    VisitBasedGoalComparator(final VisitBasedStatusDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(final VisitBasedGoal lhs, final VisitBasedGoal rhs) {
        // Long.compare avoids subtraction overflow, and equal counts give 0, so their relative
        // order is left to the sorting algorithm.
        return Long.compare(lhs.getRequiredVisitCount(), rhs.getRequiredVisitCount());
    }
}
