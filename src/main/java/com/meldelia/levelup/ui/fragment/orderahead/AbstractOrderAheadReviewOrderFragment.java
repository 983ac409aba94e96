/*
 * Shows the order review as a list holding the selected location, a summary of amounts from a
 * viewable order and a spacer, plus a submit button and a footer total. Cart items, order status
 * and the viewable order are restored in onCreate and saved in onSaveInstanceState. The view setup
 * fills the location and footer sections and rebuilds the summary when a viewable order is already
 * known. Loaders do the work: onResume starts the subtotal loader and only reattaches callbacks to
 * other loaders that still exist. Package-level static helpers let the nested callbacks restart
 * loaders, post work to the view's handler and show or dismiss the progress dialog, while
 * subclasses supply location, configuration, menu and address and react to submit and cart events.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuCategory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderStatus;
import com.meldelia.levelup.core.model.orderahead.OrderAheadViewableOrder;
import com.meldelia.levelup.core.util.HandlerUtils;
import com.meldelia.levelup.core.util.ReflectionUtils;
import com.meldelia.levelup.ui.ColorIds;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.StringIds;
import com.meldelia.levelup.ui.ViewIds;
import com.meldelia.levelup.ui.orderahead.OrderAheadReviewOrderAdapter;
import com.meldelia.levelup.ui.orderahead.ReviewAmountItem;
import com.meldelia.levelup.ui.orderahead.ReviewLocationItem;
import com.meldelia.levelup.ui.orderahead.ReviewSpacerItem;
import com.meldelia.levelup.ui.orderahead.ReviewTipItem;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;
import com.meldelia.levelup.ui.util.AmountFormatter;
import com.meldelia.levelup.ui.util.RequestIdGenerator;
import com.meldelia.levelup.ui.util.ViewFinder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A base class that may be extended for displaying the order ahead order review.
 */
public abstract class AbstractOrderAheadReviewOrderFragment extends AbstractContentFragment {

    /**
     * Each loader id is drawn in turn from RequestIdGenerator, one per kind of load this fragment
     * runs in its LoaderManager.
     */
    private static final int sSubtotalRequestId = RequestIdGenerator.nextId();

    /* package */static final int sOrderLoaderId = RequestIdGenerator.nextId();

    /* package */static final int sViewableOrderLoaderId = RequestIdGenerator.nextId();

    /* package */static final int sSubmitLoaderId = RequestIdGenerator.nextId();

    /* package */static final int sCartLoaderId = RequestIdGenerator.nextId();

    /**
     * Bundle key for {@link #cartItems}.
     */
    private static final String sCartItemsKey = ReflectionUtils
            .stateKey(AbstractOrderAheadReviewOrderFragment.class, "mCartItems");

    /**
     * Bundle key for {@link #mOrderStatus}.
     */
    private static final String sOrderStatusKey = ReflectionUtils
            .stateKey(AbstractOrderAheadReviewOrderFragment.class, "mOrderStatus");

    /**
     * Bundle key for {@link #mViewableOrder}.
     */
    private static final String sViewableOrderKey = ReflectionUtils
            .stateKey(AbstractOrderAheadReviewOrderFragment.class, "mViewableOrder");

    /* package */static final String sProgressDialogTag = ProgressDialogFragment.class.getName();

    /**
     * List of cart items.
     */
    /* package */
    ArrayList<OrderAheadCartItem> cartItems;

    /**
     * The order status.
     */
    /* package */
    OrderAheadOrderStatus mOrderStatus;

    /**
     * The viewable order.
     */
    /* package */
    OrderAheadViewableOrder mViewableOrder;

    /* package */
    OrderAheadCompletedOrder completedOrder;

    /* package */
    OrderAheadReviewOrderAdapter mAdapter;

