/*
 * Orders spend-based goals by ascending required spend amount, with goals that have a null amount
 * placed before all others. compare casts both arguments to SpendBasedGoal, so sorting a list of
 * another type fails with ClassCastException.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.campaign.RawSpendBasedStatusV1.SpendBasedGoal;

import java.util.Comparator;

/**
 * Orders spend-based goals by required spend amount; goals without an amount come first.
 */
final class SpendBasedGoalComparator implements Comparator {
        final SpendBasedStatusDetailsFragment fragment;

        SpendBasedGoalComparator(SpendBasedStatusDetailsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final int compare(Object lhs, Object rhs) {
            SpendBasedGoal lhsGoal = (SpendBasedGoal) lhs;
            SpendBasedGoal rhsGoal = (SpendBasedGoal) rhs;
            MonetaryValue lhsAmount = lhsGoal.getRequiredSpendAmount();
            MonetaryValue rhsAmount = rhsGoal.getRequiredSpendAmount();
            byte lessThan = -1;
            int result;
            // Null amounts sort first: (null, 500) gives -1, (500, null) gives 1 and (null, null)
            // gives 0.
            if(lhsAmount == null) {
                if(rhsAmount == null) {
                    result = 0;
                } else {
                    result = -1;
                }
            } else if(rhsAmount == null) {
                result = 1;
            } else if(lhsAmount.getAmount() == rhsAmount.getAmount()) {
                result = 0;
            } else if(lhsAmount.getAmount() < rhsAmount.getAmount()) {
                result = lessThan;
            } else {
                result = 1;
            }

            return result;
        }
    }
