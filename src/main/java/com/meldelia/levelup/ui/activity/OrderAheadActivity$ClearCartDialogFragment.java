package com.meldelia.levelup.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.orderahead.OrderAheadOrderConveyance;
import com.meldelia.levelup.core.util.ReflectionKeys;
import com.meldelia.levelup.ui.R;

/**
 * Asks the user to confirm clearing their cart before changing location or fulfillment type.
 */
public final class OrderAheadActivity$ClearCartDialogFragment extends DialogFragment {
    /**
     * The name for the location in the arguments.
     */
    private static final String LOCATION_KEY = ReflectionKeys.getArgumentKey(
            OrderAheadActivity$ClearCartDialogFragment.class, "mLocation"); //$NON-NLS-1$

    /**
     * The name for the selected {@link OrderAheadOrderConveyance.FulfillmentType} in the arguments.
     */
    private static final String FULFILLMENT_TYPE_KEY = ReflectionKeys.getArgumentKey(
            OrderAheadActivity$ClearCartDialogFragment.class, "mFulfillmentType"); //$NON-NLS-1$

    /**
     * The new location, if any.
     */
    Location location;

    /**
     * The new fulfillment type, if any.
     */
    OrderAheadOrderConveyance.FulfillmentType fulfillmentType;

    /**
     * Add the {@link Location} to the arguments as {@link #LOCATION_KEY}.
     * 
     * @param arguments arguments.
     * @param newLocation the new location.
     */
    public final void putLocationArgs(final Bundle arguments, final Location newLocation) {
        // The callers shown set either a location or a fulfillment type, never both.
        super.setArguments(arguments);
        arguments.putParcelable(LOCATION_KEY, newLocation);
    }

    /**
     * @param arguments arguments.
     * @param newFulfillmentType fulfillment type.
     */
    public final void putFulfillmentTypeArgs(final Bundle arguments,
            final OrderAheadOrderConveyance.FulfillmentType newFulfillmentType) {
        super.setArguments(arguments);
        // Stored as its string form and read back with valueOf, so toString must return the
        // constant name.
        arguments.putString(FULFILLMENT_TYPE_KEY, newFulfillmentType.toString());
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();

        // A missing name leaves the field null. valueOf throws IllegalArgumentException for a name
        // that matches no constant.
        final String fulfillmentTypeName = arguments.getString(FULFILLMENT_TYPE_KEY);
        if (fulfillmentTypeName != null) {
            fulfillmentType = OrderAheadOrderConveyance.FulfillmentType.valueOf(fulfillmentTypeName);
        }

        location = arguments.getParcelable(LOCATION_KEY);

        // At least one of the two must be present, because the dialog message depends on which one
        // is set.
        if (fulfillmentType == null && location == null) {
            throw new IllegalArgumentException(
                    "OrderAheadOrderConveyance.FulfillmentType or Location must be" //$NON-NLS-1$
                            + " supplied in the arguments."); //$NON-NLS-1$
        }
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // The menu stored the new type before asking: the type stored before comes back.
        if (fulfillmentType != null) {
            OrderAheadActivity.restorePreviousFulfillmentType((OrderAheadActivity) mActivity);
        }
    }

    @Override
    public final Dialog onCreateDialog() {
        final int dialogMessageId;
        // A location takes precedence when both are set.
        if (location != null) {
            dialogMessageId = R.string.levelup_order_ahead_location_picker_clear_cart_message;
        } else if (fulfillmentType != null) {
            dialogMessageId = R.string.levelup_order_ahead_clear_cart_message;
        } else {
            throw new IllegalArgumentException(
                    "OrderAheadOrderConveyance.FulfillmentType or Location must be" //$NON-NLS-1$
                            + " supplied in the arguments."); //$NON-NLS-1$
        }

        /*
         * Build the dialog.
         */
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.levelup_order_ahead_clear_cart_title);
        builder.setMessage(dialogMessageId);
        // Only a positive button is added; no negative button is set here.
        builder.setPositiveButton(
                R.string.levelup_order_ahead_clear_cart_positive_button_text,
                new ClearCartClickListener(this));
        return builder.create();
    }
}
