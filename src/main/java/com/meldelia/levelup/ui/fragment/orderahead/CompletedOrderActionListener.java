package com.meldelia.levelup.ui.fragment.orderahead;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.telephony.PhoneNumberUtils;

import com.meldelia.levelup.ui.orderahead.OrderAheadActionListener;
import com.meldelia.levelup.ui.util.MapUris;

/**
 * Handles actions taken on the order ahead completed order screen.
 */
final class CompletedOrderActionListener implements OrderAheadActionListener {

    /**
     * The owning fragment that is interested in the {@link OrderAheadActionListener} callbacks.
     */
    private final OrderAheadCompletedOrderFragment fragment;

    /**
     * Creates a listener for actions performed on the completed order fragment.
     *
     * @param orderAheadCompletedOrderFragment The fragment that this listener will communicate to.
     */
    /* package */ CompletedOrderActionListener(
            @NonNull final OrderAheadCompletedOrderFragment orderAheadCompletedOrderFragment) {
        fragment = orderAheadCompletedOrderFragment;
    }

    /**
     * stripSeparators removes formatting so the tel: URI carries only the dial string, e.g. "(555)
     * 555-5555" becomes "5555555555". ACTION_DIAL opens the dialer prefilled and does not place
     * the call.
     */
    @Override
    public void onPhoneClicked() {
        final Intent phoneIntent = new Intent(Intent.ACTION_DIAL);

        phoneIntent.setData(Uri.parse("tel:"
                + PhoneNumberUtils.stripSeparators(fragment.mLocation.getPhone())));

        fragment.startActivity(phoneIntent);
    }

    /**
     * Opens whichever app handles the map URI built from the location's latitude and longitude.
     */
    @Override
    public void onDirectionsClicked() {
        final Intent directionsIntent = new Intent(Intent.ACTION_VIEW,
                MapUris.forCoordinates(fragment.mLocation.getLatitude(),
                        fragment.mLocation.getLongitude()));

        fragment.startActivity(directionsIntent);
    }
}
