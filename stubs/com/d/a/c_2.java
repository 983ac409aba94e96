// Stand-in for the sticky-headers library's StickyRecyclerHeadersDecoration under its obfuscated
// name: draws the header of the top row pinned over the list, from a cache of bound headers.
package com.d.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class c_2 extends RecyclerView.ItemDecoration {
    /** Cache of header holders by header id (HeaderViewCache). */
    public static final class Cache {
        final Map<Long, RecyclerView.ViewHolder> holders = new HashMap<>();

        /** invalidate */
        public void a() {
            holders.clear();
        }
    }

    public final Cache a = new Cache();
    private final b_2 adapter;

    public c_2(b_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        long id = adapter.a() > 0 ? adapter.b(0) : -1;
        if (id == -1) {
            return;
        }
        RecyclerView.ViewHolder holder = a.holders.get(id);
        if (holder == null) {
            holder = adapter.a(parent);
            if (holder == null) {
                return;
            }
            adapter.c(holder, 0);
            View header = holder.itemView;
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            a.holders.put(id, holder);
        }
        holder.itemView.draw(canvas);
    }
}
