/*
 * Binds one ViewTyped model item into a view holder's views.
 */
package com.meldelia.levelup.ui.orderahead;

interface ItemBinder<T extends ViewTyped> {
    void bind(T viewTyped);
}
