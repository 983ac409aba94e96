/*
 * View holder for the completed order summary: the first line shows a ready-at or
 * estimated-delivery label with the parsed time, and the second shows the order number. Labels and
 * the time format come from the adapter's context.
 */
package com.meldelia.levelup.ui.orderahead;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.orderahead.OrderAheadCompletedOrder;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.util.DateUtils;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.util.ViewUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

final class SummaryViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

    final OrderAheadAdapter adapter;
    /**
     * Initialized after super, so itemView is the inflated summary layout when these lookups run.
     */
    private final TextView titleView1 = (TextView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_summary_line_title_1);
    private final TextView subtitleView1 = (TextView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_summary_line_subtitle_1);
    private final TextView titleView2 = (TextView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_summary_line_title_2);
    private final TextView subtitleView2 = (TextView) ViewUtils.findView(itemView,
            R.id.levelup_order_ahead_completed_order_summary_line_subtitle_2);

    @Override
    public void bind(ViewTyped viewTyped) {
        OrderAheadCompletedOrder order = ((CompletedOrderItem) viewTyped).order;

        // Only PICKUP gets the ready-at label; every other fulfillment type shows the
        // estimated-delivery label.
        if (order.getConveyance().getFulfillmentType() == OrderAheadOrderConveyance.FulfillmentType.PICKUP) {
            titleView1.setText(adapter.context.getString(R.string.levelup_order_ahead_completed_order_ready_at));
        } else {
            titleView1.setText(adapter.context.getString(R.string.levelup_order_ahead_completed_order_estimated_delivery));
        }

        String deliveryReadyAt = order.getReadyAt();

        if (!TextUtils.isEmpty(deliveryReadyAt)) {
            try {
                // Rewrites a trailing Z as a numeric +0000 offset before parsing, e.g. a value
                // ending in "30:00Z" becomes one ending in "30:00+0000".
                if (deliveryReadyAt.endsWith("Z")) {
                    deliveryReadyAt = deliveryReadyAt.substring(0, deliveryReadyAt.length() - 1) + "+0000";
                }

                // The parsed instant is shown as a time only, in the device's 12- or 24-hour
                // format.
                Date deliveryReadyAtDate = DateUtils.parse(deliveryReadyAt, TimeZone.getDefault());
                subtitleView1.setText(DateFormat.getTimeFormat(adapter.context).format(deliveryReadyAtDate));
            } catch (ParseException pe) {
                // An unparsable or empty time clears the subtitle, so a recycled row never keeps
                // an older order's time.
                subtitleView1.setText(null);
            }
        } else {
            subtitleView1.setText(null);
        }

        titleView2.setText(adapter.context.getString(R.string.levelup_order_ahead_completed_order_order_number));
        subtitleView2.setText(String.valueOf(order.getOrderNumber()));
    }

    public SummaryViewHolder(OrderAheadAdapter parent, ViewGroup viewParent) {
        super(LayoutInflater.from(viewParent.getContext())
            .inflate(R.layout.levelup_order_ahead_completed_order_summary_line, viewParent, false));
        this.adapter = parent;
    }
}
