/*
 * Parses a menu response into an OrderAheadMenu and hands it to the activity. The activity stores
 * the menu, creates or updates the menu fragment, and hides the progress indicator. refreshMenu
 * creates this callback with the same request it restarts.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.factory.json.OrderAheadMenuJsonFactory;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenu;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONException;

/**
 * A callback for getting a menu refresh.
 */
final class OrderAheadActivity$OrderAheadMenuRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * A {@link Parcelable.Creator} for the class.
     */
    public static final Parcelable.Creator<OrderAheadActivity$OrderAheadMenuRefreshCallback> CREATOR = AbstractRetryingRefreshCallback.createCreator(OrderAheadActivity$OrderAheadMenuRefreshCallback.class);

    /**
     * @see com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback#AbstractRetryingRefreshCallback(AbstractRequest,
     *      java.lang.String)
     */
    public OrderAheadActivity$OrderAheadMenuRefreshCallback(final AbstractRequest retry) {
        // The retry request is the menu request built from the menu URL in refreshMenu, so the
        // same URL can be fetched again.
        super(retry, OrderAheadActivity$OrderAheadMenuRefreshCallback.class.getName());
    }

    /**
     * @param parcel parcel.
     * @see com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback#AbstractRetryingRefreshCallback(Parcel)
     */
    public OrderAheadActivity$OrderAheadMenuRefreshCallback(final Parcel parcel) {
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

        final OrderAheadMenuJsonFactory orderAheadMenuJsonFactory = new OrderAheadMenuJsonFactory();
        // The factory parses the body string directly. Any JSONException it raises passes on to
        // the caller, as the method declares.
        return orderAheadMenuJsonFactory.from(responseBody);
    }

    @Override
    protected final void onResult(final FragmentActivity activity, final Parcelable parcelA) {
        final OrderAheadMenu orderAheadMenu = (OrderAheadMenu) parcelA;
        // setMenu stores the menu before showContent runs. The menu fragment appears only once the
        // suggested orders are also present, but showContent hides the progress indicator either
        // way. This is the call that ends the progress state that selectLocation starts.
        OrderAheadActivity.setMenu((OrderAheadActivity) activity, orderAheadMenu);
        OrderAheadActivity.showContent((OrderAheadActivity) activity);
    }
}
