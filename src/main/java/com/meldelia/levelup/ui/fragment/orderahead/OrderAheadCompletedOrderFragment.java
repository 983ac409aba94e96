/*
 * Shows a finished order as a sectioned list: the pickup location, the completed order with its
 * instructions, and one row per cart item. The data arrives through the arguments Bundle filled by
 * saveOrderToBundle, is read back in onCreate, and becomes adapter items in onViewCreated.
 * CompletedOrderActionListener handles the phone and directions actions, and OrderItemViewFilter
 * matches adjacent order item rows.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.StringIds;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.orderahead.CompletedOrderItem;
import com.meldelia.levelup.ui.orderahead.InstructionsItem;
import com.meldelia.levelup.ui.orderahead.LocationItem;
import com.meldelia.levelup.ui.orderahead.OrderAheadAdapter;
import com.meldelia.levelup.ui.orderahead.OrderItem;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.util.ViewFinder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for displaying a completed order.
 */
public final class OrderAheadCompletedOrderFragment extends AbstractContentFragment {

    /**
     * These are the Bundle keys for the three arguments. saveOrderToBundle writes them and
     * onCreate reads them, so both sides must use these same constants.
     */
    private static final String KEY_CART_ITEMS =
            ReflectionKeys.keyFor(OrderAheadCompletedOrderFragment.class, "mCartItems");

    private static final String KEY_COMPLETED_ORDER =
            ReflectionKeys.keyFor(OrderAheadCompletedOrderFragment.class, "mCompletedOrder");

    private static final String KEY_LOCATION =
            ReflectionKeys.keyFor(OrderAheadCompletedOrderFragment.class, "mLocation");

    /**
     * The adapter which will be used to back this {@link RecyclerView}.
     */
    /* package */ OrderAheadAdapter mAdapter;

    /**
     * The cart items that will be displayed in this fragment's {@link RecyclerView}.
     */
    @Nullable
    private ArrayList<OrderAheadCartItem> mCartItems;

    /**
     * The completed order that will be displayed in this fragment's {@link RecyclerView}.
     */
    @Nullable
    private OrderAheadCompletedOrder mCompletedOrder;

    /**
     * Location where the order was placed.
     */
    @Nullable
    /* package */ Location mLocation;

    /**
     * Saves the completed order and the cart items into the given bundle.
     *
     * @param outState the out bundle
     * @param completedOrder The completed order
     * @param cartItems The cart items
     * @param location The location the order is for
     */
    public void saveOrderToBundle(@NonNull final Bundle outState,
            @NonNull final OrderAheadCompletedOrder completedOrder,
            @NonNull final List<OrderAheadCartItem> cartItems, @Nullable final Location location) {
        // The location may be null; onViewCreated then leaves the location section empty.
        outState.putParcelable(KEY_LOCATION, location);
        super.setArguments(outState);
        outState.putParcelable(KEY_COMPLETED_ORDER, completedOrder);
        // The cart items are copied into a new ArrayList because putParcelableArrayList takes an
        // ArrayList, while the caller may pass any List.
        outState.putParcelableArrayList(KEY_CART_ITEMS, new ArrayList<>(cartItems));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must be set, as saveOrderToBundle does, before onCreate runs, or
        // getArguments() is null. A missing key leaves its field null and the matching section
        // empty.
        mCartItems = getArguments().getParcelableArrayList(KEY_CART_ITEMS);
        mCompletedOrder = (OrderAheadCompletedOrder) getArguments().getParcelable(KEY_COMPLETED_ORDER);

        // The location the order is for. CompletedOrderActionListener reads it for the phone and
        // directions actions without checking.
        mLocation = getArguments().getParcelable(KEY_LOCATION);
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(LayoutIds.levelup_fragment_order_ahead_completed_order, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Context context = mActivity;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view,
                ViewIds.levelup_order_ahead_completed_order_recycler);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager();
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new OrderAheadAdapter(context);
        // Gives the adapter the phone and directions handlers, which read mLocation from this
        // fragment.
        mAdapter.listener = new CompletedOrderActionListener(this);
        recyclerView.setAdapter(mAdapter);

        // The sticky section headers are drawn from the same adapter that supplies the rows.
        final StickyRecyclerHeadersDecoration headerDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        recyclerView.addItemDecoration(headerDecoration);

        // Adds OrderItemViewFilter, which matches pairs of adjacent completed order item rows.
        final OrderItemViewFilter viewFilter = new OrderItemViewFilter(this, context);
        recyclerView.addItemDecoration(viewFilter);

        final Location location = mLocation;
        // Each section is cleared before it is refilled, so a recreated view does not keep
        // duplicate rows. The same pattern repeats for the order, instructions and cart sections
        // below.
        mAdapter.locationSection.items.clear();
        if (location != null) {
            mAdapter.locationSection.items.add(new LocationItem(location));
        }
        // Notify the adapter's observers of the change.
        mAdapter.notifyDataSetChanged();

        final OrderAheadCompletedOrder order = mCompletedOrder;
        mAdapter.orderSection.items.clear();
        mAdapter.instructionsSection.items.clear();
        // The order and its instructions are added together, so with no order both sections stay
        // empty. Example: one order gives one CompletedOrderItem and one InstructionsItem.
        if (order != null) {
            mAdapter.orderSection.items.add(new CompletedOrderItem(order));
            mAdapter.instructionsSection.items.add(new InstructionsItem(order.getInstructions()));
        }
        mAdapter.notifyDataSetChanged();

        final List<OrderAheadCartItem> cartItems = mCartItems;
        mAdapter.cartItemsSection.items.clear();
        if (cartItems != null) {
            // Adds one OrderItem per cart item, in list order: three cart items give three rows,
            // and an empty or missing list gives none.
            for (OrderAheadCartItem item : cartItems) {
                mAdapter.cartItemsSection.items.add(new OrderItem(item));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity.setTitle(StringIds.levelup_title_order_ahead_completed_order);
    }
}
