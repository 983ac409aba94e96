package com.meldelia.levelup.ui.fragment.registration;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meldelia.levelup.core.net.request.factory.LoginRequestFactory;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.callback.AbstractLoginSubmitCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.EditTextValidator;
import com.meldelia.levelup.ui.util.KeyboardUtils;
import com.meldelia.levelup.ui.util.ViewFinder;

/**
 * Fragment that logs the user in with email and password. It must be added under the tag
 * {@code AbstractLoginFragment.class.getName()}, where {@link LoginSubmitCallback}
 * finds it; a refused log in shows the API's error.
 */
public abstract class AbstractLoginFragment extends Fragment {

    /**
     * Key for the email in the {@link Bundle} arguments of this fragment.
     */
    private static final String emailKey = ReflectionKeys.keyFor(AbstractLoginFragment.class, "email");

    /**
     * Sets the arguments of this fragment, with the email to prefill.
     *
     * @param arguments the arguments.
     * @param email the email, or null.
     */
    public final void setEmailArguments(@NonNull final Bundle arguments, final String email) {
        super.setArguments(arguments);
        arguments.putString(emailKey, email);
    }

    /**
     * Validates the email and password and, if they are valid, logs in.
     *
     * @param fragment the fragment holding the fields.
     */
    static void submit(@NonNull final AbstractLoginFragment fragment) {
        KeyboardUtils.hideKeyboard(fragment.getView());
        final EditText email = (EditText) ViewFinder.findView(fragment.getView(), android.R.id.text1);
        final EditText password = (EditText) ViewFinder.findView(fragment.getView(), android.R.id.text2);
        // Both fields are validated, so each shows its own error.
        if (EditTextValidator.validate(email) & EditTextValidator.validate(password)) {
            LevelUpWorkerFragment.start(fragment.mFragmentManager, new LoginRequestFactory(fragment.mActivity)
                    .buildLoginRequest(email.getText().toString().trim(), password.getText().toString()),
                    new LoginSubmitCallback());
        }
    }

    /**
     * Called when the user is logged in.
     *
     * @param activity the activity the login callback was delivered to.
     */
    public abstract void onLoggedIn(FragmentActivity activity);

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levelup_fragment_login, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && getArguments() != null) {
            ((EditText) ViewFinder.findView(view, android.R.id.text1)).setText(getArguments().getString(emailKey));
        }
        final LoginClickListener listener = new LoginClickListener(this);
        KeyboardUtils.setSubmitListener((EditText) ViewFinder.findView(view, android.R.id.text2), listener);
        ViewFinder.findView(view, android.R.id.button1).setOnClickListener(listener);
    }

    /**
     * Callback for login request.
     */
    public static final class LoginSubmitCallback extends AbstractLoginSubmitCallback {
        /**
         * The {@link Parcelable.Creator} for this class.
         */
        public static final Parcelable.Creator<LoginSubmitCallback> CREATOR =
                createCreator(LoginSubmitCallback.class);

        public LoginSubmitCallback() {
        }

        public LoginSubmitCallback(final Parcel parcel) {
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
}
