package com.meldelia.levelup.ui.fragment.orderahead;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuCategory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance.FulfillmentType;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.util.RequestIdGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment showing the order-ahead menu: a tab for the suggested orders (when there are any) and
 * one per category, the pickup/delivery choice, the selected location and the cart total.
 */
public abstract class AbstractOrderAheadMenuFragment extends Fragment {

    private static final String CATEGORIES_KEY = ReflectionKeys.getArgumentKey(
            AbstractOrderAheadMenuFragment.class, "menuCategories"); //$NON-NLS-1$

    private static final String LOCATION_KEY = ReflectionKeys.getArgumentKey(
            AbstractOrderAheadMenuFragment.class, "mLocation"); //$NON-NLS-1$

    private static final String SUGGESTED_ORDERS_KEY = ReflectionKeys.getArgumentKey(
            AbstractOrderAheadMenuFragment.class, "suggestedOrders"); //$NON-NLS-1$

    /**
     * Loader id of the cart items.
     */
    static final int orderItemsLoaderId = RequestIdGenerator.nextId();

    private static final int sConfigurationLoaderId = RequestIdGenerator.nextId();

    /**
     * The menu categories shown as tabs.
     */
    public List<OrderAheadMenuCategory> menuCategories;

    /**
     * The suggested orders; a tab of their own when not empty.
     */
    public List<OrderAheadSuggestedOrder> suggestedOrders;

    /**
     * The pager of the tabs; null while the fragment has no view.
     */
    public ViewPager viewPager;

    /* package */TabLayout tabLayout;

    /* package */OrderAheadConfiguration configuration;

    /* package */FulfillmentType fulfillmentType;

    @Nullable
    private Location mLocation;

    @Nullable
    private MonetaryValue mTotal;

    private int mCartItemCount;

    /**
     * Shows the new cart total.
     */
    /* package */static void onTotalLoaded(final AbstractOrderAheadMenuFragment fragment,
            final MonetaryValue total) {
        fragment.mTotal = total;
        fragment.refreshViews();
    }

    /**
     * Shows the number of cart items; an empty cart can't be reviewed.
     */
    /* package */static void onCartItemsLoaded(final AbstractOrderAheadMenuFragment fragment,
            final List<OrderAheadOrderItem> items) {
        fragment.mCartItemCount = items.size();
        if (0 == fragment.mCartItemCount) {
            fragment.mTotal = null;
        }
        fragment.refreshViews();
    }

    /**
     * Stores the chosen fulfillment type in the configuration; the activity reacts to the change.
     */
    /* package */static void updateFulfillmentType(final AbstractOrderAheadMenuFragment fragment,
            final FulfillmentType type) {
        final OrderAheadConfiguration old = fragment.configuration;
        if (null == old || null == type || type == old.getFulfillmentType()) {
            return;
        }
        ContentProviderUtils.update(fragment.mActivity, OrderAheadConfigurationValues.getContentUri(fragment.mActivity),
                OrderAheadConfigurationValues.toContentValues(new OrderAheadConfiguration(old
                        .getCartLocationId(), type, old.getLastCartAddAt(), old.getMenuUrl(), old
                        .getTotalAmount())), OrderAheadConfigurationValues.getSelection());
    }

    /**
     * Called once the tabs are linked to the pager.
     */
    /* package */static void refresh(final AbstractOrderAheadMenuFragment fragment) {
        fragment.refreshViews();
    }

    /**
     * @param args the arguments to fill.
     * @param categories the menu categories.
     * @param location the selected location, or null.
     * @param orders the suggested orders.
     */
    public final void putMenuArguments(@NonNull final Bundle args,
            @NonNull final List<OrderAheadMenuCategory> categories, @Nullable final Location location,
            @NonNull final List<OrderAheadSuggestedOrder> orders) {
        super.setArguments(args);
        putMenu(args, categories, location, orders);
    }

    /**
     * Writes what the menu shows under the keys that onCreate reads, as arguments or as saved
     * state.
     */
    private static void putMenu(@NonNull final Bundle bundle,
            @NonNull final List<OrderAheadMenuCategory> categories, @Nullable final Location location,
            @NonNull final List<OrderAheadSuggestedOrder> orders) {
        bundle.putParcelableArrayList(CATEGORIES_KEY, new ArrayList<>(categories));
        bundle.putParcelable(LOCATION_KEY, location);
        bundle.putParcelableArrayList(SUGGESTED_ORDERS_KEY, new ArrayList<>(orders));
    }

