package com.meldelia.levelup.ui.activity;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.orderahead.OrderAheadConfiguration;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenu;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuCategory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOption;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.RequestParameterProvider;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.LocationRequestFactory;
import com.meldelia.levelup.core.net.request.factory.MerchantLocationListRequestFactory;
import com.meldelia.levelup.core.net.request.factory.OrderAheadMenuRequestFactory;
import com.meldelia.levelup.core.net.request.factory.OrderAheadSuggestedOrderRequestFactory;
import com.meldelia.levelup.core.service.ContentProviderService;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.OrderAheadCartValues;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValues;
import com.meldelia.levelup.core.storage.provider.OrderAheadConfigurationValuesBuilder;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.WindowTransitions;
import com.meldelia.levelup.ui.util.RequestIdGenerator;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.navigation.NavigationListCreditFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractDeliveryAddressPickerFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractLocationPickerFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractOrderAheadMenuFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Activity for Order Ahead.
 */
public final class OrderAheadActivity extends NavigationDrawerActivity {

    /**
     * One day, in milliseconds.
     */
    static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Keys under which onSaveInstanceState writes and onCreate reads. Each side uses the same
     * constant, so the values line up. Only the merchant id, menu, configuration, selected
     * location, delivery address id and the type that leaving a picker puts back are saved, as
     * the review shows the location and orders to the address. The suggested orders, cart items
     * and device location are not kept across recreation.
     */
    private static final String MERCHANT_ID_KEY = ReflectionKeys.getInstanceStateKey(OrderAheadActivity.class, "mMerchantId"); //$NON-NLS-1$

    private static final String MENU_KEY = ReflectionKeys.getInstanceStateKey(OrderAheadActivity.class, "mMenu"); //$NON-NLS-1$

    private static final String CONFIGURATION_KEY = ReflectionKeys.getInstanceStateKey(OrderAheadActivity.class, //
            "mConfiguration"); //$NON-NLS-1$

    private static final String SELECTED_LOCATION_KEY = ReflectionKeys.getInstanceStateKey( //
            OrderAheadActivity.class, "mSelectedLocation"); //$NON-NLS-1$

    private static final String DELIVERY_ADDRESS_ID_KEY = ReflectionKeys.getInstanceStateKey( //
            OrderAheadActivity.class, "mDeliveryAddressId"); //$NON-NLS-1$

    private static final String PREVIOUS_FULFILLMENT_TYPE_KEY = ReflectionKeys.getInstanceStateKey( //
            OrderAheadActivity.class, "mPreviousFulfillmentType"); //$NON-NLS-1$

    /**
     * Loader id.
     */
    private static final int appConstantsLoaderId = RequestIdGenerator.nextId();

    /**
     * Loader id.
     */
    static final int cartLoaderId = RequestIdGenerator.nextId();

    /**
     * Loader id for the location list.
     */
    static final int locationLoaderId = RequestIdGenerator.nextId();

    /**
     * Loader id.
     */
    static final int configurationLoaderId = RequestIdGenerator.nextId();

    /**
     * Request code of the registration flow.
     */
    private static final int registrationRequestId = RequestIdGenerator.nextId();

    /**
     * Clock used to timestamp cart changes.
     */
    Clock mClock = new DefaultClock(this);

    /**
     * The LevelUp merchant id.
     */
    long mMerchantId;

    /**
     * The menu.
     */
    OrderAheadMenu mMenu;

    /**
     * The location the user has selected.
     */
    com.meldelia.levelup.core.model.Location mSelectedLocation;

    /**
     * The order configuration.
     */
    OrderAheadConfiguration mConfiguration;

    /**
     * The suggested orders, if any.
     */
    List<OrderAheadSuggestedOrder> mSuggestedOrders;

    /**
     * The current contents of the shopping cart.
     */
    List<OrderAheadOrderItem> mCartItems;

    /**
     * The device location.
     */
    Location mDeviceLocation;

    /**
     * The fulfillment type stored before the user changed it, while a picker waits for a choice.
     */
    OrderAheadOrderConveyance.FulfillmentType mPreviousFulfillmentType;

    /**
     * The id of the delivery address the user picked, if any.
     */
    Long mDeliveryAddressId;

    /**
     * Whether the registration flow is open, so that only one is.
     */
    private boolean mRegistrationFlowOpen;

    /**
     * Shows the content and hides the progress indicator.
     *
     * @param activity the activity.
     */
    static void showContent(final OrderAheadActivity activity) {
        // true means show the content, so this hides the progress indicator despite the method
        // name.
        activity.setContentShown(true);
    }

