package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.view.View;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.util.IntentFactory;

/**
 * Starts the screen of the drawer row clicked, by the action its string resource names: rewards,
 * order history or nearby locations.
 */
/* package */final class NavigationRowClickListener implements View.OnClickListener {

    /**
     * The rows, paired by index with {@link #ACTION_IDS}.
     */
    /* package */static final int[] ROW_IDS = { R.id.levelup_navigation_rewards,
            R.id.levelup_navigation_order_history, R.id.levelup_navigation_locations };

    private static final int[] ACTION_IDS = { R.string.levelup_activity_rewards,
            R.string.levelup_activity_transaction_history, R.string.levelup_activity_locations_list };

    @Override
    public void onClick(final View view) {
        final Context context = view.getContext();
        for (int i = 0; i < ROW_IDS.length; i++) {
            if (ROW_IDS[i] == view.getId()) {
                context.startActivity(IntentFactory.createIntent(context, ACTION_IDS[i]));
            }
        }
    }
}
