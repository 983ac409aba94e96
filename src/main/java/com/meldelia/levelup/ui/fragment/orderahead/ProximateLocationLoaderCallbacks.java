/*
 * Loader callbacks that fill the location picker's adapter with a merchant's pickup locations,
 * meaning those with a non-null pickup_menu_url. If the arguments hold a device location, its
 * latitude and longitude go to ProximateLocationsLoader; if not, the rows come straight from the
 * merchant location provider. Results replace the adapter's items, and a reset clears them.
 */
package com.meldelia.levelup.ui.fragment.orderahead;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.storage.provider.MerchantLocationProvider;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.loader.ProximateLocationsLoader;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.Collections;
import java.util.List;

/**
 * Callbacks for loading merchant locations into the Location Picker UI.
 */
final class ProximateLocationLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<ProximateLocation>> {

    /**
     * The owning {@link AbstractLocationPickerFragment}.
     */
    private final AbstractLocationPickerFragment fragment;

    /**
     * Creates a new {@link ProximateLocationLoaderCallbacks}.
     *
     * @param fragment The owning {@link AbstractLocationPickerFragment}.
     */
    ProximateLocationLoaderCallbacks(@NonNull final AbstractLocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<List<ProximateLocation>> onCreateLoader(final int id, @Nullable final Bundle args) {
        // args must be non-null and carry KEY_MERCHANT_ID. getLong returns 0 when that key is
        // absent, which queries merchant id 0.
        final Location location = args.getParcelable(AbstractLocationPickerFragment.KEY_LOCATION);

        if (location != null) {
            // Example: merchant id 42 gives the selection "merchant_id = ? AND pickup_menu_url IS
            // NOT NULL" with the argument "42". Both branches use this same filter.
            return new ProximateLocationsLoader(fragment.mActivity,
                    CoreUtils.format("%s = ? AND pickup_menu_url IS NOT NULL",
                            "merchant_id"),
                    new String[] { Long.toString(
                            args.getLong(AbstractLocationPickerFragment.KEY_MERCHANT_ID)) },
                    location.getLatitude(), location.getLongitude());
        } else {
            return new ProximateLocationCursorLoader(this,
                    fragment.mActivity, MerchantLocationProvider.getContentUri(fragment.mActivity),
                    CoreUtils.format("%s = ? AND pickup_menu_url IS NOT NULL",
                            "merchant_id"),
                    new String[] { Long.toString(
                            args.getLong(AbstractLocationPickerFragment.KEY_MERCHANT_ID)) });
        }
    }

    @Override
    public void onLoaderReset(@NonNull final Loader<List<ProximateLocation>> loader) {
        // Both callbacks check for a null adapter and skip the update when there is none.
        if (fragment.adapter != null) {
            fragment.adapter.setItems(Collections.<ProximateLocation>emptyList());
        }
    }

    @Override
    public void onLoadFinished(@NonNull final Loader<List<ProximateLocation>> loader,
            @NonNull final List<ProximateLocation> locations) {
        if (fragment.adapter != null) {
            fragment.adapter.setItems(locations);
        }
    }
}
