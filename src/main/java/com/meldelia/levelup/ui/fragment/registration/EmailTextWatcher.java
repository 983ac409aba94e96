package com.meldelia.levelup.ui.fragment.registration;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Submits the email of an {@link AbstractRegistrationFragment} when the keyboard's action key is
 * pressed.
 */
final class EmailTextWatcher implements TextView.OnEditorActionListener {
    private final AbstractRegistrationFragment fragment;

    EmailTextWatcher(final AbstractRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        AbstractRegistrationFragment.submitEmail(fragment);
        return true;
    }
}
