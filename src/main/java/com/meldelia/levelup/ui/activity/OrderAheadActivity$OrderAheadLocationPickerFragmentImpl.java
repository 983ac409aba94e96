package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.RequestParameterProvider;
import com.meldelia.levelup.core.net.request.factory.MerchantLocationListRequestFactory;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractLocationPickerFragment;

/**
 * The implementation of the pickup location picker.
 */
public final class OrderAheadActivity$OrderAheadLocationPickerFragmentImpl extends
        AbstractLocationPickerFragment {
    /**
     * Whether a location was chosen.
     */
    private boolean chosen;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no location selected yet, the start's own location list request has stored them.
        if (null == ((OrderAheadActivity) mActivity).mSelectedLocation) {
            return;
        }
        // Fetches and stores the merchant's locations near the device, which the list shows.
        final AbstractRequest request = new MerchantLocationListRequestFactory(mActivity,
                new AccessTokenCacheRetriever(), new RequestParameterProvider(mActivity),
                getArguments().getLong(KEY_MERCHANT_ID), (android.location.Location) getArguments()
                        .getParcelable(KEY_LOCATION)).newLocationListRequest();
        LevelUpWorkerFragment.executeRequest(mActivity.getSupportFragmentManager(), request,
                new LocationListRefreshCallback(request));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Left without a choice, the fulfillment type stored before it opened comes back; a
        // recreation (as on rotation) shows the picker again, so the type stays.
        if (!chosen && !mActivity.isChangingConfigurations()) {
            OrderAheadActivity.restorePreviousFulfillmentType((OrderAheadActivity) mActivity);
        }
    }

    @Override
    public void onLocationSelected(@NonNull final Location location) {
        final OrderAheadActivity activity = (OrderAheadActivity) mActivity;
        chosen = true;
        activity.mPreviousFulfillmentType = null;
        mActivity.getSupportFragmentManager().popBackStack();
        // A location that only offers pickup takes a pickup order; with items in the cart, only
        // once the user has agreed to clear it.
        if (activity.offersOnlyPickupForDelivery(location)
                && (null == activity.mCartItems || activity.mCartItems.isEmpty())) {
            OrderAheadActivity.restoreFulfillmentType(activity,
                    OrderAheadOrderConveyance.FulfillmentType.PICKUP);
        }
        // Asks to clear the cart first when the location's menu differs and the cart has items.
        OrderAheadActivity.onCartLocationLoaded(activity, location);
    }
}
