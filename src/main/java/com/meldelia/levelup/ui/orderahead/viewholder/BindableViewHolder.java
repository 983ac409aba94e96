package com.meldelia.levelup.ui.orderahead.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder that shows one row's model.
 */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {

    /**
     * @param itemView the row's view.
     */
    public BindableViewHolder(@NonNull final View itemView) {
        super(itemView);
    }

    /**
     * @param item the model of the row.
     * @param position the row's position.
     */
    public abstract void bind(Object item, int position);
}