    /**
     * @param location the newly selected location.
     */
    public final void setSelectedLocation(@Nullable final Location location) {
        mLocation = location;
        refreshViews();
    }

    /**
     * @param type the fulfillment type to show as selected.
     */
    public final void setFulfillmentType(@Nullable final FulfillmentType type) {
        fulfillmentType = type;
        refreshViews();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation, what the activity last set comes back instead of the arguments.
        final Bundle state = null != savedInstanceState ? savedInstanceState : getArguments();
        menuCategories = state.getParcelableArrayList(CATEGORIES_KEY);
        suggestedOrders = state.getParcelableArrayList(SUGGESTED_ORDERS_KEY);
        mLocation = state.getParcelable(LOCATION_KEY);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        putMenu(outState, menuCategories, mLocation, suggestedOrders);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.levelup_fragment_order_ahead_menu, container,
                false);
        final View.OnClickListener typeListener = new FulfillmentTypeClickListener(this);
        view.findViewById(R.id.levelup_order_ahead_pickup_button).setOnClickListener(typeListener);
        view.findViewById(R.id.levelup_order_ahead_delivery_button).setOnClickListener(typeListener);
        view.findViewById(R.id.levelup_order_ahead_menu_location).setOnClickListener(
                new ConveyanceClickListener(this));
        view.findViewById(R.id.levelup_order_ahead_menu_review).setOnClickListener(
                new MenuFragmentClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.levelup_order_ahead_menu_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.levelup_order_ahead_menu_tabs);
        viewPager.setAdapter(new MenuPagerAdapter(this, new FragmentManager(getChildFragmentManager())));
    }

    @Override
    public void onDestroyView() {
        // The pages go with the pager: the child fragment manager would attach them to the next
        // view's pager too. Without a view there is no pager to tell of new data.
        viewPager.setAdapter(null);
        viewPager = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle(R.string.levelup_title_order_ahead);
        getLoaderManager().initLoader(sConfigurationLoaderId, null, new OrderAheadConfigLoaderCallbacks(this));
        getLoaderManager().initLoader(orderItemsLoaderId, null, new MenuCartItemsLoaderCallbacks(this));
        refreshViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().post(new SetupTabsRunnable(this));
    }

    /**
     * Shows the location, the fulfillment type and the cart.
     */
    public final void refreshViews() {
        if (null == getView()) {
            return;
        }
        if (null == fulfillmentType && null != configuration) {
            fulfillmentType = configuration.getFulfillmentType();
        }
        ((TextView) getView().findViewById(R.id.levelup_order_ahead_menu_location)).setText(null != mLocation
                ? mLocation.getName() : getString(R.string.levelup_order_ahead_menu_no_location));
        getView().findViewById(R.id.levelup_order_ahead_pickup_button).setSelected(
                FulfillmentType.PICKUP == fulfillmentType);
        getView().findViewById(R.id.levelup_order_ahead_delivery_button).setSelected(
                FulfillmentType.DELIVERY == fulfillmentType);
        final TextView review = (TextView) getView().findViewById(R.id.levelup_order_ahead_menu_review);
        review.setEnabled(0 < mCartItemCount);
        review.setText(getString(R.string.levelup_order_ahead_menu_review_format, mCartItemCount,
                null != mTotal ? mTotal.getFormattedAmountWithCurrencySymbol(mActivity) : ""));
    }

    /**
     * The selected location was clicked.
     */
    public final void onConveyanceClick() {
        onLocationPickerRequested();
    }

    /**
     * The review button was clicked.
     */
    public final void onMenuClick() {
        onReviewOrderRequested();
    }

    /**
     * The fulfillment type was changed by the user.
     */
    public final void onFulfillmentTypeChanged() {
        refreshViews();
    }

    /**
     * Show a picker for the pickup location.
     */
    public abstract void onLocationPickerRequested();

    /**
     * @param menuItems the items of one category.
     * @return the page showing them.
     */
    public abstract AbstractOrderAheadCategoryFragment createCategoryFragment(
            List<OrderAheadMenuItem> menuItems);

    /**
     * @param orders the suggested orders.
     * @return the page showing them.
     */
    public abstract AbstractOrderAheadSuggestedOrderFragment createSuggestedOrderFragment(
            List<OrderAheadSuggestedOrder> orders);

    /**
     * Show the review of the cart.
     */
    public abstract void onReviewOrderRequested();
}
