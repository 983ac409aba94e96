package com.meldelia.levelup.ui.fragment.registration;

import android.view.View;

/**
 * Submits the sign up form of an {@link AbstractSignUpFragment} when its button is clicked.
 */
final class SignUpClickListener implements View.OnClickListener {
    private final AbstractSignUpFragment fragment;

    SignUpClickListener(final AbstractSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        AbstractSignUpFragment.submitSignUp(fragment);
    }
}
