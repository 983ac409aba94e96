package com.meldelia.levelup.menu.item;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOption;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;

/**
 * A row showing one option of an option group, under the group's sticky header.
 */
public final class OptionGroupHeaderItem extends HeaderItem {

    /**
     * The option's group.
     */
    @NonNull
    public final OrderAheadMenuOptionGroup group;

    /**
     * The option.
     */
    @NonNull
    public final OrderAheadMenuOption option;

    /**
     * @param group the option's group.
     * @param option the option.
     * @param viewType the kind of row (single or multiple choice).
     */
    public OptionGroupHeaderItem(@NonNull final OrderAheadMenuOptionGroup group,
            @NonNull final OrderAheadMenuOption option, final int viewType) {
        super(group.getId(), viewType);
        this.group = group;
        this.option = option;
    }
}
