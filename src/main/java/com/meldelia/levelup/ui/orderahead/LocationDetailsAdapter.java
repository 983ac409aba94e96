/*
 * Binds a ProximateLocation into a location detail list row: the name, up to three address lines,
 * phone, hours and distance, hiding any line whose data is empty. Each optional view gets its
 * visibility set on both branches, because recycled rows may carry the previous item's visibility.
 */
package com.meldelia.levelup.ui.orderahead;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.util.DistanceUnit;
import com.meldelia.levelup.core.util.MeasurementUtils;
import com.meldelia.levelup.ui.R;
import com.meldelia.levelup.ui.model.ProximateLocation;
import com.meldelia.levelup.ui.util.DistanceFormatter;
import com.meldelia.levelup.ui.util.ViewUtils;

/**
 * Extension of {@link ParcelableListAdapter} with custom bindings.
 */
public final class LocationDetailsAdapter extends ParcelableListAdapter {
    @Override
    protected final int getLayoutResId() {
        return R.layout.levelup_order_ahead_list_item_location;
    }

    @Override
    protected final void bindView(final View view, final Parcelable item) {
        final ProximateLocation vanillaItem = (ProximateLocation) item;

        // A null item skips binding entirely, leaving whatever the recycled row last showed.
        if (null != vanillaItem) {
            final Location location = vanillaItem.location;

            final TextView name = (TextView) view.findViewById(R.id.levelup_location_name);
            final TextView address1 = (TextView) view.findViewById(R.id.levelup_location_address1);

            // We are going to show a name, even if it is just the street address.
            String nameText = location.getName();
            // With no name, the street address becomes the title and the separate address line is
            // hidden so the street address is not shown twice.
            if (TextUtils.isEmpty(nameText)) {
                nameText = location.getStreetAddress();
                name.setText(nameText);
                address1.setVisibility(View.GONE);
            } else {
                name.setText(nameText);
                address1.setVisibility(View.VISIBLE);
                address1.setText(location.getStreetAddress());
            }

            final TextView address2 = (TextView) view.findViewById(R.id.levelup_location_address2);
            String address2Text = location.getExtendedAddress();
            // The extended address line is shown only when non-empty.
            if (TextUtils.isEmpty(address2Text)) {
                address2.setVisibility(View.GONE);
            } else {
                address2.setText(address2Text);
                address2.setVisibility(View.VISIBLE);
            }

            final TextView address3 = (TextView) view.findViewById(R.id.levelup_location_address3);
            // Locality, region and postal code are always shown through one format string, even
            // when some of them are empty.
            address3.setText(view.getContext().getString(
                    R.string.levelup_locations_details_address2_format,
                    location.getLocality(), location.getRegion(), location.getPostalCode()));

            final TextView phone = (TextView) view.findViewById(R.id.levelup_location_phone);
            // The text is set before the check; an empty phone or hours value then hides its view.
            phone.setText(location.getPhone());

            if (TextUtils.isEmpty(location.getPhone())) {
                phone.setVisibility(View.GONE);
            } else {
                phone.setVisibility(View.VISIBLE);
            }

            final TextView hours = (TextView) view.findViewById(R.id.levelup_location_hours);
            hours.setText(location.getHours());

            if (TextUtils.isEmpty(location.getHours())) {
                hours.setVisibility(View.GONE);
            } else {
                hours.setVisibility(View.VISIBLE);
            }

            final TextView distance = (TextView) ViewUtils.findView(view, R.id.levelup_location_proximate_distance);
            // A negative distance hides the view; zero or greater is passed to DistanceFormatter
            // as miles, along with the device's measurement system, so 0.0 is still shown.
            if (vanillaItem.distance >= 0.0f) {
                final float distanceVal = vanillaItem.distance;
                final DistanceUnit measurementUnit = DistanceUnit.MILE;

                distance.setText(DistanceFormatter.format(
                        MeasurementUtils.getMeasurementSystem(view.getContext()), distanceVal,
                        measurementUnit));
                distance.setVisibility(View.VISIBLE);
            } else {
                distance.setVisibility(View.GONE);
            }
        }
    }
}
