/*
 * Made by MenuItemDetailViewHolder for each bound row, it sends every event back to the adapter: a
 * click on an option row goes to onOptionClicked, any other click goes to onQuantityClicked with
 * delta, and each finished edit goes to onInstructionsChanged.
 */
package com.meldelia.levelup.ui.orderahead;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meldelia.levelup.menu.item.HeaderItem;
import com.meldelia.levelup.menu.item.OptionGroupHeaderItem;

/**
 * Passes a click on an option or a quantity button, or edited instructions, to the adapter.
 */
final class DetailRowListener implements View.OnClickListener, TextWatcher {

    @NonNull
    private final OrderAheadMenuItemDetailAdapter adapter;

    @NonNull
    private final HeaderItem row;

    /**
     * -1 or 1 for the quantity buttons; 0 for option and instruction rows, where it is never read.
     */
    private final int delta;

    DetailRowListener(@NonNull final OrderAheadMenuItemDetailAdapter adapter,
            @NonNull final HeaderItem row, final int delta) {
        this.adapter = adapter;
        this.row = row;
        this.delta = delta;
    }

    @Override
    public void onClick(final View view) {
        // The row's type, not delta, picks the route, so an option row ignores delta.
        if (row instanceof OptionGroupHeaderItem) {
            adapter.onOptionClicked((OptionGroupHeaderItem) row);
        } else {
            adapter.onQuantityClicked(delta);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
        // Only the result counts.
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
        // Only the result counts.
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Runs after every edit with the whole text, so the adapter holds the current instructions
        // and not a single change.
        adapter.onInstructionsChanged(s.toString());
    }
}
