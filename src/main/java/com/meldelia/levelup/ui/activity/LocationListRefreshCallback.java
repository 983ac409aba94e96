package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONException;

/**
 * Stores the merchant's locations that the location list request fetched; the nearby list shows
 * them from there.
 */
final class LocationListRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * A {@link Parcelable.Creator} for the class.
     */
    public static final Parcelable.Creator<LocationListRefreshCallback> CREATOR =
            createCreator(LocationListRefreshCallback.class);

    /**
     * @param retry the location list request, sent again if the server could not be reached.
     */
    LocationListRefreshCallback(@NonNull final AbstractRequest retry) {
        super(retry, LocationListRefreshCallback.class.getName());
    }

    /**
     * @param in the parcel.
     */
    LocationListRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    @Nullable
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        // Stored as the order-ahead location picker stores them.
        return new OrderAheadActivity$LocationListCallback().processResponse(context, response);
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        // Stored by processResponse; the nearby list's loader sees the change.
    }
}
