/*
 * Binds an option group into a row and toggles an invalid marker on it. bind writes the group's
 * name and a limits line. markValid and markInvalid only show or hide the marker view, so whoever
 * checks the choices against the group's limits must call one of them. bind itself leaves the
 * marker as it was, so a reused row keeps the marker state it last had until one of them is
 * called.
 */
package com.meldelia.levelup.ui.adapter.item;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.orderahead.viewholder.BindableViewHolder;

/**
 * The title row of an option group: its name and how many options to choose, marked when the
 * choices are outside the group's limits.
 */
public final class OptionGroupRowImpl extends BindableViewHolder implements OptionGroupRow {

    /**
     * @param parent the parent of the row.
     */
    public OptionGroupRowImpl(@NonNull final ViewGroup parent) {
        // Inflated against the parent for its layout parameters without attaching to it.
        super(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.levelup_order_ahead_option_group, parent, false));
    }

    @Override
    public void bind(final Object item, final int position) {
        // The item must be an OrderAheadMenuOptionGroup; anything else throws ClassCastException
        // here.
        final OrderAheadMenuOptionGroup group = (OrderAheadMenuOptionGroup) item;
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(group.getName());
        final Integer max = group.getMaximumChoices();
        final TextView limits = (TextView) itemView.findViewById(android.R.id.text2);
        // With no maximum only the minimum is shown, e.g. 1 in the min string; with one, e.g. 1
        // and 3, both fill the range string.
        if (null == max) {
            limits.setText(itemView.getContext().getString(R.string.levelup_order_ahead_option_group_min,
                    group.getMinimumChoices()));
        } else {
            limits.setText(itemView.getContext().getString(R.string.levelup_order_ahead_option_group_range,
                    group.getMinimumChoices(), max));
        }
    }

    @Override
    public void markValid() {
        itemView.findViewById(R.id.levelup_order_ahead_option_group_invalid).setVisibility(View.GONE);
    }

    @Override
    public void markInvalid() {
        itemView.findViewById(R.id.levelup_order_ahead_option_group_invalid).setVisibility(View.VISIBLE);
    }
}
