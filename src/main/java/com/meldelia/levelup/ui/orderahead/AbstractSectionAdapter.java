package com.meldelia.levelup.ui.orderahead;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of several sections in one list, each section under a sticky header that shows the
 * string whose id is the section's id.
 */
abstract class AbstractSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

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
    public long getHeaderId(final int position) {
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
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText((int) getHeaderId(position));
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
