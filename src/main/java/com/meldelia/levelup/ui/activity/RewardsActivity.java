/*
 * Overrides AbstractRewardsActivity's factory methods so the rewards screen runs on the Rewards
 * pager adapter, page change listener and refresh listener, each built around this activity.
 */
package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * The rewards screen, on its own pager adapter, page and refresh listeners.
 */
public final class RewardsActivity extends AbstractRewardsActivity {

    @NonNull
    @Override
    FragmentPagerAdapter newPagerAdapter() {
        // The adapter is given this activity's support fragment manager, so the page fragments it
        // supplies are managed by this activity.
        return new RewardsPagerAdapter(getSupportFragmentManager(), this);
    }

    @NonNull
    @Override
    ViewPager.SimpleOnPageChangeListener newPageChangeListener(@NonNull final ActionBar actionBar) {
        return new RewardsPageChangeListener(this, actionBar);
    }

    @NonNull
    @Override
    AppConstantsCallbacks newRefreshListener() {
        return new RewardsRefreshListener(this, this);
    }
}
