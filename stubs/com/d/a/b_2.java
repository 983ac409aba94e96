// Stand-in for the sticky-headers library's StickyRecyclerHeadersAdapter under its obfuscated name.
package com.d.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface b_2<VH extends RecyclerView.ViewHolder> {
    /** getHeaderId; -1 for none. */
    long b(int position);

    /** onCreateHeaderViewHolder */
    VH a(ViewGroup parent);

    /** onBindHeaderViewHolder */
    void c(VH holder, int position);

    /** getItemCount */
    int a();
}
