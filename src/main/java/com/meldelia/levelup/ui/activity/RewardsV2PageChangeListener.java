package com.meldelia.levelup.ui.activity;

import android.support.v4.view.dc;

/**
 * Forwards each position passed to b unchanged to actionBar.a.
 */
final class RewardsV2PageChangeListener extends dc {

    final android.support.v7.a.a_2 actionBar;

    final RewardsActivityV2 activity;

    RewardsV2PageChangeListener(final RewardsActivityV2 activity, final android.support.v7.a.a_2 actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public final void b(final int position) {
        actionBar.a(position);
    }

}
