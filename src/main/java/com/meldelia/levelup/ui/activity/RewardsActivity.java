package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.dc;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * The rewards screen, on its own pager adapter, page and refresh listeners.
 */
public final class RewardsActivity extends AbstractRewardsActivity {

    @NonNull
    @Override
    FragmentPagerAdapter newPagerAdapter() {
        return new RewardsPagerAdapter(getSupportFragmentManager(), this);
    }

    @NonNull
    @Override
    dc newPageChangeListener(@NonNull final android.support.v7.a.a_2 actionBar) {
        return new RewardsPageChangeListener(this, actionBar);
    }

    @NonNull
    @Override
    AppConstantsCallbacks newRefreshListener() {
        return new RewardsRefreshListener(this, this);
    }
}
