package com.meldelia.levelup.ui.orderahead;

/**
 * Decides the section headers of a {@link SectionedListAdapter}.
 *
 * @param <O> the type of the headers.
 * @param <L> the type of the wrapped adapter.
 */
public interface SectionBinder<O, L> {
    /**
     * Reports a header through {@code listener} when {@code current} starts a new section.
     *
     * @param listener takes the headers.
     * @param current the item at {@code wrappedPosition}.
     * @param previous the item before it, or null.
     * @param wrappedPosition the position in the wrapped adapter.
     */
    void bind(SectionListener<O, L> listener, Object current, Object previous, int wrappedPosition);
}
