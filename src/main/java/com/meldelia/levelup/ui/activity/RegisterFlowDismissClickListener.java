/*
 * Dialog click listener for a RegisterFlowAssimilationBasicDialogFragment that ends the activity
 * behind it; neither the dialog nor the which argument changes what it does.
 */
package com.meldelia.levelup.ui.activity;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.activity.RegistrationFlowActivity.RegisterFlowAssimilationBasicDialogFragment;

/**
 * Dismiss handler that calls finish() on fragment.mActivity, whichever button was pressed.
 */
final class RegisterFlowDismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Only the fragment is kept; its mActivity is read when the click arrives, not at
     * construction.
     */
    private final RegisterFlowAssimilationBasicDialogFragment fragment;

    RegisterFlowDismissClickListener(final RegisterFlowAssimilationBasicDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        /*
         * Finish this activity.
         */
        fragment.mActivity.finish();
    }
}
