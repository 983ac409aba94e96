package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.RequestPerformer;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

import org.json.JSONException;

/**
 * Handles the response to a sign up request: once the user is created, logs them in with the
 * given log in request and hands that response to the log in callback.
 */
public final class RegisterUserCallback extends AbstractRetryingRefreshCallback {

    /**
     * The {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<RegisterUserCallback> CREATOR =
            createCreator(RegisterUserCallback.class);

    @NonNull
    private final AbstractRequest loginRequest;

    @NonNull
    private final AbstractLoginSubmitCallback loginCallback;

    /**
     * @param loginRequest the log in request to send once the user is created.
     * @param loginCallback handles the log in response.
     */
    public RegisterUserCallback(@NonNull final AbstractRequest loginRequest,
            @NonNull final AbstractLoginSubmitCallback loginCallback) {
        super(null, RegisterUserCallback.class.getName());
        this.loginRequest = loginRequest;
        this.loginCallback = loginCallback;
    }

    /**
     * @param in the parcel.
     */
    public RegisterUserCallback(@NonNull final Parcel in) {
        super(in);
        loginRequest = in.readParcelable(AbstractRequest.class.getClassLoader());
        loginCallback = in.readParcelable(AbstractLoginSubmitCallback.class.getClassLoader());
    }

    @Override
    @Nullable
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response)
            throws InvalidResponseException, JSONException {
        final LevelUpResponse loginResponse =
                RequestPerformer.getInstance(context).perform(loginRequest);
        if (loginResponse.status != ResponseStatus.OK) {
            throw new InvalidResponseException(loginResponse, null);
        }
        return loginCallback.handleResponse(context, loginResponse);
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity,
            @Nullable final Parcelable result) {
        loginCallback.deliverResult(activity, result);
    }

    @Override
    protected void onError(@NonNull final FragmentActivity activity,
            @NonNull final LevelUpResponse response) {
        loginCallback.deliverError(activity, response);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(loginRequest, flags);
        dest.writeParcelable(loginCallback, flags);
    }
}
