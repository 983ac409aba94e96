package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONException;

/**
 * Handles the response to a log in request: caches the access token it gives, so that later
 * requests carry it, then tells {@link #onLoginSuccess}. A refused log in shows the API's error.
 */
public abstract class AbstractLoginSubmitCallback extends AbstractRetryingRefreshCallback {

    /**
     * Makes a callback that does not send the log in again.
     */
    protected AbstractLoginSubmitCallback() {
        super(null, AbstractLoginSubmitCallback.class.getName());
    }

    /**
     * @param in the parcel.
     */
    protected AbstractLoginSubmitCallback(@NonNull final Parcel in) {
        super(in);
    }

    /**
     * Called on the main thread once the user is logged in.
     *
     * @param activity the activity.
     */
    protected abstract void onLoginSuccess(@NonNull FragmentActivity activity);

    @Override
    @Nullable
    protected final Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        if (response.data == null) {
            throw new InvalidResponseException(response, null);
        }
        AccessTokenCacheRetriever.cacheAccessToken(context, response.data.getString("token"),
                response.data.isNull("user_id") ? null : response.data.getLong("user_id"));
        return null;
    }

    @Override
    protected final void onResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        onLoginSuccess((FragmentActivity) activity);
    }
}
