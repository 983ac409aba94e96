/*
 * Gives each row model its adapter view type, e.g. 0 for instructions.
 */
package com.meldelia.levelup.ui.orderahead;

public interface ViewTyped {
    int getViewType();
}
