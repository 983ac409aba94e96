/*
 * Binds rows of an order-history cursor to list-item views that show date, merchant name, total
 * and a refunded mark. newView inflates the item layout and fills it at once, and bindView fills
 * recycled views, both through populateView. The adapter starts with a null cursor, so no rows
 * appear until a cursor is swapped in. Dates use the device's date format as it stood when the
 * adapter was built.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.factory.cursor.CursorUtils;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.DateParser;
import com.meldelia.levelup.ui.LayoutIds;
import com.meldelia.levelup.ui.ViewIds;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.TimeZone;

/**
 * Cursor adapter used to display past orders.
 */
final class OrderHistoryCursorAdapter extends CursorAdapter {

    /**
     * Taken from android.text.format.DateFormat, so it follows the user's date-format setting at
     * construction time and is not refreshed if that setting changes later.
     */
    private final DateFormat dateFormat;

    public OrderHistoryCursorAdapter(final Context context) {
        // Flags of 0 turn off automatic requerying; the cursor itself is supplied later.
        super(context, null, 0);
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
    }

    @Override
    public final void bindView(final View view, final Context context,
            final Cursor cursor) {
        populateView(CoreUtils.nonNull(context),
                CoreUtils.nonNull(view), CoreUtils.nonNull(cursor));
    }

    @Override
    public final View newView(final Context context, final Cursor cursor,
            final ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View createdView = inflater.inflate(LayoutIds.levelup_list_item_order,
                parent, false);
        populateView(context, CoreUtils.nonNull(createdView),
                CoreUtils.nonNull(cursor));
        return createdView;
    }

    /**
     * Sets all of the fields on the passed-in view.
     *
     * @param context context
     * @param view the view to set fields on
     * @param cursor cursor to read data from
     */
    private void populateView(final Context context, final View view,
            final Cursor cursor) {
        final TextView parsedDateView = (TextView) view.findViewById(android.R.id.text1);
        final TextView merchantNameView = (TextView) view.findViewById(android.R.id.text2);
        final TextView orderTotalView =
                (TextView) view.findViewById(ViewIds.levelup_list_item_order_text3);
        final ImageView refundedMark =
                (ImageView) view.findViewById(ViewIds.levelup_list_item_order_refunded_mark);

        // created_at goes through CursorUtils, while the other columns are read directly by index.
        final String date = CursorUtils.getString(cursor, "created_at");
        final String merchantName =
                cursor.getString(cursor.getColumnIndex("merchant_name"));
        // total_amount is read as a long and wrapped in MonetaryValue, which formats it with a
        // currency symbol for the given context.
        final MonetaryValue orderTotal =
                new MonetaryValue(cursor.getLong(cursor
                        .getColumnIndex("total_amount")));
        // Any non-null refunded_at value counts as refunded, whatever the timestamp is.
        final boolean refunded =
                !cursor.isNull(cursor.getColumnIndex("refunded_at"));

        try {
            // The stored string is parsed in the device's default time zone and then shown in the
            // local date format.
            parsedDateView.setText(dateFormat.format(DateParser.parse(date,
                    CoreUtils.nonNull(TimeZone.getDefault()))));
        } catch (final ParseException e) {
            // Leave the date unset if it cannot be parsed.
        }
        merchantNameView.setText(merchantName);
        orderTotalView.setText(orderTotal.getFormattedAmountWithCurrencySymbol(context));
        // INVISIBLE rather than GONE keeps the mark's space, so refunded and unrefunded rows keep
        // the same layout.
        refundedMark.setVisibility(refunded ? View.VISIBLE : View.INVISIBLE);
    }
}
