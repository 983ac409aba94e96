/*
 * Collects a first name, last name, email and password, validates them, and on submit runs a
 * registration request in a LevelUpWorkerFragment. A login request built from the same credentials
 * is carried inside RegisterUserCallback. The email is pre-filled from the arguments bundle
 * written by saveEmail. The location field, null until set, goes into the registration request,
 * and a loader bound to this fragment is restarted on every resume. When login succeeds,
 * LoginSubmitCallback finds the fragment under the tag AbstractSignUpFragment.class.getName() and
 * calls the subclass's onLoggedIn, so subclasses must be added under that tag.
 */
package com.meldelia.levelup.ui.fragment.registration;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.request.factory.LoginRequestFactory;
import com.meldelia.levelup.core.net.request.factory.UserRequestFactory;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.callback.AbstractLoginSubmitCallback;
import com.meldelia.levelup.ui.callback.RegisterUserCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.EditTextValidator;
import com.meldelia.levelup.ui.util.KeyboardUtils;
import com.meldelia.levelup.ui.util.RequestIdGenerator;
import com.meldelia.levelup.ui.util.ViewFinder;

/**
 * Fragment that allows the user to create a user account.
 */
public abstract class AbstractSignUpFragment extends Fragment {

    /**
     * Save the email for use later.
     *
     * @param state bundle to save email to.
     * @param email email of user.
     */
    public final void saveEmail(final Bundle state,
            final String email) {
        // The same bundle then receives the email under emailKey. onViewCreated reads it back
        // through getArguments(), so this has to run before the view is created.
        super.setArguments(state);
        state.putString(AbstractSignUpFragment.emailKey, email);
    }

    /**
     * Key for the email in the {@link Bundle} arguments of this fragment.
     */
    private static final String emailKey = ReflectionKeys.keyFor(
            AbstractSignUpFragment.class, "email");

    /**
     * ID of the loader for the sign up fragment.
     */
    private static final int loaderId = RequestIdGenerator.nextId();

    /**
     * Loader callbacks for the sign up fragment.
     */
    private final SignUpLoaderCallbacks loaderCallbacks = new SignUpLoaderCallbacks(this);

    /**
     * Location to be used when signing up.
     */
    Location location;

