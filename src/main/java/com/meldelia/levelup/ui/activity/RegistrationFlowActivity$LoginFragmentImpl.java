package com.meldelia.levelup.ui.activity;

import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;

/**
 * The log in step of the registration flow, for an email that is already registered.
 */
public final class RegistrationFlowActivity$LoginFragmentImpl extends AbstractLoginFragment {
    @Override
    public void onLoggedIn(final FragmentActivity activity) {
        RegistrationFlowActivity.onLoggedIn(activity);
    }
}
