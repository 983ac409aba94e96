package com.meldelia.levelup.ui.fragment.registration;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.callback.AbstractLoginSubmitCallback;

/**
 * Callback for login request.
 */
public final class AbstractLoginFragment$LoginSubmitCallback extends AbstractLoginSubmitCallback {
    /**
     * The {@link Parcelable.Creator} for this class.
     */
    public static final Parcelable.Creator<AbstractLoginFragment$LoginSubmitCallback> CREATOR =
            createCreator(AbstractLoginFragment$LoginSubmitCallback.class);

    public AbstractLoginFragment$LoginSubmitCallback() {
    }

    public AbstractLoginFragment$LoginSubmitCallback(final Parcel parcel) {
        super(parcel);
    }

    @Override
    protected final void onLoginSuccess(final FragmentActivity activity) {
        // The fragment is found by the tag AbstractLoginFragment.class.getName(), so it must be
        // added under that exact tag. A subclass added under its own class name is not found.
        final AbstractLoginFragment fragment = (AbstractLoginFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AbstractLoginFragment.class.getName());
        // If the fragment was removed while the request ran, the login success is dropped without
        // any call.
        if (fragment != null) {
            fragment.onLoggedIn(activity);
        }
    }
}
