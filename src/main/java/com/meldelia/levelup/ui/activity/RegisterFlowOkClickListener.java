package com.meldelia.levelup.ui.activity;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.activity.RegistrationFlowActivity.RegisterFlowAssimilationBasicDialogFragment;

/**
 * OK handler that resumes assimilation. fragment.mActivity must be a RegistrationFlowActivity, or
 * the cast throws ClassCastException.
 */
final class RegisterFlowOkClickListener implements DialogInterface.OnClickListener {
    private final RegisterFlowAssimilationBasicDialogFragment fragment;

    RegisterFlowOkClickListener(final RegisterFlowAssimilationBasicDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        /*
         * Let the assimilation flow proceed.
         */
        RegistrationFlowActivity.continueAssimilation((RegistrationFlowActivity) fragment.mActivity);
    }
}
