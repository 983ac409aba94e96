/*
 * Inflates the option group header layout and shows a group's name in its text1 view.
 */
package com.meldelia.levelup.ui.orderahead.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;
import com.meldelia.levelup.ui.R;

/**
 * The sticky header of an option group: its name.
 */
public final class HeaderViewHolder extends BindableViewHolder {

    /**
     * @param parent the parent of the header.
     */
    public HeaderViewHolder(@NonNull final ViewGroup parent) {
        // Inflated without attaching to parent; the RecyclerView or the caller adds the view
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.levelup_order_ahead_option_group, parent, false));
    }

    /**
     * The item must be an OrderAheadMenuOptionGroup; any other object throws ClassCastException.
     */
    @Override
    public void bind(final Object item, final int position) {
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(((OrderAheadMenuOptionGroup) item)
                .getName());
    }
}
