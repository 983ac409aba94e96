/*
 * Minimal RecyclerView view holder that wraps an item view and keeps its owning OrderAheadAdapter.
 */
package com.meldelia.levelup.ui.orderahead;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class AdapterViewHolder extends RecyclerView.ViewHolder {
    final OrderAheadAdapter adapter;
    AdapterViewHolder(OrderAheadAdapter parent, View itemView) {
        super(itemView);
        this.adapter = parent;
    }
}
