package com.meldelia.levelup.ui.fragment.orderahead;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuCategory;
import com.meldelia.levelup.ui.R;

final class MenuPagerAdapter extends FragmentStatePagerAdapter {

    private final AbstractOrderAheadMenuFragment fragment;

    /**
     * @param fragmentManager FragmentManager for the pager
     */
    public MenuPagerAdapter(final AbstractOrderAheadMenuFragment fragment,
            final FragmentManager fragmentManager) {
        super(fragmentManager);

        this.fragment = fragment;
    }

    /**
     * One page per category, plus a leading page when there are suggested orders; for example, 3
     * categories with suggestions give 4 pages.
     */
    @Override
    public final int getCount() {
        return fragment.suggestedOrders.isEmpty() ? fragment.menuCategories.size()
                : fragment.menuCategories.size() + 1;
    }

    @Override
    public final Fragment getItem(final int position) {
        // In order to support showing the suggested orders fragment, we need
        // to offset the idea of which 'category' is actually in each position.
        final int offset;
        // With suggestions, page 0 is the suggested-orders page and page n shows category n - 1,
        // so position 2 maps to category 1.
        if (fragment.suggestedOrders.isEmpty()) {
            offset = 0;
        } else if (position != 0) {
            offset = -1;
        } else {
            return fragment.createSuggestedOrderFragment(fragment.suggestedOrders);
        }

        final int relativePosition = position + offset;

        return fragment.createCategoryFragment(
                ((OrderAheadMenuCategory) fragment.menuCategories.get(relativePosition)).getItems());
    }

    @Override
    public final int getItemPosition() {
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        // In order to support showing the suggested orders fragment, we need
        // to offset the idea of which 'category' is actually in each position.
        final int offset;
        // This branch must stay in step with the one in getItem(), or titles and pages stop lining up.
        if (fragment.suggestedOrders.isEmpty()) {
            offset = 0;
        } else if (position != 0) {
            offset = -1;
        } else {
            return fragment.mActivity.getString(R.string.levelup_order_ahead_suggested_orders_tab_title);
        }

        return ((OrderAheadMenuCategory) fragment.menuCategories.get(position + offset)).getName();
    }
}
