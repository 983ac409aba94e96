/*
 * Overrides AbstractRewardsActivity's factory methods so this rewards screen runs on the RewardsV2
 * pager adapter, page change listener and refresh listener, each built around this activity.
 */
package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * The rewards screen, second version, on its own pager adapter, page and refresh listeners.
 */
public final class RewardsActivityV2 extends AbstractRewardsActivity {

    @NonNull
    @Override
    FragmentPagerAdapter newPagerAdapter() {
        // The adapter is given this activity's support fragment manager, so the page fragments it
        // supplies are managed by this activity.
        return new RewardsV2PagerAdapter(getSupportFragmentManager(), this);
    }

    @NonNull
    @Override
    ViewPager.SimpleOnPageChangeListener newPageChangeListener(@NonNull final ActionBar actionBar) {
        return new RewardsV2PageChangeListener(this, actionBar);
    }

    @NonNull
    @Override
    AppConstantsCallbacks newRefreshListener() {
        return new RewardsV2RefreshListener(this, this);
    }
}