    /**
     * Builds an order of the given cart items, for the cart's fulfillment type, at the given
     * location (the one the review shows), and for delivery to the given address.
     */
    /* package */static OrderAheadOrder buildOrder(final List<OrderAheadCartItem> cartItems,
            final OrderAheadConfiguration configuration, final Location location,
            final Long deliveryAddressId) {
        // Only a delivery carries the address; the desired ready time is null.
        final OrderAheadOrderConveyance.FulfillmentType type = configuration.getFulfillmentType();
        final OrderAheadOrderConveyance conveyance = new OrderAheadOrderConveyance(
                OrderAheadOrderConveyance.FulfillmentType.DELIVERY == type ? deliveryAddressId
                        : null, null, type);
        // Sized to the cart, with one order item per cart item in the cart's order.
        final List<OrderAheadOrderItem> orderItems = new ArrayList<>(cartItems.size());

        for (final OrderAheadCartItem cartItem : cartItems) {
            orderItems.add(cartItem.getOrderItem());
        }

        return new OrderAheadOrder(conveyance, orderItems, location.getId(), null, null);
    }

    /**
     * Pairs the order items with their menu items from the menu categories.
     */
    /* package */static List<OrderAheadCartItem> toCartItems(
            final AbstractOrderAheadReviewOrderFragment fragment,
            final List<OrderAheadOrderItem> orderItems) {
        // Each order item is paired with every menu item of equal id across all categories. The
        // result follows menu order, not the order of orderItems; an order item with no match is
        // dropped, and a menu item listed in two categories yields two cart items. With null
        // categories the list is empty.
        final List<OrderAheadCartItem> cartItems = new ArrayList<>(orderItems.size());
        final List<OrderAheadMenuCategory> categories = fragment.getMenuCategories();

        if (categories != null) {
            for (final OrderAheadMenuCategory category : categories) {
                for (final OrderAheadMenuItem menuItem : category.getItems()) {
                    for (final OrderAheadOrderItem orderItem : orderItems) {
                        if (orderItem.getId() == menuItem.getId()) {
                            cartItems.add(new OrderAheadCartItem(orderItem, menuItem));
                        }
                    }
                }
            }
        }

        return cartItems;
    }

    /* package */static void showProgressDialog(final AbstractOrderAheadReviewOrderFragment fragment) {
        // The tag lookup keeps repeated calls from stacking a second progress dialog on top of the
        // first.
        if (fragment.mFragmentManager.findFragmentByTag(sProgressDialogTag) == null) {
            ProgressDialogFragment.newInstance((Integer) null).show(fragment.mFragmentManager, sProgressDialogTag);
        }
    }

    /* package */static void postUpdateCart(final AbstractOrderAheadReviewOrderFragment fragment) {
        // Posting to the handler for the fragment's view runs OrderCompletedRunnable later, after
        // the current callback has returned, instead of inside it.
        HandlerUtils.getHandler(fragment.getView()).post(new OrderCompletedRunnable(fragment));
    }

    /* package */static void restartCartLoader(final AbstractOrderAheadReviewOrderFragment fragment) {
        // restartLoader drops any existing loader with this id and starts a new one, so the cart
        // is loaded again even if an earlier load already finished.
        fragment.getLoaderManager().restartLoader(sCartLoaderId, null, new ViewableOrderLoaderCallbacks(fragment));
    }

    /* package */static void postSubmitStarted(final AbstractOrderAheadReviewOrderFragment fragment) {
        HandlerUtils.getHandler(fragment.getView()).post(new SubmitStartedRunnable(fragment));
    }

    /* package */static void postSubmitSucceeded(final AbstractOrderAheadReviewOrderFragment fragment) {
        HandlerUtils.getHandler(fragment.getView()).post(new SubmitSucceededRunnable(fragment));
    }

    /* package */static void restartViewableOrderLoader(
            final AbstractOrderAheadReviewOrderFragment fragment) {
        // Like restartCartLoader, this forces a new load under the viewable-order id instead of
        // reusing a finished one.
        fragment.getLoaderManager().restartLoader(sViewableOrderLoaderId, null,
                new CompletedOrderLoaderCallbacks(fragment));
    }

    /* package */static void dismissProgressDialog(final AbstractOrderAheadReviewOrderFragment fragment) {
        final DialogFragment dialog = (ProgressDialogFragment) fragment.mFragmentManager.findFragmentByTag(sProgressDialogTag);

        if (dialog != null) {
            // dismissAllowingStateLoss still works after the activity has saved its state, where a
            // plain dismiss would throw; with no dialog found nothing happens.
            dialog.dismissAllowingStateLoss();
        }
    }

