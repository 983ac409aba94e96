package com.meldelia.levelup.ui.orderahead;

/**
 * How the menu item detail was opened.
 */
public final class OrderAheadMenuItemDetailMode {

    /**
     * Editing an item of the cart: its options are selected at the start.
     */
    public static final int EDIT = 0;

    /**
     * Adding a new item to the cart.
     */
    public static final int ADD = 1;

    /**
     * Shown again with the choices saved in the fragment's state.
     */
    public static final int RESTORED = 2;

    private OrderAheadMenuItemDetailMode() {
        throw new UnsupportedOperationException();
    }
}
