package com.meldelia.levelup.ui.orderahead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuItem;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOption;
import com.meldelia.levelup.core.model.orderahead.OrderAheadMenuOptionGroup;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderItem;
import com.meldelia.levelup.menu.item.HeaderItem;
import com.meldelia.levelup.menu.item.OptionGroupHeaderItem;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.adapter.item.OptionGroupRow;
import com.meldelia.levelup.ui.adapter.item.OptionGroupRowImpl;
import com.meldelia.levelup.ui.orderahead.viewholder.BindableViewHolder;
import com.meldelia.levelup.ui.orderahead.viewholder.HeaderViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a menu item's detail: the item, each option group with its options, the quantity
 * and the special instructions. Choices go to the {@link RangeCallbacks}.
 */
public final class OrderAheadMenuItemDetailAdapter extends RecyclerView.Adapter<BindableViewHolder> {

    /* package */static final int TYPE_ITEM = 0;

    /* package */static final int TYPE_GROUP = 1;

    /* package */static final int TYPE_SINGLE = 2;

    /* package */static final int TYPE_MULTIPLE = 3;

    /* package */static final int TYPE_QUANTITY = 4;

    /* package */static final int TYPE_INSTRUCTIONS = 5;

    /**
     * The title row of each option group, by group id, once bound.
     */
    public final Map<Long, OptionGroupRow> optionGroupRows = new HashMap<>();

    /**
     * The rows.
     */
    public final List<HeaderItem> items = new ArrayList<>();

    /**
     * The option groups, by id: the models of the sticky headers.
     */
    public final Map<Long, OrderAheadMenuOptionGroup> headers = new HashMap<>();

    /**
     * The bound sticky headers, by group id.
     */
    public final Map<Long, HeaderViewHolder> headerViewHolders = new HashMap<>();

    /**
     * Keeps the sticky headers marked like their groups.
     */
    public final HeaderIdTracker headerIdTracker = new HeaderIdTracker(this);

    @NonNull
    /* package */final Context context;

    @NonNull
    /* package */final OrderAheadMenuItem menuItem;

    @NonNull
    /* package */final RangeCallbacks callbacks;

    /* package */int quantity;

    /* package */String specialInstructions;

    /**
     * @param context the context.
     * @param menuItem the menu item shown.
     * @param callbacks told of every choice.
     * @param item the item's current options, quantity and instructions.
     * @param mode an {@link OrderAheadMenuItemDetailMode}; EDIT selects the item's options.
     */
    public OrderAheadMenuItemDetailAdapter(@NonNull final Context context,
            @NonNull final OrderAheadMenuItem menuItem, @NonNull final RangeCallbacks callbacks,
            @NonNull final OrderAheadOrderItem item, final int mode) {
        this.context = context;
        this.menuItem = menuItem;
        this.callbacks = callbacks;
        quantity = item.getQuantity();
        specialInstructions = item.getSpecialInstructions();
        items.add(new HeaderItem(menuItem.getId(), TYPE_ITEM));
        for (final OrderAheadMenuOptionGroup group : menuItem.getOptionGroups()) {
            headers.put(group.getId(), group);
            items.add(new HeaderItem(group.getId(), TYPE_GROUP));
            final Integer max = group.getMaximumChoices();
            final int type = null != max && 1 == max ? TYPE_SINGLE : TYPE_MULTIPLE;
            for (final OrderAheadMenuOption option : group.getOptions()) {
                items.add(new OptionGroupHeaderItem(group, option, type));
                if (OrderAheadMenuItemDetailMode.EDIT == mode
                        && item.getOptionIds().contains(option.getId())
                        && !callbacks.isInRange(group.getId(), option.getId())) {
                    callbacks.setRange(group.getId(), option.getId());
                }
            }
        }
        items.add(new HeaderItem(menuItem.getId(), TYPE_QUANTITY));
        items.add(new HeaderItem(menuItem.getId(), TYPE_INSTRUCTIONS));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return items.get(position).viewType;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (TYPE_GROUP == viewType) {
            return new OptionGroupRowImpl(parent);
        }
        final int layout;
        switch (viewType) {
            case TYPE_ITEM:
                layout = R.layout.levelup_order_ahead_menu_item_image;
                break;
            case TYPE_SINGLE:
                layout = R.layout.levelup_order_ahead_option_single_item;
                break;
            case TYPE_MULTIPLE:
                layout = R.layout.levelup_order_ahead_option_multiple_item;
                break;
            case TYPE_QUANTITY:
                layout = R.layout.levelup_order_ahead_quanity;
                break;
            default:
                layout = R.layout.levelup_order_ahead_special_instructions;
                break;
        }
        return new MenuItemDetailViewHolder(this, parent, layout);
    }

    @Override
    public void onBindViewHolder(final BindableViewHolder holder, final int position) {
        final HeaderItem item = items.get(position);
        if (TYPE_GROUP == item.viewType) {
            holder.bind(headers.get(item.getId()), position);
            optionGroupRows.put(item.getId(), (OptionGroupRow) holder);
            callbacks.setValue(item.getId());
        } else {
            holder.bind(item, position);
        }
    }

    /**
     * Toggles an option; choosing one of a single-choice group drops the group's other choice.
     */
    /* package */void onOptionClicked(@NonNull final OptionGroupHeaderItem row) {
        final long groupId = row.group.getId();
        if (TYPE_SINGLE == row.viewType && !callbacks.isInRange(groupId, row.option.getId())) {
            for (final OrderAheadMenuOption other : row.group.getOptions()) {
                if (callbacks.isInRange(groupId, other.getId())) {
                    callbacks.setRange(groupId, other.getId());
                }
            }
        }
        callbacks.setRange(groupId, row.option.getId());
        notifyDataSetChanged();
    }

    /**
     * Changes the quantity by {@code delta}, never below one.
     */
    /* package */void onQuantityClicked(final int delta) {
        if (quantity + delta >= 1) {
            quantity += delta;
            callbacks.setIndex(quantity);
            notifyDataSetChanged();
        }
    }

    /* package */void onInstructionsChanged(final String text) {
        specialInstructions = text;
        callbacks.setText(text);
    }
}