    /**
     * Handles the refreshed location of the cart, keeping or clearing the cart as needed.
     *
     * @param activity the activity.
     * @param location the refreshed location.
     */
    static void onCartLocationLoaded(final OrderAheadActivity activity,
            final com.meldelia.levelup.core.model.Location location) {
        // With no menu yet there is nothing to compare against, so the location is selected
        // directly. That also writes its menu URL to the configuration and requests suggested
        // orders. getMenuUrlForLocation, used here and below, throws if the location has no URL
        // for the configured fulfillment type.
        if (activity.mMenu == null) {
            activity.selectLocation(location);
            return;
        }

        /*
         * If the menu URL of {@code location} equals the menu URL in the configuration, the cart
         * can be kept and only the selected location changes. A location without the stored
         * type's menu has another menu.
         */
        if (!activity.offersOnlyPickupForDelivery(location)
                && activity.getMenuUrlForLocation(location).equals(
                activity.mConfiguration.getMenuUrl())) {
            // The menu fragment may not exist yet. In that case the location is only kept in
            // mSelectedLocation, and showMenuFragment passes it on when it creates the fragment.
            final AbstractOrderAheadMenuFragment menuFragment = (AbstractOrderAheadMenuFragment) //
            activity.getSupportFragmentManager().findFragmentByTag( //
                    AbstractOrderAheadMenuFragment.class.getName());
            if (menuFragment != null) {
                menuFragment.setSelectedLocation(location);
            }
            activity.mSelectedLocation = location;
            // When the menu answered before this location, its suggested orders are still to be
            // requested; the menu shows once they arrive.
            if (activity.mSuggestedOrders == null) {
                activity.requestSuggestedOrders(location);
            }

            /*
             * The cart has items, so store the location id with it.
             */
            if (activity.mCartItems != null && !activity.mCartItems.isEmpty()) {
                // An empty cart keeps whatever location id is already stored. The id is written
                // only while there are items to tie it to.
                activity.updateLocationId(location.getId());
            }
        } else {

            /*
             * Otherwise the cart must be cleared first if there are any items in it.
             */
            if (activity.mCartItems != null && !activity.mCartItems.isEmpty()) {
                // The dialog is added only when none with this tag exists, so repeated refreshes
                // do not stack dialogs. The location travels in the dialog arguments for use after
                // the user confirms.
                final String clearCartTag = OrderAheadActivity$ClearCartDialogFragment.class
                        .getName();
                if (activity.getSupportFragmentManager().findFragmentByTag(clearCartTag) == null) {
                    final OrderAheadActivity$ClearCartDialogFragment clearCartDialog = new OrderAheadActivity$ClearCartDialogFragment();
                    clearCartDialog.putLocationArgs(new Bundle(), location);
                    activity.getSupportFragmentManager().beginTransaction().add(clearCartDialog, //
                            clearCartTag).commitAllowingStateLoss();
                }
            } else {

                /*
                 * If the cart is empty, select this location without prompting the user.
                 */
                activity.selectLocation(location);
            }
        }
    }

    /**
     * Adds {@code newSubTotal} to the total amount of the cart.
     *
     * @param activity the activity.
     * @param newSubTotal the amount to add.
     */
    static void addToTotalAmount(final OrderAheadActivity activity, final MonetaryValue newSubTotal) {
        /*
         * Add the sub-total to the existing total, if any.
         */
        final MonetaryValue oldTotal = activity.mConfiguration.getTotalAmount();

        // The old total comes from the in-memory mConfiguration. Worked example: an existing total
        // of 500 plus a sub-total of 250 stores 750. With no existing total, the sub-total of 250
        // is stored as is.
        final long newTotalLong;
        if (oldTotal != null) {
            newTotalLong = oldTotal.getAmount() + newSubTotal.getAmount();
        } else {
            newTotalLong = newSubTotal.getAmount();
        }

        // Only the total amount is put into these values.
        final ContentValues configurationValues = new OrderAheadConfigurationValuesBuilder() //
        .setTotalAmount(new MonetaryValue(newTotalLong)).values;
        ContentProviderUtils.update(activity, //
                OrderAheadConfigurationValues.getContentUri(activity), //
                configurationValues, //
                OrderAheadConfigurationValues.getSelection());
    }

    /**
     * Sets the menu and shows it.
     *
     * @param activity the activity.
     * @param menu the menu.
     */
    static void setMenu(final OrderAheadActivity activity, final OrderAheadMenu menu) {
        // showMenuFragment does nothing until the suggested orders are also set, so the menu and
        // the suggested orders may arrive in either order.
        activity.mMenu = menu;
        activity.showMenuFragment();
    }

