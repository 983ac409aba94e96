package com.meldelia.levelup.data.model;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;

/**
 * An option group of a menu item, as an {@code OptionGroupList} holds it.
 */
public final class OptionGroup {

    /**
     * The menu's option group.
     */
    @NonNull
    public final OrderAheadMenuOptionGroup group;

    /**
     * @param group the menu's option group.
     */
    public OptionGroup(@NonNull final OrderAheadMenuOptionGroup group) {
        this.group = group;
    }
}
