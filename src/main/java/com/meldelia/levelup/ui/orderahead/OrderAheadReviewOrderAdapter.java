/*
 * Lays out the order review as four sections (location, cart items, summary and a spacer), handed
 * to AbstractSectionAdapter through sections(). The location, summary and footer sections are
 * public for the caller to fill, while the cart section is private and is only refilled through
 * setCartItems. Every row and header uses a ReviewViewHolder, which binds by the row's class.
 */
package com.meldelia.levelup.ui.orderahead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCartItem;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.adapter.OrderAheadCartItemListener;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the order review: the location, the cart items, the summary of amounts and a
 * spacer, each section but the spacer under a header.
 */
public final class OrderAheadReviewOrderAdapter extends AbstractSectionAdapter {

    /**
     * The context.
     */
    @NonNull
    public final Context context;

    /**
     * Told when a cart item is selected.
     */
    @Nullable
    public OrderAheadCartItemListener listener;

    /**
     * The location.
     */
    public final Section<ReviewLocationItem> locationSection = new Section<>(
            R.string.levelup_order_ahead_review_order_header_location);

    /**
     * The amounts and the tip.
     */
    public final Section<ViewTyped> summarySection = new Section<>(
            R.string.levelup_order_ahead_review_order_header_summary);

    /**
     * The spacer.
     */
    public final Section<ReviewSpacerItem> footerSection = new Section<>(-1);

    private final Section<OrderItem> cartSection = new Section<>(
            R.string.levelup_order_ahead_review_order_header_items);

    /**
     * The list order fixes the order sections() returns: location, cart, summary, footer.
     */
    private final List<Section<? extends ViewTyped>> sections = Arrays.asList(locationSection,
            cartSection, summarySection, footerSection);

    @Override
    List<Section<? extends ViewTyped>> sections() {
        return sections;
    }

    /**
     * @param context the context.
     */
    public OrderAheadReviewOrderAdapter(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * @param cartItems the cart items to show.
     */
    public void setCartItems(@NonNull final List<OrderAheadCartItem> cartItems) {
        // Clears first, so each call replaces the cart rows rather than adding to them; an empty
        // list leaves the cart section with no rows. notifyDataSetChanged then redraws every row.
        cartSection.items.clear();
        for (final OrderAheadCartItem item : cartItems) {
            cartSection.items.add(new OrderItem(item));
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final int layout;
        // The cases match the row classes' getViewType: 4 for ReviewLocationItem, 5 for
        // ReviewAmountItem, 6 for ReviewTipItem, and 2 for the cart rows. ReviewSpacerItem reports
        // 7, which has no case and falls to the default spacer.
        switch (viewType) {
            case 2:
                layout = R.layout.levelup_order_ahead_review_order_cart_item;
                break;
            case 4:
                layout = R.layout.levelup_order_ahead_review_order_location;
                break;
            case 5:
                layout = R.layout.levelup_order_ahead_review_order_summary_line;
                break;
            case 6:
                layout = R.layout.levelup_order_ahead_review_order_summary_tip;
                break;
            default:
                // The spacer is a bare View that is not inflated, with its minimum height taken
                // from the platform's app icon size; bind leaves it unchanged because no branch
                // matches a spacer row.
                final View spacer = new View(parent.getContext());
                spacer.setMinimumHeight(parent.getResources().getDimensionPixelSize(
                        android.R.dimen.app_icon_size));
                return new ReviewViewHolder(this, spacer);
        }
        return new ReviewViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(layout,
                parent, false));
    }

    /**
     * onCreateViewHolder and onCreateHeaderViewHolder both return a ReviewViewHolder, so the cast
     * holds for every holder made here.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ReviewViewHolder) holder).bind(rows().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        return new ReviewViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(
                R.layout.levelup_order_ahead_review_order_header, parent, false));
    }
}
