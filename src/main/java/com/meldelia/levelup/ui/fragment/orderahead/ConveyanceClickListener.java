/*
 * Forwards every click on its view to the menu fragment's onConveyanceClick, without checking
 * which view was clicked.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.view.View;

final class ConveyanceClickListener implements View.OnClickListener {

    private final AbstractOrderAheadMenuFragment fragment;

    ConveyanceClickListener(final AbstractOrderAheadMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.onConveyanceClick();
    }
}
