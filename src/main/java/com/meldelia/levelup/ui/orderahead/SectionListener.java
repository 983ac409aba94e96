package com.meldelia.levelup.ui.orderahead;

/**
 * Takes the section headers a {@link SectionBinder} reports.
 *
 * @param <T> the type of the headers.
 * @param <U> the type of the wrapped adapter.
 */
public interface SectionListener<T, U> {
    /**
     * @param position the wrapped position the section starts at.
     * @param section the header of the section.
     */
    void onSection(int position, T section);
}
