/*
 * Binds one detail row from state kept in the adapter: the item row from menuItem, option rows
 * from the row's option with the checkbox set by callbacks.isInRange, the quantity row from
 * quantity, and any other view type as the instructions box. Clicks and edits go through
 * DetailRowListener back into that same adapter, so the holder keeps no state of its own and shows
 * changes only when it is bound again.
 */
package com.meldelia.levelup.ui.orderahead;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.levelup.menu.item.HeaderItem;
import com.meldelia.levelup.menu.item.OptionGroupHeaderItem;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.orderahead.viewholder.BindableViewHolder;

/**
 * A row of the menu item detail other than a group title: the item, an option, the quantity or
 * the special instructions.
 */
final class MenuItemDetailViewHolder extends BindableViewHolder {

    @NonNull
    private final OrderAheadMenuItemDetailAdapter adapter;

    MenuItemDetailViewHolder(@NonNull final OrderAheadMenuItemDetailAdapter adapter,
            @NonNull final ViewGroup parent, final int layout) {
        // The adapter picks the layout for each view type; attachToRoot is false because
        // RecyclerView adds the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        this.adapter = adapter;
    }

    @Override
    public void bind(final Object item, final int position) {
        final HeaderItem row = (HeaderItem) item;
        // Every row must be a HeaderItem, and rows of the option types must be
        // OptionGroupHeaderItems, or the casts throw ClassCastException.
        switch (row.viewType) {
            case OrderAheadMenuItemDetailAdapter.TYPE_ITEM:
                text(android.R.id.text1).setText(adapter.menuItem.getDescription());
                text(android.R.id.text2).setText(adapter.menuItem.getPriceAmount()
                        .getFormattedAmountWithCurrencySymbol(adapter.context));
                break;
            case OrderAheadMenuItemDetailAdapter.TYPE_SINGLE:
            case OrderAheadMenuItemDetailAdapter.TYPE_MULTIPLE:
                final OptionGroupHeaderItem option = (OptionGroupHeaderItem) row;
                text(android.R.id.text1).setText(option.option.getName());
                text(android.R.id.text2).setText(option.option.getPriceAmount()
                        .getFormattedAmountWithCurrencySymbol(adapter.context));
                ((Checkable) itemView.findViewById(android.R.id.checkbox)).setChecked(adapter.callbacks
                        .isInRange(option.group.getId(), option.option.getId()));
                // Delta 0, because option clicks are routed by the row's type and never by delta.
                itemView.setOnClickListener(new DetailRowListener(adapter, row, 0));
                break;
            case OrderAheadMenuItemDetailAdapter.TYPE_QUANTITY:
                text(R.id.levelup_order_ahead_quantity_value).setText(String
                        .valueOf(adapter.quantity));
                // The buttons pass -1 and 1 to onQuantityClicked; the number shown changes only
                // when the row is bound again.
                itemView.findViewById(R.id.levelup_order_ahead_quantity_decrease).setOnClickListener(
                        new DetailRowListener(adapter, row, -1));
                itemView.findViewById(R.id.levelup_order_ahead_quantity_increase).setOnClickListener(
                        new DetailRowListener(adapter, row, 1));
                break;
            // Any view type not matched above is bound as the special instructions box.
            default:
                final EditText instructions = (EditText) itemView.findViewById(android.R.id.edit);
                instructions.setText(adapter.specialInstructions);
                instructions.addTextChangedListener(new DetailRowListener(adapter, row, 0));
                break;
        }
    }

    private TextView text(final int id) {
        return (TextView) itemView.findViewById(id);
    }
}
