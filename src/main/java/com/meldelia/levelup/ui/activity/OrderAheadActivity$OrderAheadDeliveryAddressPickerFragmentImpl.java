package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.UserAddress;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.UserRequestFactory;
import com.meldelia.levelup.core.storage.provider.UserAddressProvider;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.orderahead.AbstractDeliveryAddressPickerFragment;

/**
 * The implementation of the delivery address picker.
 */
public final class OrderAheadActivity$OrderAheadDeliveryAddressPickerFragmentImpl extends
        AbstractDeliveryAddressPickerFragment {
    /**
     * Whether an address was chosen.
     */
    private boolean chosen;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the user's addresses, replacing the stored ones, which the list shows.
        final AbstractRequest request = new UserRequestFactory(mActivity, new AccessTokenCacheRetriever())
                .newUserAddressListRequest();
        LevelUpWorkerFragment.performRequestWithCallback(mActivity.getSupportFragmentManager(), request,
                new UserAddressListRefreshCallback(request), UserAddressProvider.getContentUri(mActivity),
                null, null);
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
    public void onAddressSelected(@NonNull final UserAddress address) {
        final OrderAheadActivity activity = (OrderAheadActivity) mActivity;
        chosen = true;
        activity.mDeliveryAddressId = address.getId();
        mActivity.getSupportFragmentManager().popBackStack();
        // The selected location delivers from its delivery menu now. At one that only offers
        // pickup, the user chooses a location that delivers, or leaves and keeps the type before.
        if (null != activity.mSelectedLocation
                && null == activity.mSelectedLocation.getDeliveryMenuUrl()) {
            OrderAheadActivity.openFulfillmentPicker(activity,
                    OrderAheadOrderConveyance.FulfillmentType.PICKUP);
        } else if (null != activity.mSelectedLocation) {
            activity.mPreviousFulfillmentType = null;
            OrderAheadActivity.changeLocation(activity, activity.mSelectedLocation);
        }
    }
}
