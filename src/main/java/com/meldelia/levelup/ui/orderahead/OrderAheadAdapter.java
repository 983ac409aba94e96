/*
 * Lays out a completed order as four sections (order, instructions, cart items and location),
 * which it hands to AbstractSectionAdapter through sections(). It creates a view holder for each
 * row's view type and one for the section headers, and binds each row from rows() by position. The
 * view holders take the adapter itself, so they can reach its context and its listener.
 */
package com.meldelia.levelup.ui.orderahead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldelia.levelup.ui.R;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of a completed order: when it is ready and its number, the instructions, the items and
 * the location, each section under a header.
 */
public final class OrderAheadAdapter extends AbstractSectionAdapter {

    /**
     * The context.
     */
    @NonNull
    public final Context context;

    /**
     * Told of the location's phone and directions buttons.
     */
    @Nullable
    public OrderAheadActionListener listener;

    /**
     * The ready time and order number.
     */
    public final Section<CompletedOrderItem> orderSection = new Section<>(
            R.string.levelup_order_ahead_completed_order_header_order);

    /**
     * The instructions.
     */
    public final Section<InstructionsItem> instructionsSection = new Section<>(
            R.string.levelup_order_ahead_completed_order_header_instructions);

    /**
     * The items.
     */
    public final Section<OrderItem> cartItemsSection = new Section<>(
            R.string.levelup_order_ahead_completed_order_header_items);

    /**
     * The location.
     */
    public final Section<LocationItem> locationSection = new Section<>(
            R.string.levelup_order_ahead_completed_order_header_location);

    /**
     * Built once from the final section fields, so sections() returns the same sections in this
     * order on every call. The list holds the section objects themselves, so items added to a
     * section later are reached through it.
     */
    private final List<Section<? extends ViewTyped>> sections = Arrays.asList(orderSection,
            instructionsSection, cartItemsSection, locationSection);

    @Override
    List<Section<? extends ViewTyped>> sections() {
        return sections;
    }

    /**
     * @param context the context.
     */
    public OrderAheadAdapter(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Type 0 gives an instructions row, 1 a location row and 2 a cart item row; every other
        // type, including any unlisted one, gets a summary row.
        switch (viewType) {
            case 0:
                return new InstructionsViewHolder(this, parent);
            case 1:
                return new LocationViewHolder(this, parent);
            case 2:
                return new OrderItemViewHolder(this, parent);
            default:
                return new SummaryViewHolder(this, parent);
        }
    }

    /**
     * The unchecked cast holds only if every holder from onCreateViewHolder is an ItemBinder;
     * otherwise binding throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ItemBinder<ViewTyped>) holder).bind(rows().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        return new AdapterViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(
                R.layout.levelup_order_ahead_completed_order_header, parent, false));
    }
}