    /* package */static void postSubmitFailed(final AbstractOrderAheadReviewOrderFragment fragment) {
        HandlerUtils.getHandler(fragment.getView()).post(new SubmitFailedRunnable(fragment));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated fragment restores these; on first creation all three stay null.
        if (savedInstanceState != null) {
            cartItems = savedInstanceState.getParcelableArrayList(sCartItemsKey);
            mOrderStatus = savedInstanceState.getParcelable(sOrderStatusKey);
            mViewableOrder = savedInstanceState.getParcelable(sViewableOrderKey);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        return inflater.inflate(LayoutIds.levelup_fragment_order_ahead_review_order, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view,
                ViewIds.levelup_order_ahead_review_order_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager());

        mAdapter = new OrderAheadReviewOrderAdapter(mActivity);

        // CartItemListener is given this fragment so the adapter's row events can reach it.
        mAdapter.listener = new CartItemListener(this);

        recyclerView.setAdapter(mAdapter);

        // The adapter itself supplies the sticky section headers.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        recyclerView.addOnScrollListener(new ReviewScrollListener(this, mActivity));

        final View submitView = ViewFinder.findView(getView(),
                ViewIds.levelup_order_ahead_review_order_submit_button);

        submitView.setOnClickListener(new CompleteOrderClickListener(this));

        /*
         * The location and spacer rows.
         */
        final Location location = getSelectedLocation();

        // Clearing first keeps exactly one location row and one spacer row when the view is
        // created again.
        mAdapter.locationSection.items.clear();
        mAdapter.locationSection.items.add(new ReviewLocationItem(location));
        mAdapter.notifyDataSetChanged();

        mAdapter.footerSection.items.clear();
        mAdapter.footerSection.items.add(new ReviewSpacerItem());
        mAdapter.notifyDataSetChanged();

        // Rebuilds the summary from a restored viewable order; with none yet it does nothing.
        updateOrderSummary();

        updateSubmitEnabled();
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle(StringIds.levelup_title_review_order);
    }

    @Override
    public final void onResume() {
        super.onResume();

        /*
         * Reconnect to the loaders that are still running.
         */
        final LoaderManager fm = getLoaderManager();

        // The subtotal loader is always started or reconnected. The other four only get fresh
        // callbacks when a loader with that id already exists, so resuming never starts an order,
        // submit or cart load by itself.
        getLoaderManager().initLoader(sSubtotalRequestId, null, new OrderItemsLoaderCallbacks(this));

        if (fm.getLoader(sOrderLoaderId) != null) {
            fm.initLoader(sOrderLoaderId, null, new CompleteOrderLoaderCallbacks(this));
        }

        if (fm.getLoader(sViewableOrderLoaderId) != null) {
            fm.initLoader(sViewableOrderLoaderId, null, new CompletedOrderLoaderCallbacks(this));
        }

        if (fm.getLoader(sSubmitLoaderId) != null) {
            fm.initLoader(sSubmitLoaderId, null, new SubmitOrderLoaderCallbacks(this));
        }

        if (fm.getLoader(sCartLoaderId) != null) {
            fm.initLoader(sCartLoaderId, null, new ViewableOrderLoaderCallbacks(this));
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Null fields are written as null and come back as null in onCreate.
        outState.putParcelableArrayList(sCartItemsKey, cartItems);
        outState.putParcelable(sOrderStatusKey, mOrderStatus);
        outState.putParcelable(sViewableOrderKey, mViewableOrder);
    }

    /* package */final void updateOrderSummary() {

        // Nothing happens until a viewable order is known, so the summary and footer total stay as
        // they were.
        if (mViewableOrder != null) {
            final OrderAheadReviewOrderAdapter adapter = mAdapter;
            final OrderAheadViewableOrder order = mViewableOrder;

            // The summary is rebuilt from scratch each time: subtotal, an optional service fee, an
            // optional credit, tax, tip and total, in that order.
            adapter.summarySection.items.clear();

            if (order != null) {
                final int color = adapter.context.getResources().getColor(
                        ColorIds.levelup_neutral_monetary_text);

                adapter.summarySection.items.add(new ReviewAmountItem(adapter.context
                        .getString(StringIds.levelup_order_ahead_review_order_subtotal), order
                        .getSpendAmount().getFormattedAmountWithCurrencySymbol(adapter.context), color));

                final MonetaryValue serviceFeeAmount = order.getServiceFeeAmount();

                // A service fee row appears only for a non-null, positive amount.
                if (serviceFeeAmount != null && serviceFeeAmount.getAmount() > 0L) {
                    adapter.summarySection.items.add(new ReviewAmountItem(adapter.context
                            .getString(StringIds.levelup_order_ahead_review_order_service_fee),
                            serviceFeeAmount.getFormattedAmountWithCurrencySymbol(adapter.context),
                            color));
                }

                final MonetaryValue discountAmount = order.getDiscountAmount();

                // A credit row appears only for a positive discount, formatted with the credit
                // prefix and shown in the positive color instead of the neutral one.
                if (discountAmount.getAmount() > 0L) {
                    adapter.summarySection.items.add(new ReviewAmountItem(adapter.context
                            .getString(StringIds.levelup_order_ahead_review_order_credit),
                            adapter.context.getString(
                                    StringIds.levelup_order_ahead_review_order_credit_format,
                                    adapter.context.getString(StringIds.levelup_credit_prefix),
                                    discountAmount.getFormattedAmountWithCurrencySymbol(adapter.context)),
                            adapter.context.getResources().getColor(
                                    ColorIds.levelup_positive_monetary_text)));
                }

                adapter.summarySection.items.add(new ReviewAmountItem(adapter.context
                        .getString(StringIds.levelup_order_ahead_review_order_tax), order
                        .getTaxAmount().getFormattedAmountWithCurrencySymbol(adapter.context), color));

                // The tip row is a ReviewTipItem holding the tip amount, unlike the plain amount
                // rows around it.
                adapter.summarySection.items.add(new ReviewTipItem(order.getTipAmount()));

                adapter.summarySection.items.add(new ReviewAmountItem(adapter.context
                        .getString(StringIds.levelup_order_ahead_review_order_total), order
                        .getTotalAmount().getFormattedAmountWithCurrencySymbol(adapter.context), color));
            }

            adapter.notifyDataSetChanged();

            // The footer repeats the order's total amount in its own total format beside the
            // submit button.
            final TextView submitText = (TextView) ViewFinder.findView(getView(),
                    ViewIds.levelup_order_ahead_review_order_total);

            submitText.setText(AmountFormatter.format(mActivity,
                    StringIds.levelup_order_ahead_review_order_total_format,
                    mViewableOrder.getTotalAmount()));
        }
    }

    /* package */final void updateSubmitEnabled() {
        // True only when both the cart items and the viewable order are present.
        final boolean enabled = (cartItems != null && mViewableOrder != null);

        a(enabled);
    }

    /**
     * Called when the order has been completed.
     *
     * @param completedOrder the completed order.
     * @param orderItems the cart items of the order.
     */
    public abstract void onOrderCompleted(final OrderAheadCompletedOrder completedOrder,
            final List<OrderAheadCartItem> orderItems);

    /**
     * @param cartItem the cart item.
     */
    public abstract void onCartItemRemoved(final OrderAheadCartItem cartItem);

    /**
     * @return the menu categories used to look up the menu items of the order, or null.
     */
    public abstract List<OrderAheadMenuCategory> getMenuCategories();

    public abstract void onSubmitStarted();

    public abstract void onSubmitSucceeded();

    public abstract void onSubmitFailed();

    /**
     * @return the cart's configuration: its location and fulfillment type.
     */
    public abstract OrderAheadConfiguration getConfiguration();

    /**
     * @return the location the order is for.
     */
    public abstract Location getSelectedLocation();

    /**
     * @return the id of the address a delivery goes to, or null.
     */
    public abstract Long getDeliveryAddressId();

    /**
     * Goes back to the menu.
     */
    protected abstract void onBackToMenu();

    /**
     * Empties the cart.
     */
    protected abstract void onClearCart();

    /* package */final void onOrderItemsEmpty() {
        // Posted: the back stack can't change inside the loader callback that tells of it.
        HandlerUtils.getHandler(getView()).post(new BackToMenuRunnable(this));
    }

    /* package */final void onCartInvalid() {
        // The toast is shown first, then the subclass empties the cart.
        Toast.makeText(mActivity, R.string.levelup_order_ahead_cart_invalid, Toast.LENGTH_LONG).show();
        onClearCart();
    }
}
