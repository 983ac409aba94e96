/*
 * Moves the registration flow from payment-type selection to the user-info step: a click asks
 * RegistrationFlowActivity.showFragment to put UserInfoFragmentImpl, named by its class name, into
 * the activity's fragment container.
 */
package com.meldelia.levelup.ui.activity;

import android.view.View;

import com.meldelia.levelup.ui.activity.RegistrationFlowActivity.SelectPaymentTypeFragmentImpl;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;

/**
 * Click handler that shows AbstractUserInfoFragment in the flow's container. fragment.mActivity
 * must be a RegistrationFlowActivity for the cast.
 */
final class RegistrationPaymentTypeClickListener implements View.OnClickListener {
    private final SelectPaymentTypeFragmentImpl fragment;

    RegistrationPaymentTypeClickListener(final SelectPaymentTypeFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // The same activity is passed twice, once as is and once cast to read its container id;
        // both are read at click time.
        RegistrationFlowActivity.showFragment(fragment.mActivity,
                ((RegistrationFlowActivity) fragment.mActivity).getFragmentContainerId(),
                RegistrationFlowActivity.UserInfoFragmentImpl.class.getName(), false);
    }
}
