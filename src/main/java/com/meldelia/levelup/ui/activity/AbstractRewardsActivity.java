package com.meldelia.levelup.ui.activity;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.loaders.callbacks.AppConstantsCallbacks;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

/**
 * The rewards screen: one action-bar tab a page, the pages being the fragments named in
 * the rewards_fragment_classes resource, titled from rewards_tab_titles. The pages load the
 * app's display merchant from the app constants, as this activity does.
 */
public abstract class AbstractRewardsActivity extends NavigationDrawerActivity
        implements ActionBar.TabListener {

    private static final int appConstantsLoaderId = RequestIdGenerator.nextId();

    /**
     * The app's display merchant; 0 until the app constants have loaded.
     */
    int displayMerchantId;

    private ViewPager pager;

    /**
     * @return the adapter of the pages.
     */
    @NonNull
    abstract FragmentPagerAdapter newPagerAdapter();

    /**
     * @param actionBar the action bar whose tab follows the page.
     * @return the listener that selects the tab of the page shown.
     */
    @NonNull
    abstract ViewPager.SimpleOnPageChangeListener newPageChangeListener(@NonNull android.support.v7.app.ActionBar actionBar);

    /**
     * @return the callbacks that hand the display merchant id to this activity.
     */
    @NonNull
    abstract AppConstantsCallbacks newRefreshListener();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levelup_activity_rewards);
        pager = (ViewPager) findViewById(R.id.levelup_rewards_pager);
        final FragmentPagerAdapter adapter = newPagerAdapter();
        pager.setAdapter(adapter);
        final android.support.v7.app.ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            for (int i = 0; i < adapter.getCount(); i++) {
                getActionBar().addTab(getActionBar().newTab().setText(adapter.getPageTitle(i))
                        .setTabListener(this));
            }
            pager.addOnPageChangeListener(newPageChangeListener(actionBar));
        }
        getSupportLoaderManager().initLoader(appConstantsLoaderId, null, newRefreshListener());
    }

    /**
     * Sets the app's display merchant, as the app constants give it.
     *
     * @param displayMerchantId the merchant id.
     */
    void setDisplayMerchantId(final int displayMerchantId) {
        this.displayMerchantId = displayMerchantId;
    }

    @Override
    public void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction ft) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(final ActionBar.Tab tab, final FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(final ActionBar.Tab tab, final FragmentTransaction ft) {
    }
}
