/*
 * Shows one category's items in a grid. onCreateView inflates the layout, finds its RecyclerView
 * and gives it an adapter over mMenuItems, which the inherited onCreate has already read.
 * Selections reach onMenuItemSelected through a MenuItemListener.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.orderahead.MenuItemsAdapter;

/**
 * An {@link AbstractOrderAheadCategoryFragment} showing the items in a grid.
 */
public abstract class AbstractOrderAheadCategoryGridFragment extends AbstractOrderAheadCategoryFragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        final View view = inflater.inflate(R.layout.levelup_fragment_order_ahead_menu_category_grid,
                container, false);
        final RecyclerView recyclerView = (RecyclerView) view
                .findViewById(R.id.levelup_order_ahead_category_grid);
        recyclerView.setLayoutManager(new GridLayoutManager());
        recyclerView.setAdapter(new MenuItemsAdapter(mActivity, mMenuItems, new MenuItemListener(this)));
        return view;
    }
}
