package com.meldelia.levelup.ui.activity;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

/**
 * Clears the cart once the user confirms, then changes the location or shows the picker of the
 * new fulfillment type.
 */
final class ClearCartClickListener implements DialogInterface.OnClickListener {

    @NonNull
    private final OrderAheadActivity$ClearCartDialogFragment dialog;

    ClearCartClickListener(@NonNull final OrderAheadActivity$ClearCartDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        final OrderAheadActivity activity = (OrderAheadActivity) dialog.mActivity;
        OrderAheadActivity.clearCart(activity);
        if (null != dialog.location) {
            OrderAheadActivity.changeLocation(activity, dialog.location);
        } else {
            OrderAheadActivity.openFulfillmentPicker(activity, dialog.fulfillmentType);
        }
    }
}
