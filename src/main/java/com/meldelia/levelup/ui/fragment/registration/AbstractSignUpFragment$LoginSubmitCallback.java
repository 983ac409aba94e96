package com.meldelia.levelup.ui.fragment.registration;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.callback.AbstractLoginSubmitCallback;

/**
 * Callback for login request.
 */
public final class AbstractSignUpFragment$LoginSubmitCallback extends AbstractLoginSubmitCallback {

        /**
         * The {@link Parcelable.Creator} for this class.
         */
        public static final Parcelable.Creator<AbstractSignUpFragment$LoginSubmitCallback> CREATOR =
                createCreator(AbstractSignUpFragment$LoginSubmitCallback.class);

        public AbstractSignUpFragment$LoginSubmitCallback() {
        }

        public AbstractSignUpFragment$LoginSubmitCallback(final Parcel parcel) {
            super(parcel);
        }


        @Override
        protected final void onLoginSuccess(final FragmentActivity activity) {
            // The fragment is found by the tag AbstractSignUpFragment.class.getName(), so the
            // sign-up fragment must be added under that exact tag.
            final AbstractSignUpFragment fragment = (AbstractSignUpFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(AbstractSignUpFragment.class.getName());
            // The fragment is null if it was removed before the login finished, and the success is
            // then dropped.
            if (fragment != null) {
                fragment.onLoggedIn(activity);
            }
        }
    }
