package com.meldelia.levelup.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.dc;

import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;

/**
 * The rewards screen, second version, on its own pager adapter, page and refresh listeners.
 */
public final class RewardsActivityV2 extends AbstractRewardsActivity {

    @NonNull
    @Override
    FragmentPagerAdapter newPagerAdapter() {
        return new RewardsV2PagerAdapter(getSupportFragmentManager(), this);
    }

    @NonNull
    @Override
    dc newPageChangeListener(@NonNull final android.support.v7.a.a_2 actionBar) {
        return new RewardsV2PageChangeListener(this, actionBar);
    }

    @NonNull
    @Override
    AppConstantsCallbacks newRefreshListener() {
        return new RewardsV2RefreshListener(this, this);
    }
}
