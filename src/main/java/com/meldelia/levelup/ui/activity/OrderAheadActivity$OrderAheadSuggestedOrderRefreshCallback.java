/*
 * Parses the suggested-orders response into a list and hands it to the activity. The activity
 * stores the list and shows the menu once the menu has also loaded. requestSuggestedOrders in the
 * activity builds the request for past orders at one location and enqueues it with this callback.
 * Unlike the menu callback, this result does not hide the progress indicator.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.factory.json.OrderAheadSuggestedOrderJsonFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadSuggestedOrderList;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONException;

import java.util.List;

/**
 * A callback for getting a suggested orders refresh.
 */
final class OrderAheadActivity$OrderAheadSuggestedOrderRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * A {@link Parcelable.Creator} for the class.
     */
    public static final Parcelable.Creator<OrderAheadActivity$OrderAheadSuggestedOrderRefreshCallback> CREATOR = AbstractRetryingRefreshCallback.createCreator(OrderAheadActivity$OrderAheadSuggestedOrderRefreshCallback.class);

    /**
     * @see com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback#AbstractRetryingRefreshCallback(AbstractRequest,
     *      java.lang.String)
     */
    public OrderAheadActivity$OrderAheadSuggestedOrderRefreshCallback(final AbstractRequest retry) {
        // The retry request is the suggested-orders request for one location, so the same query
        // can be sent again.
        super(retry, OrderAheadActivity$OrderAheadSuggestedOrderRefreshCallback.class.getName());
    }

    /**
     * @param parcel parcel.
     * @see com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback#AbstractRetryingRefreshCallback(Parcel)
     */
    public OrderAheadActivity$OrderAheadSuggestedOrderRefreshCallback(final Parcel parcel) {
        super(parcel);
    }

    @Override
    protected final Parcelable processResponse(final Context context, final LevelUpResponse responseData)
            throws InvalidResponseException, JSONException {
        final String responseBody = responseData.body;
        // A response without a body cannot be parsed, so it is reported as invalid.
        if (responseBody == null) {
            throw new InvalidResponseException(responseData, null);
        }

        final OrderAheadSuggestedOrderJsonFactory factory = //
        new OrderAheadSuggestedOrderJsonFactory();
        // The list is wrapped because processResponse must return a Parcelable, and a List is not
        // one.
        final List<OrderAheadSuggestedOrder> list = factory.fromList(responseBody);
        return new OrderAheadSuggestedOrderList(list);
    }

    @Override
    protected final void onResult(final FragmentActivity activity, final Parcelable parcelA) {
        final OrderAheadSuggestedOrderList suggestedOrderList = (OrderAheadSuggestedOrderList) parcelA;
        // setSuggestedOrders takes a List, so the wrapper is itself a List and is stored directly
        // as mSuggestedOrders. Any non-null value, even an empty list, counts as loaded and lets
        // showMenuFragment go ahead once mMenu is set.
        OrderAheadActivity.setSuggestedOrders((OrderAheadActivity) activity, suggestedOrderList);
    }
}
