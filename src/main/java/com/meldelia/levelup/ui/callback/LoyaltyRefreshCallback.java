package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;
import com.meldelia.levelup.ui.loaders.LoyaltyLoader;

import org.json.JSONException;

/**
 * Stores the {@link com.meldelia.levelup.core.model.Loyalty} that a merchant loyalty request
 * fetched, replacing the stored one; the screens' loyalty loaders show it from there.
 */
public class LoyaltyRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * The {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<LoyaltyRefreshCallback> CREATOR =
            createCreator(LoyaltyRefreshCallback.class);

    /**
     * @param retry the loyalty request, sent again if the server could not be reached.
     * @param name the callback's name.
     */
    public LoyaltyRefreshCallback(@NonNull final AbstractRequest retry,
            @NonNull final String name) {
        super(retry, name);
    }

    /**
     * @param in the parcel.
     */
    public LoyaltyRefreshCallback(@NonNull final Parcel in) {
        super(in);
    }

    @Override
    @NonNull
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        if (response.data == null) {
            throw new InvalidResponseException(response, null);
        }
        return LoyaltyLoader.store(context, response.data);
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        // Stored by processResponse; nothing more to hand on.
    }
}