    /**
     * Shows the fulfillment picker, asking to clear the cart first if it has items.
     *
     * @param activity the activity.
     * @param fulfillmentType the selected fulfillment type.
     */
    static void onFulfillmentTypeSelected(final OrderAheadActivity activity,
            final OrderAheadOrderConveyance.FulfillmentType fulfillmentType) {
        // The same confirm-first rule as a location change applies. A non-empty cart must be
        // cleared before switching, because the menu URL depends on the fulfillment type. The
        // configuration is still the one from before the change.
        activity.mPreviousFulfillmentType = activity.mConfiguration.getFulfillmentType();
        if (activity.mCartItems != null && !activity.mCartItems.isEmpty()) {
            final String clearCartTag = OrderAheadActivity$ClearCartDialogFragment.class.getName();
            if (activity.getSupportFragmentManager().findFragmentByTag(clearCartTag) == null) {
                final OrderAheadActivity$ClearCartDialogFragment clearCartDialog = new OrderAheadActivity$ClearCartDialogFragment();
                clearCartDialog.putFulfillmentTypeArgs(new Bundle(), fulfillmentType);
                activity.getSupportFragmentManager().beginTransaction().add(clearCartDialog, clearCartTag).commitAllowingStateLoss();
            }
        } else {
            activity.showFulfillmentPicker(fulfillmentType);
        }
    }

    /**
     * @param activity the activity.
     * @param item the item to add to the cart.
     */
    static void addItemToCart(final OrderAheadActivity activity, final OrderAheadOrderItem item) {
        activity.addCartItem(item);
    }

    /**
     * Adds the items of {@code suggestedOrder} to the cart and sets the cart total.
     *
     * @param activity the activity.
     * @param suggestedOrder the suggested order.
     */
    static void addSuggestedOrderToCart(final OrderAheadActivity activity,
            final OrderAheadSuggestedOrder suggestedOrder) {
        // Each addCartItem also writes the last modified time and, if a location is selected, the
        // location id. The total is then set to the suggested order's own total, not added to it.
        // For example, a suggested order of 1200 leaves a total of 1200 whatever was stored
        // before.
        for (final OrderAheadOrderItem item : suggestedOrder.getItems()) {
            activity.addCartItem(item);
        }

        activity.updateTotalAmount(suggestedOrder.getTotalAmount().getAmount());
    }

    /**
     * Requests the location with the given id.
     *
     * @param activity the activity.
     * @param locationId the location id.
     */
    static void refreshCartLocation(final OrderAheadActivity activity, final Long locationId) {
        // locationId must not be null, since it is unboxed here.
        final AbstractRequest request = new LocationRequestFactory(activity)
                .newGetLocationRequest(locationId.longValue());
        LevelUpWorkerFragment.executeRequest(activity.getSupportFragmentManager(), request,
                new OrderAheadActivity$CartLocationRefreshCallback(request));
    }

    /**
     * Requests the menu at {@code menuUrl}.
     *
     * @param activity the activity.
     * @param menuUrl the menu URL.
     */
    static void refreshMenu(final OrderAheadActivity activity, final String menuUrl) {
        // The factory supplies only the context and the access token retriever. The request itself
        // is a GET of menuUrl exactly as given.
        final AbstractRequestFactory requestFactory = new OrderAheadMenuRequestFactory(activity,
                new AccessTokenCacheRetriever());
        final LevelUpRequest request = new LevelUpRequest(requestFactory.context, HttpMethod.GET,
                Uri.parse(menuUrl), requestFactory.accessTokenRetriever);
        final OrderAheadActivity$OrderAheadMenuRefreshCallback callback = new OrderAheadActivity$OrderAheadMenuRefreshCallback(
                request);
        // The menu of the latest URL wins over one still loading.
        LevelUpWorkerFragment.restart(activity.getSupportFragmentManager(), request, callback);
    }

    /**
     * Sets the suggested orders and shows the menu.
     *
     * @param activity the activity.
     * @param suggestedOrders the suggested orders.
     */
    static void setSuggestedOrders(final OrderAheadActivity activity, final List suggestedOrders) {
        // An empty list is not null, so it still lets the menu show.
        activity.mSuggestedOrders = suggestedOrders;
        activity.showMenuFragment();
    }

    /**
     * Removes any item with the given item id from the cart.
     *
     * @param activity the activity.
     * @param itemId the item id.
     */
    static void removeCartItem(final OrderAheadActivity activity, final long itemId) {
        // Deletes every cart row whose item_id equals itemId. No row or several rows may match.
        // Their prices leave the cart total.
        addToTotalAmount(activity, new MonetaryValue(activity.cartTotalChange(itemId, null)));
        final Uri cartUri = OrderAheadCartValues.getContentUri(activity);
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        operations.add( //
                ContentProviderOperation.newDelete(OrderAheadCartValues.getContentUri(activity)) //
                        .withSelection( //
                                String.format(Locale.US, "%s = ?", //$NON-NLS-1$
                                        "item_id"), //$NON-NLS-1$
                                new String[] { Long.toString(itemId) }) //
                        .build());
        ContentProviderService.applyBatch(activity, //
                cartUri.getAuthority(), //
                operations, //
                null);

        /*
         * Because the cart changed, move the last modified date forward.
         */
        activity.updateLastModified(activity.mClock.now().getTime());
    }

