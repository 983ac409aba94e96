/*
 * Supplies RewardsActivityV2 pages from the same two string-array resources as
 * RewardsPagerAdapter: fragment class names instantiated on demand and tab titles, matched by
 * index.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meldelia.levelup.ui.StringResources;

final class RewardsV2PagerAdapter extends FragmentPagerAdapter {

    private final Context appContext;

    final String[] fragmentClasses;

    final String[] titles;

    public RewardsV2PagerAdapter(final FragmentManager fm,
            final Context context) {
        super(fm);
        // Only the application context is kept, and it is used both for resources and for
        // instantiating pages.
        appContext = context.getApplicationContext();
        titles = appContext.getResources().getStringArray(StringResources.rewards_tab_titles);
        fragmentClasses = appContext.getResources().getStringArray(
                StringResources.rewards_fragment_classes);
    }

    @Override
    public final Fragment getItem(final int position) {
        // Each page is built by reflection from its class name through a no-argument constructor.
        return Fragment.instantiate(appContext, fragmentClasses[position]);
    }

    @Override
    public final int getCount() {
        // The count follows the class array alone, so a shorter titles array makes getPageTitle
        // throw ArrayIndexOutOfBoundsException.
        return fragmentClasses.length;
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        return titles[position];
    }
}
