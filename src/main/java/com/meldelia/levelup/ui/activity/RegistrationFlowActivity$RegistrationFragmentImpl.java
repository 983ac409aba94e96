package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

/**
 * The email step of the registration flow: an unknown email signs up, a registered one is offered
 * the assimilation of its account.
 */
public final class RegistrationFlowActivity$RegistrationFragmentImpl extends AbstractRegistrationFragment {
    @Override
    public void onUnregisteredEmail(final String email) {
        final AbstractSignUpFragment fragment = new RegistrationFlowActivity$SignUpFragmentImpl();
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
