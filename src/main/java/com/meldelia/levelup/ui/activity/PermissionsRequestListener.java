/*
 * Ends a PermissionsRequestActivity when a permissions request completes: a grant returns
 * RESULT_OK and a cancel returns RESULT_CANCELED, neither with result data, and both finish the
 * activity.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestCallback;

final class PermissionsRequestListener implements PermissionsRequestCallback {
    private final PermissionsRequestActivity activity;

    PermissionsRequestListener(final PermissionsRequestActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRequestGranted(final PermissionsRequest request) {
        // The granted request is not read, so its token is not passed back.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRequestCancelled() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
