package com.meldelia.levelup.ui.orderahead;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cz;
import android.widget.TextView;

import com.d.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of several sections in one list, each section under a sticky header that shows the
 * string whose id is the section's id.
 */
abstract class AbstractSectionAdapter extends RecyclerView.Adapter<cz> implements b_2<cz> {

    /**
     * @return the sections, in the order they show.
     */
    abstract List<Section<? extends ViewTyped>> sections();

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(final int position) {
        return rows().get(position).getViewType();
    }

    @Override
    public long b(final int position) {
        int start = 0;
        for (final Section<? extends ViewTyped> section : sections()) {
            start += section.items.size();
            if (position < start) {
                return section.id;
            }
        }
        return -1;
    }

    @Override
    public void c(final cz holder, final int position) {
        ((TextView) holder.a.findViewById(android.R.id.text1)).setText((int) b(position));
    }

    @Override
    public int a() {
        return getItemCount();
    }

    /**
     * @return the rows of every section, in order.
     */
    final List<ViewTyped> rows() {
        final List<ViewTyped> rows = new ArrayList<>();
        for (final Section<? extends ViewTyped> section : sections()) {
            rows.addAll(section.items);
        }
        return rows;
    }
}
