package com.meldelia.levelup.ui.fragment.rewards;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.location.LocationLoader;

/**
 * Loads the current location of the device and passes it to the fragment.
 */
final class MerchantLocationLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    final MerchantRewardsFragment fragment_;

    MerchantLocationLoaderCallbacks(final MerchantRewardsFragment fragment) {
        fragment_ = fragment;
    }

    @Override
    public final Loader<Location> onCreateLoader(
            final int id,
            final Bundle args) {
        // These callbacks serve only locationLoaderId. Any other ID is a programming error and
        // fails at once.
        if (MerchantRewardsFragment.locationLoaderId != id) {
            throw new AssertionError();
        }
        final LocationLoader loader = new LocationLoader(fragment_.mActivity);
        return loader;
    }

    @Override
    public final void onLoaderReset(final Loader loader) {
    }

    @Override
    public final void onLoadFinished(final Loader loader, final Object data) {
        final Location location = (Location) data;
        // A null location is passed on too; the request then carries no coordinates.
        MerchantRewardsFragment.onLocationLoaded(fragment_, location);
    }
}
