/*
 * View holder that inflates the instructions row and shows an InstructionsItem's text in it.
 */
package com.meldelia.levelup.ui.orderahead;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.util.ViewUtils;

final class InstructionsViewHolder extends RecyclerView.ViewHolder implements ItemBinder  {

    final OrderAheadAdapter adapter;
    /**
     * Field initializers run after the super constructor, so itemView is already the inflated
     * layout here.
     */
    private final TextView instructionsView = (TextView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_instructions_text);

    @Override
    public void bind(ViewTyped viewTyped) {
        // Throws ClassCastException if the adapter passes an item of another view type.
        InstructionsItem instructionsItem = (InstructionsItem) viewTyped;
        instructionsView.setText(instructionsItem.instructions);
    }

    public InstructionsViewHolder(OrderAheadAdapter parent, ViewGroup viewParent) {
        super(LayoutInflater.from(viewParent.getContext())
            .inflate(R.layout.levelup_order_ahead_completed_order_instructions, viewParent, false));
        this.adapter = parent;
    }
}
