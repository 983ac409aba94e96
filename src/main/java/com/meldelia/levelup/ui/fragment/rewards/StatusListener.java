package com.meldelia.levelup.ui.fragment.rewards;

import com.meldelia.levelup.rewards.RewardsStatus;

/**
 * Callback for a selected status.
 */
public interface StatusListener {

    /**
     * Called when a status is selected.
     *
     * @param status The selected status.
     */
    void onStatusSelected(
        RewardsStatus status);
}
