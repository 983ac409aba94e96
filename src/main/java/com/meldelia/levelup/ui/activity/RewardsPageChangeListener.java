package com.meldelia.levelup.ui.activity;

import android.support.v4.view.dc;

/**
 * Forwards each position passed to b unchanged to actionBar.a.
 */
final class RewardsPageChangeListener extends dc {

    final android.support.v7.a.a_2 actionBar;

    final RewardsActivity activity;

    RewardsPageChangeListener(final RewardsActivity activity, final android.support.v7.a.a_2 actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public final void b(final int position) {
        actionBar.a(position);
    }

}
