package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.util.ReflectionKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the menu showing the items of one category.
 */
public abstract class AbstractOrderAheadCategoryFragment extends Fragment {

    private static final String MENU_ITEMS_KEY = ReflectionKeys.getArgumentKey(
            AbstractOrderAheadCategoryFragment.class, "mMenuItems"); //$NON-NLS-1$

    /* package */ArrayList<OrderAheadMenuItem> mMenuItems;

    /**
     * @param args the arguments to fill.
     * @param menuItems the items of the category.
     */
    public final void putMenuItemsArguments(@NonNull final Bundle args,
            @NonNull final List<OrderAheadMenuItem> menuItems) {
        super.setArguments(args);
        args.putParcelableArrayList(MENU_ITEMS_KEY, new ArrayList<>(menuItems));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMenuItems = getArguments().getParcelableArrayList(MENU_ITEMS_KEY);
    }

    /**
     * @param menuItem the item the user selected.
     */
    public abstract void onMenuItemSelected(OrderAheadMenuItem menuItem);
}
