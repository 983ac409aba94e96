package com.meldelia.levelup.ui.fragment.registration;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.app.aq;

import com.meldelia.levelup.ui.location.LocationLoader;

/**
 * Loads the device location that goes with the sign up request of an
 * {@link AbstractSignUpFragment}.
 */
final class SignUpLoaderCallbacks implements aq<Location> {
    private final AbstractSignUpFragment fragment;

    SignUpLoaderCallbacks(final AbstractSignUpFragment fragment, final byte unused) {
        this.fragment = fragment;
    }

    @Override
    public j<Location> a(final int id, final Bundle args) {
        return new LocationLoader(fragment.getActivity());
    }

    @Override
    public void a(final j<Location> loader, final Location data) {
        fragment.location = data;
    }

    @Override
    public void a(final j<Location> loader) {
        // The last location is kept for the request.
    }
}
