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
import com.meldelia.levelup.ui.loaders.OrderLoader;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores the user's orders that the order list request fetched; the history list shows them from
 * there.
 */
final class TransactionHistoryActivity$OrderHistoryRefreshCallback
        extends AbstractRetryingRefreshCallback {

    /**
     * A {@link Parcelable.Creator} for the class.
     */
    public static final Parcelable.Creator<TransactionHistoryActivity$OrderHistoryRefreshCallback>
            CREATOR = createCreator(TransactionHistoryActivity$OrderHistoryRefreshCallback.class);

    /**
     * @param retry the order list request, sent again if the server could not be reached.
     */
    TransactionHistoryActivity$OrderHistoryRefreshCallback(@NonNull final AbstractRequest retry) {
        super(retry, TransactionHistoryActivity$OrderHistoryRefreshCallback.class.getName());
    }

    /**
     * @param in the parcel.
     */
    TransactionHistoryActivity$OrderHistoryRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    @Nullable
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        if (response.body == null) {
            throw new InvalidResponseException(response, null);
        }
        final JSONArray orders = new JSONArray(response.body);
        for (int i = 0; i < orders.length(); i++) {
            OrderLoader.store(context, orders.getJSONObject(i));
        }
        return null;
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        // Stored by processResponse; the history's loader sees the change.
    }
}
