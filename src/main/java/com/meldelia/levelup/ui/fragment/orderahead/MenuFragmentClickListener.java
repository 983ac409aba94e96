package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;

/**
 * Forwards any click to the fragment's onMenuClick; which view was clicked is ignored.
 */
final class MenuFragmentClickListener implements View.OnClickListener {

    private final AbstractOrderAheadMenuFragment fragment;

    MenuFragmentClickListener(final AbstractOrderAheadMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.onMenuClick();
    }
}
