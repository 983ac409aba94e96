package com.meldelia.levelup.ui.fragment.registration;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;

/**
 * Callback for the registration look-up: hands the {@link Registration} of a registered email, or
 * null for an email the API does not know (404), to the fragment added under the tag
 * {@code AbstractRegistrationFragment.class.getName()}.
 */
public final class AbstractRegistrationFragment$RegistrationSubmitCallback
        extends AbstractRetryingRefreshCallback {

    /**
     * The {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<AbstractRegistrationFragment$RegistrationSubmitCallback> CREATOR =
            createCreator(AbstractRegistrationFragment$RegistrationSubmitCallback.class);

    public AbstractRegistrationFragment$RegistrationSubmitCallback() {
        super(null, AbstractRegistrationFragment$RegistrationSubmitCallback.class.getName());
    }

    public AbstractRegistrationFragment$RegistrationSubmitCallback(@NonNull final Parcel parcel) {
        super(parcel);
    }

    @Override
    @NonNull
    protected Parcelable processResponse(@NonNull final Context context,
            @NonNull final LevelUpResponse response) throws InvalidResponseException {
        if (response.data == null) {
            throw new InvalidResponseException(response, null);
        }
        return new Registration(response.data.optString("message", null));
    }

    @Override
    protected void onResult(@NonNull final FragmentActivity activity, @Nullable final Parcelable result) {
        deliver(activity, (Registration) result);
    }

    @Override
    protected void onError(@NonNull final FragmentActivity activity, @NonNull final LevelUpResponse response) {
        if (response.status == ResponseStatus.ERROR_NOT_FOUND) {
            deliver(activity, null);
        } else {
            super.onError(activity, response);
        }
    }

    private static void deliver(@NonNull final FragmentActivity activity, @Nullable final Registration registration) {
        final AbstractRegistrationFragment fragment = (AbstractRegistrationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AbstractRegistrationFragment.class.getName());
        // Dropped if the fragment was removed while the request ran.
        if (fragment != null) {
            AbstractRegistrationFragment.onRegistrationLoaded(fragment, registration);
        }
    }
}
