package com.meldelia.levelup.menu.item;

/**
 * A row of the menu item detail list, under the sticky header with the row's id.
 */
public class HeaderItem {

    /**
     * The kind of row, as the adapter's view type.
     */
    public final int viewType;

    private final long id;

    /**
     * @param id the id of the row's header (the option group id, or the row's own id).
     * @param viewType the kind of row.
     */
    public HeaderItem(final long id, final int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    /**
     * @return the id of the row's header.
     */
    public final long getId() {
        return id;
    }
}