    /**
     * Validates the entered fields and, if they are valid, registers the user and then logs in.
     *
     * @param fragment the fragment holding the entered fields.
     */
    static void submitSignUp(final AbstractSignUpFragment fragment) {
        final View view = fragment.getView();
        if (view != null) {
            KeyboardUtils.hideKeyboard(view);
        }

        // All fields are validated, even after one of them fails.
        boolean valid = EditTextValidator.validate(
                (EditText) ViewFinder.findView(view, R.id.levelup_user_last_name));
        // Calling validate before the && keeps it from being short-circuited. With the operands
        // swapped, a failed last name would skip checking the other three fields and show no error
        // on them.
        valid = EditTextValidator.validate(
                (EditText) ViewFinder.findView(view, R.id.levelup_user_first_name)) && valid;
        valid = EditTextValidator.validate((EditText) ViewFinder.findView(view, android.R.id.text2)) && valid;
        valid = EditTextValidator.validate((EditText) ViewFinder.findView(view, android.R.id.text1)) && valid;

        if (valid) {
            // The email is trimmed but the password is not, so spaces typed in the password are
            // part of the credentials sent with both requests.
            final String email = CoreUtils.checkNotNull(
                    ((EditText) ViewFinder.findView(fragment.getView(), android.R.id.text1)).getText()).toString().trim();
            final String password = CoreUtils.checkNotNull(
                    ((EditText) ViewFinder.findView(fragment.getView(), android.R.id.text2)).getText()).toString();
            // The names are trimmed too. The location is whatever the field holds at the moment of
            // submit, which starts out null.
            final AbstractRequest registerRequest = new UserRequestFactory(fragment.mActivity, null)
                    .buildRegisterRequest(
                            CoreUtils.checkNotNull(((EditText) ViewFinder.findView(fragment.getView(),
                                    R.id.levelup_user_first_name)).getText()).toString().trim(),
                            CoreUtils.checkNotNull(((EditText) ViewFinder.findView(fragment.getView(),
                                    R.id.levelup_user_last_name)).getText()).toString().trim(),
                            email, password, fragment.location);
            // The login request is built now with the same email and password and handed over
            // inside RegisterUserCallback, along with LoginSubmitCallback to receive the login
            // outcome.
            final AbstractRequest loginRequest = new LoginRequestFactory(fragment.mActivity)
                    .buildLoginRequest(email, password);
            final LevelUpWorkerFragment workerFragment = LevelUpWorkerFragment.newInstance(registerRequest,
                    new RegisterUserCallback(loginRequest, new LoginSubmitCallback()));
            // The worker is tagged with its class name and only added when no fragment already
            // holds that tag. Repeated taps while one is attached therefore start no second
            // registration.
            if (fragment.mFragmentManager.findFragmentByTag(workerFragment.getClass().getName()) == null) {
                fragment.mFragmentManager.beginTransaction().add(workerFragment, workerFragment.getClass().getName()).commit();
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.levelup_fragment_sign_up, container, false);
    }

    @Override
    public final void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewFinder.findView(view, R.id.levelup_terms_and_conditions);

        ((Button) ViewFinder.findView(view, android.R.id.button1)).setText(
                getString(R.string.levelup_sign_up_submit_button_text_format,
                        new Object[] {getString(R.string.app_name)}));

        // The email is pre-filled only on first creation; after a restore the EditText keeps its
        // own saved text. getArguments() must have been set, as saveEmail does, or this line
        // throws.
        if (savedInstanceState == null) {
            ((EditText) ViewFinder.findView(view, android.R.id.text1)).setText(
                    getArguments().getString(AbstractSignUpFragment.emailKey));
        }

        KeyboardUtils.setSubmitListener((EditText) ViewFinder.findView(view,
                R.id.levelup_user_last_name),
                new LastNameTextWatcher(this));

        ViewFinder.findView(view, android.R.id.button1).setOnClickListener(
                new SignUpClickListener(this));
    }

    /**
     * Called when the user is logged in.
     *
     * @param activity the activity the login callback was delivered to.
     */
    public abstract void onLoggedIn(FragmentActivity activity);

    @Override
    public final void onResume() {
        // restartLoader, unlike initLoader, discards any earlier loader with this ID, so each
        // resume queries again instead of reusing a result from before the pause.
        super.onResume();
        // Query the current location to go with this sign up request.
        getLoaderManager().restartLoader(AbstractSignUpFragment.loaderId, null,
                this.loaderCallbacks);
    }

    @Override
    public final void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Only on first creation does the keyboard go to the first empty field of email then
        // password. With an email pre-filled from the arguments and no password, the password
        // field gets focus; with both filled, no keyboard is shown.
        if (savedInstanceState == null) {

            final EditText emailView = (EditText) ViewFinder.findView(getView(),
                    android.R.id.text1);
            final EditText passwordView = (EditText) ViewFinder
                    .findView(getView(),
                            android.R.id.text2);

            EditText focusView = null;
            if (emailView.length() == 0) {
                focusView = emailView;
            } else if (passwordView.length() == 0) {
                focusView = passwordView;
            }

            if (focusView != null) {
                KeyboardUtils.showKeyboard(focusView);
            }

        }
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
            // A subclass added under any tag other than AbstractSignUpFragment.class.getName() is
            // never found here and never notified.
            final AbstractSignUpFragment fragment = (AbstractSignUpFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(AbstractSignUpFragment.class.getName());
            // Null when the fragment was removed while the requests ran, in which case the login
            // result is dropped.
            if (fragment != null) {
                fragment.onLoggedIn(activity);
            }
        }
    }
}
