/*
 * Turns the response to a single-location request into a Location and passes it to the activity's
 * cart-location handler. processResponse parses the body into a Location, and onResult casts the
 * Parcelable it receives back to a Location before calling
 * OrderAheadActivity.onCartLocationLoaded. refreshCartLocation in the activity creates this
 * callback with the same request it executes.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A callback for getting the {@link Location} of a particular location.
 */
final class OrderAheadActivity$CartLocationRefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * A {@link Parcelable.Creator} for the class.
     */
    public static final Parcelable.Creator<OrderAheadActivity$CartLocationRefreshCallback> CREATOR = AbstractRetryingRefreshCallback.createCreator(OrderAheadActivity$CartLocationRefreshCallback.class);

    /**
     * @see com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback#AbstractRetryingRefreshCallback(AbstractRequest,
     *      String)
     */
    public OrderAheadActivity$CartLocationRefreshCallback(final AbstractRequest retry) {
        // The retry request is the request that refreshCartLocation executes, so the same location
        // lookup can be sent again.
        super(retry, OrderAheadActivity$CartLocationRefreshCallback.class.getName());
    }

    /**
     * @param parcel parcel.
     * @see com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback#AbstractRetryingRefreshCallback(Parcel)
     */
    public OrderAheadActivity$CartLocationRefreshCallback(final Parcel parcel) {
        super(parcel);
    }

    @Override
    protected final Parcelable processResponse(final Context context, final LevelUpResponse responseData)
            throws InvalidResponseException, JSONException {
        final String responseBody = responseData.body;
        // A response without a body cannot be parsed, so it is reported as invalid instead of
        // being handed to the JSON parser.
        if (responseBody == null) {
            throw new InvalidResponseException(responseData, null);
        }

        // A body that is not a JSON object throws JSONException here, and processResponse passes
        // it on to its caller.
        final JSONObject jsonObject = new JSONObject(responseBody);

        final LocationJsonFactory locationFactory = new LocationJsonFactory();

        return locationFactory.from(jsonObject);
    }

    @Override
    protected final void onResult(final FragmentActivity activity, final Parcelable parcelable) {
        final Location location = (Location) parcelable;
        // A null result leaves the activity unchanged. Only a real location reaches
        // onCartLocationLoaded, which then keeps the cart, asks to clear it, or selects the
        // location.
        if (location == null) {
            return;
        }

        OrderAheadActivity.onCartLocationLoaded((OrderAheadActivity) activity, location);
    }
}
