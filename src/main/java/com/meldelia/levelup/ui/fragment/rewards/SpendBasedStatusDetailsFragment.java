/*
 * Shows a campaign's spend-based status once onSpendBasedStatusLoaded receives it, while the other
 * load callbacks overridden here do nothing. The callback sorts the goals and finds the current
 * and next goal in one pass. It then fills the status label and the remaining-spend blurb,
 * rebuilds one row per goal, and reveals the content. The same current index drives both the label
 * and the row highlight.
 */
package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.campaign.RawSpendBasedLoyaltyV1;
import com.meldelia.levelup.core.model.campaign.RawSpendBasedStatusV1;
import com.meldelia.levelup.core.model.campaign.RawSpendBasedStatusV1.SpendBasedGoal;
import com.meldelia.levelup.core.model.campaign.RawVisitBasedLoyaltyV1;
import com.meldelia.levelup.core.model.campaign.RawVisitBasedStatusV1;
import com.meldelia.levelup.ui.DrawableResources;
import com.meldelia.levelup.ui.R;

import java.util.Collections;
import java.util.List;

/**
 * Displays the current spend-based status of the user, the spend left to the next status, and a
 * list of all statuses, the current one highlighted.
 */
public final class SpendBasedStatusDetailsFragment extends CampaignProgressFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levelup_rewards_spend_based_status, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content stays hidden until onSpendBasedStatusLoaded has filled every view and calls
        // setContentShown(true).
        setContentShown(false);
    }

    @Override
    protected void onMonetaryValueLoaded(final MonetaryValue monetaryValue) {
        // Unused for spend-based status.
    }

    @Override
    protected void onSpendBasedLoyaltyLoaded(final RawSpendBasedLoyaltyV1 loyalty) {
        // Unused for spend-based status.
    }

    @Override
    protected void onVisitBasedLoyaltyLoaded(final RawVisitBasedLoyaltyV1 loyalty) {
        // Unused for spend-based status.
    }

    @Override
    protected void onVisitBasedStatusLoaded(final RawVisitBasedStatusV1 status) {
        // Unused for spend-based status.
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onSpendBasedStatusLoaded(final RawSpendBasedStatusV1 status) {
        final List<SpendBasedGoal> goals = status.getSpendBasedGoals();
        // The scan below reads goals in list order, so which goal counts as last accomplished or
        // first open depends on the order SpendBasedGoalComparator gives.
        Collections.sort(goals, new SpendBasedGoalComparator(this));
        // The current status is the last accomplished goal, the next one the first open goal.
        int current = -1;
        SpendBasedGoal next = null;
        // Example: for sorted goals accomplished, accomplished, open, open, current ends at 1 and
        // next is the goal at index 2. With none accomplished, current stays -1, and with all
        // accomplished, next stays null.
        for (int i = 0; i < goals.size(); i++) {
            if (goals.get(i).isAccomplished()) {
                current = i;
            } else if (next == null) {
                // Set only once, so later open goals never replace the first.
                next = goals.get(i);
            }
        }
        final TextView label = (TextView) getView().findViewById(R.id.levelup_rewards_current_status_label);
        // A negative index means no goal is accomplished yet, so the label shows the no-status
        // text.
        if (current < 0) {
            label.setText(R.string.levelup_rewards_spend_based_status_none);
        } else {
            label.setText(getString(R.string.levelup_rewards_spend_based_status_current_format,
                    goals.get(current).getDescription()));
        }
        final TextView blurb = (TextView) getView().findViewById(R.id.levelup_rewards_current_status_blurb);
        // A null next means every goal is accomplished, leaving no remaining spend to show.
        if (next == null) {
            blurb.setText(R.string.levelup_rewards_spend_based_status_finished);
        } else {
            // Remaining spend is the next goal's required amount minus the progress amount,
            // wrapped in a new MonetaryValue for formatting; for example, 5000 required and 3200
            // progressed gives 1800.
            blurb.setText(getString(R.string.levelup_rewards_spend_based_status_remaining_format,
                    new MonetaryValue(next.getRequiredSpendAmount().getAmount()
                            - status.getProgressSpendAmount().getAmount())
                            .getFormattedAmountWithCurrencySymbol(mActivity), next.getDescription()));
        }
        final ViewGroup steps =
                (ViewGroup) getView().findViewById(R.id.levelup_rewards_spend_based_status_steps);
        // Clearing first keeps rows from piling up when a status is delivered again.
        steps.removeAllViews();
        for (int i = 0; i < goals.size(); i++) {
            final View row = mActivity.getLayoutInflater().inflate(
                    R.layout.levelup_rewards_spend_based_status_step, steps, false);
            // Only the row at the current index is highlighted; with current at -1, no row is.
            if (i == current) {
                row.setBackgroundResource(
                        DrawableResources.levelup_rewards_status_step_background_highlighted);
            }
            ((TextView) row.findViewById(R.id.levelup_rewards_spend_based_status_step_title))
                    .setText(goals.get(i).getDescription());
            // A goal with no required amount gets an empty subtitle.
            final MonetaryValue required = goals.get(i).getRequiredSpendAmount();
            ((TextView) row.findViewById(R.id.levelup_rewards_spend_based_status_step_subtitle))
                    .setText(required == null ? "" : getString(
                            R.string.levelup_rewards_spend_based_status_step_requirement_format,
                            required.getFormattedAmountWithCurrencySymbol(mActivity)));
            steps.addView(row);
        }
        setContentShown(true);
    }
}
