package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.activity.base.BaseActivity;
import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

/**
 * The registration flow: the user enters an email; an unknown one signs up, a registered one is
 * asked to bring the account to this app (assimilation) and logs in. Once logged in the user picks
 * a payment type and sees the user-info step, which ends the flow with {@code RESULT_OK}.
 */
public final class RegistrationFlowActivity extends BaseActivity {

    private static final String EMAIL_KEY = ReflectionKeys.getInstanceStateKey(
            RegistrationFlowActivity.class, "email");

    /**
     * The registered email the assimilation prompt is about, or null.
     */
    @Nullable
    String email;

    /**
     * Replaces the content of a container with a new fragment, tagged with its class name.
     *
     * @param activity the activity.
     * @param containerId the container.
     * @param fragmentClassName the class of the fragment; it must be instantiable.
     * @param addToBackStack whether the back key returns to the replaced fragment.
     */
    public static void showFragment(@NonNull final FragmentActivity activity, final int containerId,
            @NonNull final String fragmentClassName, final boolean addToBackStack) {
        final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().replace(containerId,
                Fragment.instantiate(activity, fragmentClassName), fragmentClassName);
        if (addToBackStack) {
            transaction.addToBackStack((String) null);
        }
        transaction.commit();
    }

    /**
     * Goes on with the assimilation the user accepted: the registered email logs in.
     *
     * @param activity the activity.
     */
    public static void continueAssimilation(@NonNull final RegistrationFlowActivity activity) {
        final AbstractLoginFragment fragment = new LoginFragmentImpl();
        fragment.setEmailArguments(new Bundle(), activity.email);
        activity.getSupportFragmentManager().beginTransaction().replace(activity.getFragmentContainerId(), fragment,
                AbstractLoginFragment.class.getName()).addToBackStack((String) null).commit();
    }

    /**
     * @return the id of the container the flow's steps are shown in.
     */
    public int getFragmentContainerId() {
        return android.R.id.content;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), new RegistrationFragmentImpl(),
                    AbstractRegistrationFragment.class.getName()).commit();
        } else {
            email = savedInstanceState.getString(EMAIL_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EMAIL_KEY, email);
    }

    /**
     * Shows the payment types once the user is logged in. The steps before it leave the back
     * stack, so the back key then ends the flow.
     *
     * @param activity the activity.
     */
    static void onLoggedIn(@NonNull final FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(activity, ((RegistrationFlowActivity) activity).getFragmentContainerId(),
                SelectPaymentTypeFragmentImpl.class.getName(), false);
    }

    /**
     * The payment type step; choosing one goes on to the user-info step.
     */
    public static final class SelectPaymentTypeFragmentImpl extends Fragment {
        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                final Bundle savedInstanceState) {
            return inflater.inflate(R.layout.levelup_fragment_select_payment_type, container, false);
        }

        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            view.findViewById(android.R.id.button1).setOnClickListener(
                    new RegistrationPaymentTypeClickListener(this));
        }
    }

    /**
     * Asks the user whether to bring a registered account to this app: OK goes on to log in,
     * Dismiss ends the flow.
     */
    public static final class RegisterFlowAssimilationBasicDialogFragment extends DialogFragment {
        private static final String MESSAGE_KEY = ReflectionKeys.getArgumentKey(
                RegisterFlowAssimilationBasicDialogFragment.class, "message");

        /**
         * Sets the arguments of this dialog, with the message the API gave for the email.
         *
         * @param arguments the arguments.
         * @param message the message, or null for the default one.
         */
        public void setMessageArguments(@NonNull final Bundle arguments, @Nullable final String message) {
            super.setArguments(arguments);
            arguments.putString(MESSAGE_KEY, message);
        }

        @Override
        public Dialog onCreateDialog() {
            final String message = getArguments() == null ? null : getArguments().getString(MESSAGE_KEY);
            return new AlertDialog.Builder(mActivity).setTitle(R.string.levelup_assimilation_title)
                    .setMessage(message != null ? message : getString(R.string.levelup_assimilation_message))
                    .setPositiveButton(android.R.string.ok, new RegisterFlowOkClickListener(this))
                    .setNegativeButton(R.string.levelup_assimilation_dismiss,
                            new RegisterFlowDismissClickListener(this))
                    .create();
        }
    }

    /**
     * The log in step of the registration flow, for an email that is already registered.
     */
    public static final class LoginFragmentImpl extends AbstractLoginFragment {
        @Override
        public void onLoggedIn(final FragmentActivity activity) {
            RegistrationFlowActivity.onLoggedIn(activity);
        }
    }

    /**
     * The email step of the registration flow: an unknown email signs up, a registered one is offered
     * the assimilation of its account.
     */
    public static final class RegistrationFragmentImpl extends AbstractRegistrationFragment {
        @Override
        public void onUnregisteredEmail(final String email) {
            final AbstractSignUpFragment fragment = new SignUpFragmentImpl();
            fragment.saveEmail(new Bundle(), email);
            mActivity.getSupportFragmentManager().beginTransaction().replace(((RegistrationFlowActivity) mActivity).getFragmentContainerId(), fragment,
                    AbstractSignUpFragment.class.getName()).addToBackStack((String) null).commit();
        }

        @Override
        public void onRegisteredEmail(final String email, final Registration registration) {
            ((RegistrationFlowActivity) mActivity).email = email;
            final RegistrationFlowActivity.RegisterFlowAssimilationBasicDialogFragment dialog =
                    new RegistrationFlowActivity.RegisterFlowAssimilationBasicDialogFragment();
            dialog.setMessageArguments(new Bundle(), registration.getMessage());
            dialog.show(mActivity.getSupportFragmentManager(), RegistrationFlowActivity.RegisterFlowAssimilationBasicDialogFragment.class.getName());
        }
    }

    /**
     * The sign up step of the registration flow.
     */
    public static final class SignUpFragmentImpl extends AbstractSignUpFragment {
        @Override
        public void onLoggedIn(final FragmentActivity activity) {
            RegistrationFlowActivity.onLoggedIn(activity);
        }
    }

    /**
     * The user-info step of the registration flow, its last: going on ends the flow with
     * {@code RESULT_OK}.
     */
    public static final class UserInfoFragmentImpl extends AbstractUserInfoFragment {
        @Override
        public void onUserInfoDone() {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
