/*
 * Binds a review row by checking the class of its model (cart item, location, labelled amount or
 * tip) and filling the platform text1 and text2 views of the row's layout. Models of any other
 * class, such as the spacer, leave the view unchanged.
 */
package com.meldelia.levelup.ui.orderahead;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.R;

/**
 * A row of the order review.
 */
final class ReviewViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final OrderAheadReviewOrderAdapter adapter;

    ReviewViewHolder(@NonNull final OrderAheadReviewOrderAdapter adapter, @NonNull final View view) {
        super(view);
        this.adapter = adapter;
    }

    /* package */void bind(@NonNull final ViewTyped item) {
        if (item instanceof OrderItem) {
            final OrderItem row = (OrderItem) item;
            text(android.R.id.text1).setText(adapter.context.getString(
                    R.string.levelup_order_ahead_review_order_cart_item_format, row.cartItem
                            .getOrderItem().getQuantity(), row.cartItem.getName()));
            text(android.R.id.text2).setText(row.cartItem.getDescription());
            // Set on every bind, replacing the previous listener, so a recycled row reports its
            // current cart item.
            itemView.setOnClickListener(new ReviewCartItemClickListener(adapter, row.cartItem));
        } else if (item instanceof ReviewLocationItem) {
            final Location location = ((ReviewLocationItem) item).location;
            text(android.R.id.text1).setText(location.getName());
            // A null extended address becomes an empty string, so the formatted address does not
            // show the word null.
            text(android.R.id.text2).setText(adapter.context.getString(
                    R.string.levelup_order_ahead_completed_order_full_street_address_format,
                    location.getStreetAddress(), null != location.getExtendedAddress()
                            ? location.getExtendedAddress() : ""));
        } else if (item instanceof ReviewAmountItem) {
            final ReviewAmountItem amount = (ReviewAmountItem) item;
            text(android.R.id.text1).setText(amount.label);
            text(android.R.id.text2).setText(amount.amount);
            text(android.R.id.text2).setTextColor(amount.color);
        } else if (item instanceof ReviewTipItem) {
            // Only the amount is set; text1 keeps whatever the tip layout gives it.
            text(android.R.id.text2).setText(((ReviewTipItem) item).tipAmount
                    .getFormattedAmountWithCurrencySymbol(adapter.context));
        }
    }

    /**
     * Looks the view up and casts it on every call, so each layout bound here must hold a TextView
     * with the requested id.
     */
    private TextView text(final int id) {
        return (TextView) itemView.findViewById(id);
    }
}
