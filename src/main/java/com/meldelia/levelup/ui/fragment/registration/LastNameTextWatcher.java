package com.meldelia.levelup.ui.fragment.registration;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Submits the sign up form of an {@link AbstractSignUpFragment} when the keyboard's action key is
 * pressed in the last-name field.
 */
final class LastNameTextWatcher implements TextView.OnEditorActionListener {
    private final AbstractSignUpFragment fragment;

    LastNameTextWatcher(final AbstractSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        AbstractSignUpFragment.submitSignUp(fragment);
        return true;
    }
}
