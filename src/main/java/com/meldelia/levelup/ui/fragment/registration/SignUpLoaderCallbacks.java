package com.meldelia.levelup.ui.fragment.registration;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.location.LocationLoader;

/**
 * Loads the device location that goes with the sign up request of an
 * {@link AbstractSignUpFragment}.
 */
final class SignUpLoaderCallbacks implements LoaderManager.LoaderCallbacks<Location> {
    private final AbstractSignUpFragment fragment;

    SignUpLoaderCallbacks(final AbstractSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle args) {
        return new LocationLoader(fragment.getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<Location> loader, final Location data) {
        fragment.location = data;
    }

    @Override
    public void onLoaderReset(final Loader<Location> loader) {
        // The last location is kept for the request.
    }
}
