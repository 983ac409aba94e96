package com.meldelia.levelup.data.model;

import android.support.annotation.NonNull;

/**
 * An entry given to {@code OptionGroupList.setGroups}: one option group.
 */
public final class OptionGroupEntry {

    /**
     * The option group.
     */
    @NonNull
    public final OptionGroup group;

    /**
     * @param group the option group.
     */
    public OptionGroupEntry(@NonNull final OptionGroup group) {
        this.group = group;
    }
}
