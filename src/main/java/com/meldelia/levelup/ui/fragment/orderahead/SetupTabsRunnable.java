package com.meldelia.levelup.ui.fragment.orderahead;

final class SetupTabsRunnable implements Runnable {

    private final AbstractOrderAheadMenuFragment fragment;

    /**
     * @param fragment the fragment to setup the tabs in
     */
    SetupTabsRunnable(final AbstractOrderAheadMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Nothing runs unless fragment.isResumed() is set; the tabs are linked to the pager before
        // refresh is called.
        if (fragment.isResumed()) {
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
            AbstractOrderAheadMenuFragment.refresh(fragment);
        }
    }
}
