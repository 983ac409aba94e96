package com.meldelia.levelup.ui.activity;

import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

/**
 * The sign up step of the registration flow.
 */
public final class RegistrationFlowActivity$SignUpFragmentImpl extends AbstractSignUpFragment {
    @Override
    public void onLoggedIn(final FragmentActivity activity) {
        RegistrationFlowActivity.onLoggedIn(activity);
    }
}
