// Stand-in for the sticky-headers library's StickyRecyclerHeadersDecoration: draws the header of
// the top row pinned over the list, from a cache of bound headers.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    /** Bound header holders by header id. */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();
    private final StickyRecyclerHeadersAdapter adapter;

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /** Drops the bound headers, so that they are made and bound again. */
    public void invalidateHeaders() {
        headers.clear();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        long id = adapter.getItemCount() > 0 ? adapter.getHeaderId(0) : -1;
        if (id == -1) {
            return;
        }
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            if (holder == null) {
                return;
            }
            adapter.onBindHeaderViewHolder(holder, 0);
            View header = holder.itemView;
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, holder);
        }
        holder.itemView.draw(canvas);
    }
}
