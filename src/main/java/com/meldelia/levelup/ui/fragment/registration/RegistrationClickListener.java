package com.meldelia.levelup.ui.fragment.registration;

import android.view.View;

/**
 * Submits the email of an {@link AbstractRegistrationFragment} when its button is clicked.
 */
final class RegistrationClickListener implements View.OnClickListener {
    private final AbstractRegistrationFragment fragment;

    RegistrationClickListener(final AbstractRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        AbstractRegistrationFragment.submitEmail(fragment);
    }
}
