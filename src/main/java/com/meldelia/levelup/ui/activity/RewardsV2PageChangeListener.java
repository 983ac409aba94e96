/*
 * Keeps the action bar's selected navigation item in step with the RewardsActivityV2 ViewPager by
 * passing each selected page index straight through.
 */
package com.meldelia.levelup.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

final class RewardsV2PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ActionBar actionBar;

    final RewardsActivityV2 activity;

    RewardsV2PageChangeListener(final RewardsActivityV2 activity, final ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public final void onPageSelected(final int position) {
        // The position is not mapped, so tabs and pages must share one order.
        actionBar.setSelectedNavigationItem(position);
    }

}