    /**
     * Requests the merchant's locations near {@code deviceLocation}.
     *
     * @param activity the activity.
     * @param deviceLocation the device location.
     */
    static void loadLocations(final OrderAheadActivity activity, final Location deviceLocation) {
        activity.getSupportLoaderManager().destroyLoader(locationLoaderId);
        // Locations are requested for mMerchantId around deviceLocation. This method does not
        // store deviceLocation in mDeviceLocation.
        final AbstractRequest request = new MerchantLocationListRequestFactory(activity,
                new AccessTokenCacheRetriever(), new RequestParameterProvider(activity),
                activity.mMerchantId, deviceLocation).newLocationListRequest();
        final OrderAheadActivity$LocationListCallback callback = new OrderAheadActivity$LocationListCallback();
        LevelUpWorkerFragment.executeRequest(activity.getSupportFragmentManager(), request, callback);
    }

    /**
     * @param activity the activity.
     * @param location the location to select.
     */
    static void changeLocation(final OrderAheadActivity activity,
            final com.meldelia.levelup.core.model.Location location) {
        activity.selectLocation(location);
    }

    /**
     * @param activity the activity.
     * @param fulfillmentType the fulfillment type whose picker is shown.
     */
    static void openFulfillmentPicker(final OrderAheadActivity activity,
            final OrderAheadOrderConveyance.FulfillmentType fulfillmentType) {
        activity.showFulfillmentPicker(fulfillmentType);
    }

    /**
     * Stores {@code fulfillmentType} without asking about the cart again, and shows it as selected.
     *
     * @param activity the activity.
     * @param fulfillmentType the fulfillment type to keep.
     */
    static void restoreFulfillmentType(final OrderAheadActivity activity,
            final OrderAheadOrderConveyance.FulfillmentType fulfillmentType) {
        final OrderAheadConfiguration old = activity.mConfiguration;
        // Set first, so that the stored change is no change to react to when it loads.
        activity.mConfiguration = new OrderAheadConfiguration(old.getCartLocationId(),
                fulfillmentType, old.getLastCartAddAt(), old.getMenuUrl(), old.getTotalAmount());
        final ContentValues values = new ContentValues();
        values.put("fulfillment_type", fulfillmentType.name()); //$NON-NLS-1$
        ContentProviderUtils.update(activity, OrderAheadConfigurationValues.getContentUri(activity),
                values, OrderAheadConfigurationValues.getSelection());
        final AbstractOrderAheadMenuFragment menuFragment =
                (AbstractOrderAheadMenuFragment) activity.getSupportFragmentManager().findFragmentByTag(
                        AbstractOrderAheadMenuFragment.class.getName());
        if (menuFragment != null) {
            menuFragment.setFulfillmentType(fulfillmentType);
        }
    }

    /**
     * Puts back the fulfillment type stored before the user changed it, when a picker or the
     * clear-cart dialog is left without a choice.
     *
     * @param activity the activity.
     */
    static void restorePreviousFulfillmentType(final OrderAheadActivity activity) {
        if (null != activity.mPreviousFulfillmentType) {
            restoreFulfillmentType(activity, activity.mPreviousFulfillmentType);
            activity.mPreviousFulfillmentType = null;
        }
    }

    /**
     * Replaces the cart item with the same item id as {@code item}.
     *
     * @param activity the activity.
     * @param item the updated item.
     */
    static void updateCartItem(final OrderAheadActivity activity, final OrderAheadOrderItem item) {
        // Matches by item_id, so every row with the item's id gets the new values, and the cart
        // total their new price. An item not yet in the cart changes nothing here; addCartItem
        // inserts.
        addToTotalAmount(activity, new MonetaryValue(activity.cartTotalChange(item.getId(), item)));
        final Uri cartUri = OrderAheadCartValues.getContentUri(activity);
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        operations.add( //
                ContentProviderOperation.newUpdate(cartUri) //
                        .withSelection( //
                                String.format(Locale.US, "%s = ?", //$NON-NLS-1$
                                        "item_id"), //$NON-NLS-1$
                                new String[] { Long.toString(item.getId()) }) //
                        .withValues(OrderAheadCartValues.toContentValues(item)) //
                        .build());
        ContentProviderService.applyBatch(activity, //
                cartUri.getAuthority(), //
                operations, //
                null);

        /*
         * Because the cart changed, move the last modified date forward.
         */
        activity.updateLastModified(activity.mClock.now().getTime());
    }

    /**
     * Deletes all cart items and resets the cart's configuration.
     *
     * @param activity the activity.
     */
    static void clearCart(final OrderAheadActivity activity) {
        // With no selection, the delete covers all rows under the cart URI.
        final Uri cartUri = OrderAheadCartValues.getContentUri(activity);
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        operations.add( //
                ContentProviderOperation.newDelete(cartUri) //
                        .build());
        ContentProviderService.applyBatch(activity, //
                cartUri.getAuthority(), //
                operations, //
                null);

        /*
         * Wipe the appropriate parts of the cart.
         */
        activity.updateLastModified(null);
        // The total, location id and menu URL are reset along with the last modified time, so an
        // empty cart points at no location, and the next start asks for one.
        activity.updateTotalAmount(null);
        activity.updateLocationId(null);
        ContentProviderUtils.update(activity, OrderAheadConfigurationValues.getContentUri(activity),
                new OrderAheadConfigurationValuesBuilder().setMenuUrl(null).values,
                OrderAheadConfigurationValues.getSelection());
    }

