/*
 * Inflates the grid layout for suggested orders and wires its RecyclerView to a grid layout
 * manager and a SuggestedOrdersAdapter over mSuggestedOrders, whose SuggestedOrderListener holds
 * this fragment.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.orderahead.SuggestedOrdersAdapter;
import com.meldelia.levelup.ui.util.ViewFinder;

/**
 * An {@link AbstractOrderAheadSuggestedOrderFragment} that displays the suggested orders in a grid.
 */
public abstract class AbstractOrderAheadSuggestedOrderGridFragment extends AbstractOrderAheadSuggestedOrderFragment {

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        final View view = inflater.inflate(LayoutIds.levelup_fragment_order_ahead_suggested_orders_grid,
                container, false);

        final RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view,
                ViewIds.levelup_order_ahead_suggested_orders_recycler);

        // A fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);

        final GridLayoutManager layoutManager = new GridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        // A new adapter is created each time the view is inflated.
        final SuggestedOrdersAdapter adapter = new SuggestedOrdersAdapter(mActivity, mSuggestedOrders,
                new SuggestedOrderListener(this));

        recyclerView.setAdapter(adapter);

        return view;
    }
}
