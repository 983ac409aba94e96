package com.meldelia.levelup.ui.fragment.registration;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Submits the log in form of an {@link AbstractLoginFragment} from its button or the keyboard's
 * action key.
 */
final class LoginClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
    private final AbstractLoginFragment fragment;

    LoginClickListener(final AbstractLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        AbstractLoginFragment.submit(fragment);
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        AbstractLoginFragment.submit(fragment);
        return true;
    }
}
