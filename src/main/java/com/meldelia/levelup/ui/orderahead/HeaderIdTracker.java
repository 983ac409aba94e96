package com.meldelia.levelup.ui.orderahead;

import android.support.annotation.NonNull;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.adapter.item.OptionGroupRowImpl;
import com.meldelia.levelup.ui.orderahead.viewholder.HeaderViewHolder;

/**
 * Marks a newly bound sticky header valid or invalid like the title row of its group.
 */
public final class HeaderIdTracker {

    @NonNull
    private final OrderAheadMenuItemDetailAdapter adapter;

    HeaderIdTracker(@NonNull final OrderAheadMenuItemDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * @param headerId the group id of the bound header.
     */
    public void onHeaderBound(final long headerId) {
        final HeaderViewHolder header = adapter.headerViewHolders.get(headerId);
        final OptionGroupRowImpl row = (OptionGroupRowImpl) adapter.optionGroupRows.get(headerId);
        if (null != header && null != row) {
            header.itemView.findViewById(R.id.levelup_order_ahead_option_group_invalid).setVisibility(
                    row.itemView.findViewById(R.id.levelup_order_ahead_option_group_invalid)
                            .getVisibility());
        }
    }
}
