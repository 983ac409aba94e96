package com.meldelia.levelup.ui.orderahead;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;
import com.meldelia.levelup.data.model.OptionGroup;
import com.meldelia.levelup.data.model.OptionGroupEntry;

import java.util.List;

/**
 * Access to a list of option groups.
 */
public interface OptionGroupList {
    /**
     * @return the group at the given position
     */
    public OptionGroup getGroup(int groupPosition);

    /**
     * Find the group which has the given option group.
     *
     * @param group the option group from the menu item to find
     * @return the position
     */
    public int getGroupPosition(OrderAheadMenuOptionGroup group);

    /**
     * Remove all groups.
     */
    public void clearGroups();

    /**
     * Set the groups starting at the given position.
     *
     * @param startPosition the start position
     * @param groups the groups to set
     */
    public void setGroups(int startPosition, List<OptionGroupEntry> groups);

    /**
     * Removes the group at the given position.
     *
     * @param groupPosition the position of the group to remove
     */
    public void removeGroup(int groupPosition);
}
