package com.meldelia.levelup.ui.fragment.registration;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.RequestParams;
import com.meldelia.levelup.core.net.ResponseStatus;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.RegistrationRequestFactory;
import com.meldelia.levelup.core.util.ArgumentUtils;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.InvalidResponseException;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.EditTextValidator;
import com.meldelia.levelup.ui.util.KeyboardUtils;
import com.meldelia.levelup.ui.util.ViewFinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment that displays user email and registration button to user.
 */
public abstract class AbstractRegistrationFragment extends Fragment {

    /**
     * Validates the entered email and requests its registration status.
     *
     * @param fragment the fragment holding the email field.
     */
    static void submitEmail(final AbstractRegistrationFragment fragment) {
        // The keyboard is hidden before validation, so it closes even when the email is rejected.
        final View view = fragment.getView();
        if (view != null) {
            KeyboardUtils.hideKeyboard(view);
        }

        // No request is sent unless the email field passes validation.
        if (EditTextValidator.validate((EditText) ViewFinder.findView(view, android.R.id.text1))) {
            final AbstractRequestFactory requestFactory = new RegistrationRequestFactory(fragment.mActivity);
            // The email is read through getEmail, so it is trimmed and surrounding spaces never
            // reach the server.
            final String email = fragment.getEmail();
            ArgumentUtils.checkNotNull(email, "email");
            final Map<String, String> params = new HashMap<>();
            // Default params go in first and "email" after it, so a default with the key "email"
            // would be overwritten by the entered address.
            RequestParams.addDefaultParams(requestFactory.context, params);
            params.put("email", email);
            // This is a GET to "registration" on v15, with the email as a parameter and no body.
            final LevelUpRequest request = new LevelUpRequest(requestFactory.context, HttpMethod.GET, "v15",
                    "registration", params, null);
            // Each submit creates a new callback instance for the worker.
            LevelUpWorkerFragment.start(CoreUtils.checkNotNull(fragment.mFragmentManager), request,
                    new RegistrationSubmitCallback());
        }
    }

    /**
     * Passes the result of the registration request on to the fragment.
     *
     * @param fragment the fragment to notify.
     * @param registration registration resource, or null if the email is not registered.
     */
    static void onRegistrationLoaded(final AbstractRegistrationFragment fragment, final Registration registration) {
        // A null registration means the email is not registered. The email is read again from the
        // field, so edits made while the request ran are what gets passed on.
        if (registration != null) {
            fragment.onRegisteredEmail(fragment.getEmail(), registration);
        } else {
            fragment.onUnregisteredEmail(fragment.getEmail());
        }
    }

    /**
     * Called when the user has an unregistered email.
     *
     * @param email the entered email address.
     */
    public abstract void onUnregisteredEmail(String email);

    /**
     * Called when the user has a registered email.
     *
     * @param email the entered email address.
     * @param registration registration resource.
     */
    public abstract void onRegisteredEmail(String email, Registration registration);

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levelup_fragment_registration, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        KeyboardUtils.setSubmitListener((EditText) ViewFinder.findView(view, android.R.id.text1),
                new EmailTextWatcher(this));
        ViewFinder.findView(view, android.R.id.button1).setOnClickListener(
                new RegistrationClickListener(this));
    }

    @Override
    public final void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The keyboard is shown only on first creation, not when state is restored.
        if (savedInstanceState == null) {
            KeyboardUtils.showKeyboard(ViewFinder.findView(getView(), android.R.id.text1));
        }
    }

    /**
     * @return the user's entered email, trimmed.
     */
    final String getEmail() {
        // Leading and trailing whitespace is removed, and an empty field gives an empty string.
        return CoreUtils
                .checkNotNull(((EditText) ViewFinder.findView(getView(), android.R.id.text1))
                        .getText().toString().trim());
    }

    /**
     * Callback for the registration look-up: hands the {@link Registration} of a registered email, or
     * null for an email the API does not know (404), to the fragment added under the tag
     * {@code AbstractRegistrationFragment.class.getName()}.
     */
    public static final class RegistrationSubmitCallback
            extends AbstractRetryingRefreshCallback {

        /**
         * The {@link Parcelable.Creator} for this class.
         */
        public static final Parcelable.Creator<RegistrationSubmitCallback> CREATOR =
                createCreator(RegistrationSubmitCallback.class);

        public RegistrationSubmitCallback() {
            super(null, RegistrationSubmitCallback.class.getName());
        }

        public RegistrationSubmitCallback(@NonNull final Parcel parcel) {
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
}