    /**
     * Clears the menu.
     *
     * @param activity the activity.
     * @return {@code null}.
     */
    static OrderAheadMenu clearMenu(final OrderAheadActivity activity) {
        // Always returns null.
        activity.mMenu = null;
        return null;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_order_ahead);

        // A fresh start sets the title. On restore, the saved fields come back and the
        // content is shown at once instead of the progress indicator.
        if (null == savedInstanceState) {
            setTitle(R.string.levelup_title_order_ahead);
            // With nobody signed in, the registration flow is opened for a result to log in;
            // onActivityResult then requests what needs the token, or finishes the launcher.
            if (null == new AccessTokenCacheRetriever().getAccessToken(this)) {
                openRegistrationFlow();
            }
        } else {
            mMerchantId = savedInstanceState.getLong(MERCHANT_ID_KEY);
            mMenu = savedInstanceState.getParcelable(MENU_KEY);
            mConfiguration = savedInstanceState.getParcelable(CONFIGURATION_KEY);
            mSelectedLocation = savedInstanceState.getParcelable(SELECTED_LOCATION_KEY);
            mDeliveryAddressId = (Long) savedInstanceState.getSerializable(DELIVERY_ADDRESS_ID_KEY);
            mPreviousFulfillmentType = (OrderAheadOrderConveyance.FulfillmentType) savedInstanceState
                    .getSerializable(PREVIOUS_FULFILLMENT_TYPE_KEY);
            setContentShown(true);
        }
    }

    @Override
    protected final void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (registrationRequestId == requestCode) {
            mRegistrationFlowOpen = false;
            // The stored token, not the result code, tells whether the user logged in: BACK after
            // logging in ends the flow cancelled. Logged in: the selected location's suggested
            // orders, unless they arrived, and the drawer's credit are requested with the token.
            // Not logged in: the launcher finishes, so the next start opens the flow again.
            if (null == new AccessTokenCacheRetriever().getAccessToken(this)) {
                finish();
            } else {
                if (null != mSelectedLocation && null == mSuggestedOrders) {
                    requestSuggestedOrders(mSelectedLocation);
                }
                ((NavigationListCreditFragment) getSupportFragmentManager().findFragmentByTag("levelup_navigation_credit")) //$NON-NLS-1$
                        .onDrawerOpened((View) null);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong(MERCHANT_ID_KEY, mMerchantId);
        outState.putParcelable(MENU_KEY, mMenu);
        outState.putParcelable(CONFIGURATION_KEY, mConfiguration);
        outState.putParcelable(SELECTED_LOCATION_KEY, mSelectedLocation);
        outState.putSerializable(DELIVERY_ADDRESS_ID_KEY, mDeliveryAddressId);
        outState.putSerializable(PREVIOUS_FULFILLMENT_TYPE_KEY, mPreviousFulfillmentType);
    }

    @Override
    protected final void onStart() {
        super.onStart();

        // Runs on every onStart under appConstantsLoaderId, with this activity given for both callback
        // arguments.
        getSupportLoaderManager().initLoader(appConstantsLoaderId, null, new OrderAheadActivityLoaderCallbacks(this, this));
    }

    /**
     * @param shouldShowContent {@code true} to show the content and hide the progress indicator,
     *        {@code false} for the reverse.
     */
    private void setContentShown(final boolean shouldShowContent) {
        final int contentAnimRes;
        final int progressAnimRes;
        final int toProgressVisibility;
        final int toContentVisibility;
        final boolean shouldStartAnimation;
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        // The layout set in onCreate must contain both levelup_activity_content and
        // android.R.id.progress. Either one missing throws.
        if (rootView == null) {
            throw new IllegalStateException("No root view"); //$NON-NLS-1$
        }
        final View contentView = rootView.findViewById(R.id.levelup_activity_content);
        if (contentView == null) {
            throw new RuntimeException("layout did not contain R.id.levelup_activity_content"); //$NON-NLS-1$
        }
        final View progressView = rootView.findViewById(android.R.id.progress);
        if (progressView == null) {
            throw new RuntimeException("layout did not contain android.R.id.progress"); //$NON-NLS-1$
        }

        /*
         * Only animate when the view being shown is not already visible.
         */
        if (!shouldShowContent) {
            // Showing progress fades the progress view in and the content out. This animates only
            // if progress is not already visible.
            shouldStartAnimation = progressView.getVisibility() != View.VISIBLE;
            progressAnimRes = android.R.anim.fade_in;
            contentAnimRes = android.R.anim.fade_out;
            toContentVisibility = View.GONE;
            toProgressVisibility = View.VISIBLE;
        } else {
            shouldStartAnimation = contentView.getVisibility() != View.VISIBLE;
            progressAnimRes = android.R.anim.fade_out;
            contentAnimRes = android.R.anim.fade_in;
            toContentVisibility = View.VISIBLE;
            toProgressVisibility = View.GONE;
        }

        // When the target view is already visible, pending animations are cleared instead, so
        // repeated calls do not replay the fade. Visibility is set either way.
        if (shouldStartAnimation) {
            progressView.startAnimation(AnimationUtils.loadAnimation(this, progressAnimRes));
            contentView.startAnimation(AnimationUtils.loadAnimation(this, contentAnimRes));
        } else {
            progressView.clearAnimation();
            contentView.clearAnimation();
        }
        progressView.setVisibility(toProgressVisibility);
        contentView.setVisibility(toContentVisibility);
    }

    /**
     * Shows the menu fragment, or updates the existing one, once both the menu and the suggested
     * orders are loaded.
     */
    final void showMenuFragment() {
        // Both the menu and the suggested orders are required, and whichever is set second
        // triggers the display.
        if (mMenu == null || mSuggestedOrders == null) {
            return;
        }

        // A fragment under this tag is cast to the Impl class, so only OrderAheadMenuFragmentImpl
        // may be added with it.
        final OrderAheadActivity$OrderAheadMenuFragmentImpl existingMenuListFragment = (OrderAheadActivity$OrderAheadMenuFragmentImpl) //
        getSupportFragmentManager().findFragmentByTag( //
                AbstractOrderAheadMenuFragment.class.getName());
        if (null == existingMenuListFragment) {
            final OrderAheadActivity$OrderAheadMenuFragmentImpl menuListFragment = new OrderAheadActivity$OrderAheadMenuFragmentImpl();
            menuListFragment.putMenuArguments(new Bundle(), mMenu.getCategories(), mSelectedLocation,
                    mSuggestedOrders);
            // Replaced, so that a second call before this one is committed leaves one menu.
            getSupportFragmentManager().beginTransaction().replace(R.id.levelup_activity_content, menuListFragment,
                    AbstractOrderAheadMenuFragment.class.getName()).commit();
        } else {
            final List<OrderAheadMenuCategory> categories = mMenu.getCategories();
            final List<OrderAheadSuggestedOrder> suggestedOrders = mSuggestedOrders;
            // Fresh copies, so the fragment does not share the activity's lists.
            existingMenuListFragment.menuCategories = new ArrayList<OrderAheadMenuCategory>(categories);
            existingMenuListFragment.suggestedOrders = new ArrayList<OrderAheadSuggestedOrder>(suggestedOrders);
            // A menu that another screen covers has no pager; its next view shows these fields.
            if (null != existingMenuListFragment.viewPager) {
                existingMenuListFragment.viewPager.getAdapter().notifyDataSetChanged();
            }
            existingMenuListFragment.refreshViews();
            // A null selected location leaves the fragment's current location unchanged.
            if (mSelectedLocation != null) {
                existingMenuListFragment.setSelectedLocation(mSelectedLocation);
            }
        }
    }

    /**
     * Selects a new location.
     * 
     * @param newSelectedLocation the location that the customer wishes to select.
     */
    private void selectLocation(final com.meldelia.levelup.core.model.Location newSelectedLocation) {
        // Set first so a later showMenuFragment hands this location to the menu fragment. If
        // getMenuUrlForLocation throws below, this field is already changed but the configuration
        // is not.
        mSelectedLocation = newSelectedLocation;
        // A location that only offers pickup takes a pickup order.
        if (offersOnlyPickupForDelivery(newSelectedLocation)) {
            restoreFulfillmentType(this, OrderAheadOrderConveyance.FulfillmentType.PICKUP);
        }

        /*
         * Set the new menu URL for the cart location.
         */
        final ContentValues configurationValues = new OrderAheadConfigurationValuesBuilder() //
        .setMenuUrl(getMenuUrlForLocation(newSelectedLocation)).values;
        ContentProviderUtils.update(this, //
                OrderAheadConfigurationValues.getContentUri(this), //
                configurationValues, //
                OrderAheadConfigurationValues.getSelection());
        // A stored location id follows, so that it never names another location than the URL.
        if (null != mConfiguration.getCartLocationId()) {
            updateLocationId(newSelectedLocation.getId());
        }

        // Progress stays visible until a menu refresh result calls showContent. The suggested
        // order result alone does not hide it. The menu waits for this location's orders.
        setContentShown(false);
        mSuggestedOrders = null;
        requestSuggestedOrders(newSelectedLocation);
    }

    /**
     * Requests the suggested orders at {@code newSelectedLocation}.
     *
     * @param newSelectedLocation the selected location.
     */
    private void requestSuggestedOrders(
            final com.meldelia.levelup.core.model.Location newSelectedLocation) {
        // Without a token the request would be refused: the registration flow logs in instead,
        // and onActivityResult requests them.
        if (null == new AccessTokenCacheRetriever().getAccessToken(this)) {
            openRegistrationFlow();
            return;
        }
        /*
         * Fetch the suggested order details.
         */
        final AbstractRequestFactory requestFactory = //
        new OrderAheadSuggestedOrderRequestFactory( //
                this, //
                new AccessTokenCacheRetriever());
        final long locationId = newSelectedLocation.getId();
        // Only past orders are requested. types is the comma-joined, lower-cased form of the list;
        // with a single type there is no comma.
        final List<OrderAheadSuggestedOrder.Type> types = Collections.singletonList( //
                OrderAheadSuggestedOrder.Type.PAST);
        final HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("location_id", Long.toString(locationId)); //$NON-NLS-1$
        parameters.put("types", TextUtils.join(",", types).toLowerCase()); //$NON-NLS-1$ //$NON-NLS-2$
        final LevelUpRequest request = new LevelUpRequest(requestFactory.context, HttpMethod.GET,
                "v15", "order_ahead/orders/suggested", parameters, null, //$NON-NLS-1$ //$NON-NLS-2$
                requestFactory.accessTokenRetriever);
        final OrderAheadActivity$OrderAheadSuggestedOrderRefreshCallback uiCallback = new OrderAheadActivity$OrderAheadSuggestedOrderRefreshCallback(
                request);
        LevelUpWorkerFragment.enqueueRequest(getSupportFragmentManager(), request, uiCallback);
    }

    /**
     * Opens the registration flow for a result, unless it is open already or the launcher,
     * left with nobody logged in, is finishing.
     */
    private void openRegistrationFlow() {
        if (!mRegistrationFlowOpen && !isFinishing()) {
            mRegistrationFlowOpen = true;
            startActivityForResult(new Intent(this, RegistrationFlowActivity.class),
                    registrationRequestId);
        }
    }

    /**
     * @param location a location
     * @return the menu URL for the appropriate fulfillment type at {@code location}
     */
    private String getMenuUrlForLocation(final com.meldelia.levelup.core.model.Location location) {
        // The fulfillment type in mConfiguration picks the URL. PICKUP needs a pickup URL and
        // DELIVERY needs a delivery URL. Any other type, or a null URL for the chosen type, throws
        // IllegalArgumentException.
        final String pickupMenuUrl = location.getPickupMenuUrl();
        final String deliveryMenuUrl = location.getDeliveryMenuUrl();

        final OrderAheadOrderConveyance.FulfillmentType fulfillmentType = //
        mConfiguration.getFulfillmentType();
        if (fulfillmentType == OrderAheadOrderConveyance.FulfillmentType.PICKUP && //
                pickupMenuUrl != null) {
            return pickupMenuUrl;
        } else if (fulfillmentType == OrderAheadOrderConveyance.FulfillmentType.DELIVERY && //
                deliveryMenuUrl != null) {
            return deliveryMenuUrl;
        } else {
            throw new IllegalArgumentException("Unsupported selected location type."); //$NON-NLS-1$
        }
    }

    /**
     * @param location a location
     * @return whether delivery is stored and {@code location} offers only pickup
     */
    final boolean offersOnlyPickupForDelivery(
            final com.meldelia.levelup.core.model.Location location) {
        return OrderAheadOrderConveyance.FulfillmentType.DELIVERY == mConfiguration
                .getFulfillmentType() && null == location.getDeliveryMenuUrl();
    }

    /**
     * Adds {@code cartItem} to the shopping cart.
     * 
     * @param cartItem a {@link OrderAheadOrderItem} representing the addition to the shopping cart.
     */
    private void addCartItem(final OrderAheadOrderItem cartItem) {
        // Always inserts a new row. No check for an existing row with the same item id is made
        // here.
        final Uri cartUri = OrderAheadCartValues.getContentUri(this);
        final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        operations.add( //
                ContentProviderOperation.newInsert(cartUri) //
                        .withValues(OrderAheadCartValues.toContentValues(cartItem)) //
                        .build());
        ContentProviderService.applyBatch(this, //
                cartUri.getAuthority(), //
                operations, //
                null);

        /*
         * Because the cart changed, move the last modified date forward.
         */
        updateLastModified(mClock.now().getTime());
        // Without a selected location, the stored location id is left as it was.
        if (mSelectedLocation != null) {
            updateLocationId(mSelectedLocation.getId());
        }
    }

    /**
     * @param itemId the item id of the cart rows that change.
     * @param replacement their new values, or null when they are removed.
     * @return how much the cart total changes.
     */
    private long cartTotalChange(final long itemId, final OrderAheadOrderItem replacement) {
        long change = 0;
        if (mCartItems != null) {
            for (final OrderAheadOrderItem row : mCartItems) {
                if (row.getId() == itemId) {
                    change += (replacement != null ? priceOf(replacement) : 0) - priceOf(row);
                }
            }
        }
        return change;
    }

    /**
     * @param item an item of the cart.
     * @return its quantity times the menu price of the item and its options.
     */
    private long priceOf(final OrderAheadOrderItem item) {
        long unitPrice = 0;
        for (final OrderAheadMenuCategory category : mMenu.getCategories()) {
            for (final OrderAheadMenuItem menuItem : category.getItems()) {
                if (menuItem.getId() == item.getId()) {
                    unitPrice = menuItem.getPriceAmount().getAmount();
                    for (final OrderAheadMenuOptionGroup group : menuItem.getOptionGroups()) {
                        for (final OrderAheadMenuOption option : group.getOptions()) {
                            if (item.getOptionIds().contains(option.getId())) {
                                unitPrice += option.getPriceAmount().getAmount();
                            }
                        }
                    }
                }
            }
        }
        return unitPrice * item.getQuantity();
    }

    /**
     * Sets the total amount of the configuration.
     * 
     * @param totalAmount the total amount, or {@code null} if the cart is now empty.
     */
    private void updateTotalAmount(final Long totalAmount) {
        final MonetaryValue monetaryValue;
        // null clears the total, as clearCart does for an emptied cart.
        if (totalAmount != null) {
            monetaryValue = new MonetaryValue(totalAmount.longValue());
        } else {
            monetaryValue = null;
        }
        final ContentValues configurationValues = new OrderAheadConfigurationValuesBuilder() //
        .setTotalAmount(monetaryValue).values;

        ContentProviderUtils.update(this, //
                OrderAheadConfigurationValues.getContentUri(this), //
                configurationValues, //
                OrderAheadConfigurationValues.getSelection());
    }

    /**
     * Sets the last modified time of the configuration to {@code timeMillis}.
     * 
     * @param timeMillis a timestamp.
     */
    private void updateLastModified(final Long timeMillis) {
        // null clears the value. Otherwise it is a millisecond timestamp taken from mClock.
        final ContentValues configurationValues = new OrderAheadConfigurationValuesBuilder() //
        .setLastModified(timeMillis).values;

        ContentProviderUtils.update(this, //
                OrderAheadConfigurationValues.getContentUri(this), //
                configurationValues, //
                OrderAheadConfigurationValues.getSelection());
    }

    /**
     * Sets the location id of the configuration to {@code locationId}.
     * 
     * @param locationId the value to set it to.
     */
    private void updateLocationId(final Long locationId) {
        // null clears the stored location id.
        final ContentValues configurationValues = new OrderAheadConfigurationValuesBuilder() //
        .setLocationId(locationId).values;

        ContentProviderUtils.update(this, //
                OrderAheadConfigurationValues.getContentUri(this), //
                configurationValues, //
                OrderAheadConfigurationValues.getSelection());
    }

    /**
     * Shows the picker for the given {@link OrderAheadOrderConveyance.FulfillmentType}.
     * 
     * @param fulfillmentType the desired fulfillment type.
     */
    private void showFulfillmentPicker(final OrderAheadOrderConveyance.FulfillmentType fulfillmentType) {
        // Only DELIVERY and PICKUP open a picker; any other type does nothing. The delivery picker
        // gets no arguments.
        if (fulfillmentType == OrderAheadOrderConveyance.FulfillmentType.DELIVERY) {
            final OrderAheadActivity$OrderAheadDeliveryAddressPickerFragmentImpl fragment = new OrderAheadActivity$OrderAheadDeliveryAddressPickerFragmentImpl();
            /*
             * Slide up when shown and down when hidden.
             */
            getSupportFragmentManager().beginTransaction().addToBackStack((String) null).setCustomAnimations(WindowTransitions.levelup_window_slide_up, //
                    WindowTransitions.levelup_window_slide_down) //
                    .replace(R.id.levelup_activity_content, fragment, //
                            AbstractDeliveryAddressPickerFragment.class.getName()).commitAllowingStateLoss();
        } else if (fulfillmentType == OrderAheadOrderConveyance.FulfillmentType.PICKUP) {
            final AbstractLocationPickerFragment fragment = new OrderAheadActivity$OrderAheadLocationPickerFragmentImpl();
            final long merchantId;
            // Prefers the selected location's merchant and falls back to mMerchantId.
            // mDeviceLocation may still be null here.
            if (mSelectedLocation != null) {
                merchantId = mSelectedLocation.getMerchantId();
            } else {
                merchantId = mMerchantId;
            }
            fragment.putLocationPickerArguments(new Bundle(), merchantId, mDeviceLocation);

            getSupportFragmentManager().beginTransaction().addToBackStack((String) null).setCustomAnimations(WindowTransitions.levelup_window_slide_up, //
                    WindowTransitions.levelup_window_slide_down) //
                    .replace(R.id.levelup_activity_content, fragment, //
                            AbstractLocationPickerFragment.class.getName()).commitAllowingStateLoss();
        }
    }

}
