package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;
import com.meldelia.levelup.core.util.ReflectionKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the menu showing the suggested (past) orders.
 */
public abstract class AbstractOrderAheadSuggestedOrderFragment extends Fragment {

    private static final String SUGGESTED_ORDERS_KEY = ReflectionKeys.getArgumentKey(
            AbstractOrderAheadSuggestedOrderFragment.class, "mSuggestedOrders"); //$NON-NLS-1$

    /* package */ArrayList<OrderAheadSuggestedOrder> mSuggestedOrders;

    /**
     * @param args the arguments to fill.
     * @param suggestedOrders the suggested orders.
     */
    public final void putSuggestedOrdersArguments(@NonNull final Bundle args,
            @NonNull final List<OrderAheadSuggestedOrder> suggestedOrders) {
        super.setArguments(args);
        args.putParcelableArrayList(SUGGESTED_ORDERS_KEY, new ArrayList<>(suggestedOrders));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSuggestedOrders = getArguments().getParcelableArrayList(SUGGESTED_ORDERS_KEY);
    }

    /**
     * @param suggestedOrder the order the user selected.
     */
    public abstract void onSuggestedOrderSelected(OrderAheadSuggestedOrder suggestedOrder);
}
