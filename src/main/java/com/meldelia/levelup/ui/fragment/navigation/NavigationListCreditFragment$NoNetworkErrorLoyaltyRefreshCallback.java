package com.meldelia.levelup.ui.fragment.navigation;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;

/**
 * Refreshes the drawer's loyalty credit like {@link LoyaltyRefreshCallback}, without telling the
 * user when the server could not be reached: the drawer then keeps showing the stored credit.
 */
public final class NavigationListCreditFragment$NoNetworkErrorLoyaltyRefreshCallback extends
        LoyaltyRefreshCallback {

    /**
     * The {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<NavigationListCreditFragment$NoNetworkErrorLoyaltyRefreshCallback> CREATOR =
            createCreator(NavigationListCreditFragment$NoNetworkErrorLoyaltyRefreshCallback.class);

    /**
     * @param retry the loyalty request, sent again if the server could not be reached.
     * @param name the callback's name.
     */
    public NavigationListCreditFragment$NoNetworkErrorLoyaltyRefreshCallback(
            @NonNull final AbstractRequest retry, @NonNull final String name) {
        super(retry, name);
    }

    /**
     * @param in the parcel.
     */
    public NavigationListCreditFragment$NoNetworkErrorLoyaltyRefreshCallback(
            @NonNull final Parcel in) {
        super(in);
    }

    @Override
    protected void onError(@NonNull final FragmentActivity activity,
            @NonNull final LevelUpResponse response) {
        if (ResponseStatus.ERROR_NETWORK != response.status) {
            super.onError(activity, response);
        }
    }
}
