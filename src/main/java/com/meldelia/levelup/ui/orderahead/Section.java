/*
 * Holds a mutable list of view-typed items under a long identifier.
 */
package com.meldelia.levelup.ui.orderahead;

import java.util.ArrayList;
import java.util.List;

public final class Section<T extends ViewTyped> {
    public final List<T> items = new ArrayList<T>();
    final long id;
    public Section(long id) {
        this.id = id;
    }
}
