/*
 * Re-exports the NavigationListEntry styleable of the generated R class: the attribute array and
 * the index of each attribute in it.
 */
package com.meldelia.levelup.ui;

/**
 * Attributes of navigation drawer entries.
 */
public final class Styleables {

    /**
     * Shares R's array rather than copying it.
     */
    public static final int[] NavigationListEntry = R.styleable.NavigationListEntry;

    public static final int NavigationListEntry_activityTitle
        = R.styleable.NavigationListEntry_activityTitle;

    public static final int NavigationListEntry_destination
        = R.styleable.NavigationListEntry_destination;

    public static final int NavigationListEntry_destinationPrefix
        = R.styleable.NavigationListEntry_destinationPrefix;
}
